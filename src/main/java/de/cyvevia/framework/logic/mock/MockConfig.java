/*
 * Gives a fixed IConfig for use without a loaded configuration. Every list getter builds a new
 * empty list on each call, except getTrackingProviders, which returns a fixed list of five names.
 * The contact and ATI getters return null, the minimum app version is 1, and the player is not
 * shown on startup.
 */
package de.cyvevia.framework.logic.mock;

import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.IConfigContact;
import de.cyvevia.framework.models.IDynamicMenuEntry;
import de.cyvevia.framework.models.IStream;
import de.cyvevia.framework.models.IUrlException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MockConfig implements IConfig {

    /**
     * Each call builds a new ArrayList, so a caller may add to the result without changing what
     * later calls return.
     */
    @Override
    public List<? extends IStream> getStreams() {
        return new ArrayList<IStream>();
    }

    @Override
    public IUrlException getWhiteList() {
        // White list and black list are each a new anonymous IUrlException whose URL and regex
        // lists are both empty, so no URL or pattern is listed by either.
        return new IUrlException() {

            @Override
            public List<String> getUrls() {
                return new ArrayList<String>();
            }

            @Override
            public List<String> getRegularExpressions() {
                return new ArrayList<String>();
            }
        };
    }

    @Override
    public IUrlException getBlackList() {
        return new IUrlException() {

            @Override
            public List<String> getUrls() {
                return new ArrayList<String>();
            }

            @Override
            public List<String> getRegularExpressions() {
                return new ArrayList<String>();
            }
        };
    } 
    
    @Override
    public List<? extends IDynamicMenuEntry> getDynamicMenuEntries() {
        return new ArrayList<IDynamicMenuEntry>();
    }

    @Override
    public List<? extends IDynamicMenuEntry> getBottomMenuEntries() {
        return new ArrayList<IDynamicMenuEntry>();
    }

    @Override
    public List<String> getTrackingProviders() {
        // Arrays.asList returns a fixed-size list, so add or remove on the result throws
        // UnsupportedOperationException, while set on an element is allowed.
        return Arrays.asList("ivw","comscore","ati","adjust","agf");
    }

    @Override
    public IAtiConfig getAtiConfig() {
        // Callers get null here rather than an empty object, so they must check for null before
        // reading ATI settings.
        return null;
    }

    @Override
    public IConfigContact getConfigContact() {
        return null;
    }

    @Override
    public int getMinAppVersion() {
        // A minimum version of 1 sets the lowest possible bar in this config.
        return 1;
    }

    @Override
    public boolean showPlayerOnStartup() {
        return false;
    }
}
