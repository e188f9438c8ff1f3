/*
 * Events that push player state to a view: the media model to show, play or pause state, speed,
 * mini-player mode and progress as duration plus position. Lifecycle callbacks cover idle, ready,
 * buffering and errors, with a separate one for geo-blocked media. Track methods deliver the
 * available audio or video tracks with the selected one, or report a failure; cast changes carry
 * the device name, and restorePlayerState returns saved properties, model and scheme together.
 */
package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.PlayerProperties;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.models.media.MediaScheme;

import java.util.List;

public interface IPlayerEvents extends MVPEvents {

    void populatePlayerView(IMediaModel model);

    void setPause(PlayerProperties playerProperties);

    void setPlayState(boolean playing);

    void setPlaybackSpeed(float speed);

    void setInMiniPlayer(boolean inMiniPlayer);

    void setProgress(long duration, long progress);

    void onError();

    void onGeoBlockedMediaError();

    void onPlayerIdle();

    void onPlayerReady();

    void onPlayerBuffering();

    void onTrackInfoChanged(boolean isAudio, List<? extends ITrackInfo> trackInfoList, IMediaContent model, ITrackInfo selectedTrackInfo);

    void updateTrackInfoTitles(IMediaContent model, ITrackInfo selectedTrackInfo);

    void onCastStateChanged(CastState state, String chromecastName);

    void restorePlayerState(PlayerProperties playerProperties, IMediaModel mediaModel, MediaScheme scheme);

    void onTrackInfoFailure(IMediaContent model, boolean isVideo);

    void setContentModel(MediaScheme contentModel);

}
