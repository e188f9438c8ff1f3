/*
 * Gson model of the app configuration: streams, top and bottom menus, tracking settings, URL allow
 * and block lists, contact data and tracking config. It is either parsed from JSON or built from
 * another IConfig, with default channels placed ahead of that config's streams.
 * removeInvalidObjects then drops streams and top-level menu entries that fail their own isValid
 * check. Because there is no no-argument constructor, Gson creates parsed instances without
 * running the field initializers. Lists missing from the JSON are therefore null, which the null
 * checks allow for.
 */
package de.cyvevia.framework.networking.model;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.IConfigContact;
import de.cyvevia.framework.models.IDynamicMenuEntry;
import de.cyvevia.framework.models.IStream;
import de.cyvevia.framework.models.IUrlException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ApiConfig implements IConfig {
    @SerializedName("streams")
    private List<ApiStream> mStreams = new ArrayList<>();
    @SerializedName("menu")
    private List<ApiMenuEntry> mMenuEntries = new ArrayList<>();
    @SerializedName("menuBottom")
    private List<ApiMenuEntry> mMenuEntriesBottom = new ArrayList<>();
    @SerializedName("minAppVersionAndroid")
    private int mMinAppVersion;
    @SerializedName("trackingProviders")
    private List<String> mTrackingProviders = new ArrayList<>();
    @SerializedName("showPlayerOnStartup")
    private boolean mShowPlayerOnStartup;
    @SerializedName("whitelist")
    private ApiUrlExemption mWhiteList;
    @SerializedName("blacklist")
    private ApiUrlExemption mBlackList;
    @SerializedName("contact")
    private ApiConfigContact mApiConfigContact;
    @SerializedName("ATI")
    private ApiAtiConfig mAtiConfig;

    /**
     * The config must return ApiUrlExemption and ApiConfigContact instances, or null, because they
     * are cast; other implementations throw ClassCastException. The tracking providers list is
     * shared with the source config, not copied.
     */
    public ApiConfig(final IConfig config, final List<ApiStream> defaultChannels) {
        mShowPlayerOnStartup = config.showPlayerOnStartup();
        mMinAppVersion = config.getMinAppVersion();
        mWhiteList = (ApiUrlExemption) config.getWhiteList();
        mBlackList = (ApiUrlExemption) config.getBlackList();
        mTrackingProviders = config.getTrackingProviders();
        mApiConfigContact = (ApiConfigContact) config.getConfigContact();
        if (config.getAtiConfig() != null) {
            mAtiConfig = new ApiAtiConfig(config.getAtiConfig());
        }

        // Called before the config's streams are appended, so defaults come first. Example:
        // defaults [X, Y] and config streams [A, B] give [X, Y, A, B].
        setDefaultChannels(defaultChannels);
        if (config.getStreams() != null) {
            Stream.of(config.getStreams()).forEach(iStream -> mStreams.add(new ApiStream(iStream)));
        }
        if (config.getDynamicMenuEntries() != null) {
            Stream.of(config.getDynamicMenuEntries()).forEach(iDynamicMenu -> mMenuEntries.add(new ApiMenuEntry(iDynamicMenu)));
        }
        if (config.getBottomMenuEntries() != null) {
            Stream.of(config.getBottomMenuEntries()).forEach(iDynamicMenu -> mMenuEntriesBottom.add(new ApiMenuEntry(iDynamicMenu)));
        }
    }

    /**
     * Inserts the given channels at the front, keeping their order. defaultChannels must not be
     * null, and calling this twice adds the channels twice.
     */
    public void setDefaultChannels(final List<ApiStream> defaultChannels) {
        // Needed for instances parsed from JSON without a streams key.
        if (this.mStreams == null) {
            mStreams = new ArrayList<>();
        }
        mStreams.addAll(0, defaultChannels);
    }

    /**
     * Removes  object flagged as invalid, due to missing mandatory fields.
     */
    public void removeInvalidObjects() {
        if (mStreams != null) {
            // The iterator's remove lets the list shrink during the loop without a
            // ConcurrentModificationException.
            final Iterator<ApiStream> streamIterator = mStreams.iterator();
            while (streamIterator.hasNext()) {
                final ApiStream apiStream = streamIterator.next();
                if (!apiStream.isValid()) {
                    streamIterator.remove();
                }
            }
        }

        // Only top-level entries are checked, and the sub entries of a kept entry are not
        // filtered.
        if (mMenuEntries != null) {
            final Iterator<ApiMenuEntry> iterator = mMenuEntries.iterator();
            while (iterator.hasNext()) {
                final ApiMenuEntry apiMenuEntry = iterator.next();
                if (!apiMenuEntry.isValid()) {
                    iterator.remove();
                }
            }
        }

        if (mMenuEntriesBottom != null) {
            final Iterator<ApiMenuEntry> iterator1 = mMenuEntriesBottom.iterator();
            while (iterator1.hasNext()) {
                final ApiMenuEntry apiMenuEntry = iterator1.next();
                if (!apiMenuEntry.isValid()) {
                    iterator1.remove();
                }
            }
        }
    }

    @Override
    public boolean showPlayerOnStartup() {
        return mShowPlayerOnStartup;
    }

    @Override
    public List<? extends IStream> getStreams() {
        // Returns the live list, so callers that change it change this config.
        return mStreams;
    }

    @Override
    public IUrlException getWhiteList() {
        return mWhiteList;
    }

    @Override
    public IUrlException getBlackList() {
        return mBlackList;
    }

    @Override
    public List<? extends IDynamicMenuEntry> getDynamicMenuEntries() {
        return mMenuEntries;
    }

    @Override
    public List<? extends IDynamicMenuEntry> getBottomMenuEntries() {
        return mMenuEntriesBottom;
    }

    @Override
    public int getMinAppVersion() {
        return mMinAppVersion;
    }

    @Override
    public List<String> getTrackingProviders() {
        return mTrackingProviders;
    }

    @Override
    public IAtiConfig getAtiConfig() {
        return mAtiConfig;
    }

    @Override
    public IConfigContact getConfigContact() {
        return mApiConfigContact;
    }
}
