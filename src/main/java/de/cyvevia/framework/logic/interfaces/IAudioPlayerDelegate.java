/*
 * Declares the operations a caller can ask of an audio player. They cover preparing it with
 * settings and a playlist, starting and pausing, seeking within or between tracks, swapping in a
 * new playlist with its scheme, changing speed and volume, and dismissing it. Progress is reported
 * through an IPlayerEventListener passed to updateProgressChange. The interface fixes no call
 * order, so the order rules belong to each implementation.
 */
package de.cyvevia.framework.logic.interfaces;

import android.app.Service;

import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.ISettingsModule;

import java.util.List;

public interface IAudioPlayerDelegate {
    void changePlaybackSpeed(float playbackSpeed);

    void setVolume(float volume);

    void playListEnded();

    void setSeekPosition(int indexOfTrack, long seekPositionMs, boolean movePosition, boolean startPlayingNewTrack);

    void setPlaylistPosition(Service service, List<IMediaModel> newPlaylist, MediaScheme schemaType, int oldIndex, boolean keepPlaybackPosition, boolean notifyPlaybackPosition, long newPlaybackPositionMs);

    long getCurrentPosition();

    void dismissPlayer();

    boolean isPlayerActive();

    void updateProgressChange(IPlayerEventListener listener);

    void init();

    void onPause();

    void onPlay(int mediaId, boolean isPlayback, long resumePoint);

    void prepare(ISettingsModule settings, List<IMediaModel> playList, int mMediaId);
}
