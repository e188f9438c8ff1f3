/*
 * Defines the callbacks a player uses to report a playback speed change, an error, and a change of
 * its playing flag together with its player state.
 */
package de.cyvevia.framework.logic.interfaces;

import de.cyvevia.framework.util.AudioPlayerState;

public interface IAudioPlayerCallback {
    void onPlaybackParametersChanged(float playbackSpeed);
    void onPlayerError(Throwable throwable);
    void onPlayerStateEventChanged(boolean isPlaying, AudioPlayerState state);
}
