/*
 * Receives track-info polling callbacks, stores the current track and track list, and passes them
 * to player-event and track-list listeners through two emitters that the object creates itself.
 * The media content is set from outside and sent along with every event. The update methods
 * re-send the stored state on demand, and clear drops the stored track data but keeps the media
 * content.
 */
package de.cyvevia.framework.utils;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.listener.ITrackInfoPollingCallback;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.presenter.events.IPlayerEvents;
import de.cyvevia.framework.presenter.events.ITrackListChangedEvent;

import java.util.List;

public class AudioTrackInfoHelper implements ITrackInfoPollingCallback {

    private final MVPEventEmitter<IPlayerEvents> mPlayerEvents = MVPEventEmitter.create(IPlayerEvents.class);

    private final MVPEventEmitter<ITrackListChangedEvent> mTrackListChangedEvent = MVPEventEmitter.create(ITrackListChangedEvent.class);

    private ITrackInfo mCurrentTrack = null;

    public IMediaContent mCurrentMediaContent = null;

    private List<? extends ITrackInfo> mTrackInfoList = null;

    public void setCurrentMediaContent(IMediaContent mediaContent) {
        mCurrentMediaContent = mediaContent;
    }

    /**
     * Listener that is called when the track list changes
     */
    public interface ITrackListChanged {
        void onTrackListChanged(List<? extends ITrackInfo> trackInfo);
    }

    public AudioTrackInfoHelper(MVPEventEmitter<IPlayerEvents> playerEvents) {

    }

    @Override
    public void onTrackInfoChanged(ITrackInfo trackInfo, List<? extends ITrackInfo> trackInfoList) {
        // A null list is ignored, and the stored track and list keep their earlier values.
        if (mPlayerEvents != null && trackInfoList != null) {
            mTrackInfoList = trackInfoList;
            mCurrentTrack = trackInfo;
            // true is passed here, while updateTrackInfo() passes false by default.
            mPlayerEvents.getEvents().onTrackInfoChanged(true, mTrackInfoList,
                    mCurrentMediaContent, mCurrentTrack);

            // Listeners get a fixed order: one clear, one call per track in list order, then a
            // single finish call.
            mTrackListChangedEvent.getEvents().cleanTrackList();
            for (ITrackInfo iTrackInfo : mTrackInfoList) {
                mTrackListChangedEvent.getEvents().onTrackListChanged(iTrackInfo);
            }
            mTrackListChangedEvent.getEvents().onListChangedFinish();
        }
    }

    @Override
    public void onTrackInfoFailure(boolean isUpdated) {
        if (mPlayerEvents != null) {
            // isUpdated is passed through unchanged, together with the current media content.
            mPlayerEvents.getEvents().onTrackInfoFailure(mCurrentMediaContent, isUpdated);
        }
    }

    /**
     * mCurrentMediaContent is kept, so later updates still carry it along with null track data.
     */
    public void clear() {
        mCurrentTrack = null;
        mTrackInfoList = null;
    }

    public void updateTrackInfo() {
        updateTrackInfo(false);
    }

    public void updateTrackInfo(boolean isTrackInfoAlreadySet) {
        if (mPlayerEvents != null) {
            // This sends whatever is stored, which is null before the first successful callback or
            // after clear.
            mPlayerEvents.getEvents().onTrackInfoChanged(isTrackInfoAlreadySet, mTrackInfoList,
                    mCurrentMediaContent, mCurrentTrack);
        }
    }

    public void updateTrackInfoTitles() {
        if (mPlayerEvents != null) {
            mPlayerEvents.getEvents().updateTrackInfoTitles(mCurrentMediaContent, mCurrentTrack);
        }
    }

    public void setPlayerEvents(MVPEventEmitter<IPlayerEvents> playerEvents) {
    }

}
