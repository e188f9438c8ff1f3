package de.cyvevia.framework.ui.views.listener;

/**
 * The controls of the video player.
 */
public interface IOnVideoControlListener {

    /**
     * @param isAutoPlay   true if the playback starts at once
     * @param isTransition true if the user started the playback
     */
    void onPlayClicked(boolean isAutoPlay, boolean isTransition);

    /**
     * @param isTransition true if the user paused the playback
     */
    void onPauseClicked(boolean isTransition);

    void onRewind();

    void onFastForward();

    void onMuteClicked(boolean mute);

    void onSeek(long progress, boolean fromUser);

    void onShowSettings(boolean showSettings);
}
