/*
 * Defines the events a player pushes to its observers. They cover playback state, errors, a
 * geo-blocking error, the current media model, elapsed time against duration, speed, cast state
 * with a device name, idle, dismissal and task removal. restorePlayerState hands back saved player
 * properties together with the selected track, so a view can rebuild itself.
 */
package de.cyvevia.framework.logic.interfaces;

import android.content.Context;

import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.PlayerProperties;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.util.AudioPlayerState;

public interface IPlayerEventListener {
    void onPlayerStateChanged(boolean playWhenReady, AudioPlayerState playbackStateEvent);

    void onError(Throwable throwable);

    void onAudioModelChanged(IMediaModel model);

    void onGeoBlockedError();

    void onProgressChanged(long elapsed, long duration);

    void onDismiss();

    void onPlaybackSpeedChange(float speed);

    void onCastStateChanged(CastState state, String deviceName);

    void onPlayerIdle();

    void onTaskRemoved(Context context);

    void restorePlayerState(PlayerProperties playerProperties, IMediaModel selectedTrack);

}
