package de.cyvevia.framework.listener;

import de.cyvevia.framework.models.media.ITrackInfo;

import java.util.List;

/**
 * Told of the result of each poll of a live stream's track list.
 */
public interface ITrackInfoPollingCallback {

    /**
     * @param currentTrack the track playing now, or null
     * @param tracks       the whole track list
     */
    void onTrackInfoChanged(ITrackInfo currentTrack, List<? extends ITrackInfo> tracks);

    /**
     * @param clearTrackInfo true if the shown track info is no longer valid
     */
    void onTrackInfoFailure(boolean clearTrackInfo);
}
