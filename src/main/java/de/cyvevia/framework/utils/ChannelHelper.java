/*
 * Static helpers for choosing a stream from a channel list. One treats the first entry as the
 * default, and the other decides whether a channel picker is worth showing.
 */
package de.cyvevia.framework.utils;

import android.text.TextUtils;

import de.cyvevia.framework.models.IStream;

import java.util.List;

/**
 * Class providing help methods for handling of channels
 */
public class ChannelHelper {

    // hidden constructor
    private ChannelHelper() {
    }

    /**
     * @param channels list of available channels
     * @return default channel out of list
     */
    public static IStream getChannelDefault(List<? extends IStream> channels) {
        // The first entry is the default. A null or empty list gives null.
        if (channels != null && !channels.isEmpty()) {
            return channels.get(0);
        } else {
            return null;
        }
    }

    /**
     * Decides whether channel selection has to be shown
     *
     * @param channels     list of available channels
     * @param currentStaId the id of the current channel
     * @return true if channel selection has to be shown
     */
    public static boolean showChannels(List<? extends IStream> channels, String currentStaId) {
        // A null or empty id returns false before the list is touched, so channels may be null
        // only in that case.
        if (TextUtils.isEmpty(currentStaId)) {
            return false;
        }

        // The picker appears only when there are at least two channels and one of them has the
        // current id. For example, channels A and B with id B give true, while a single channel
        // always gives false.
        if (channels.size() > 1) {
            // check if currently chosen channel exists on list
            for (IStream stream : channels) {
                if (currentStaId.equals(stream.getId())) {
                    return true;
                }
            }

        }
        return false;
    }

}
