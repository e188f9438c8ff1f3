package de.cyvevia.framework.ui.views.listener;

/**
 * Told about the playback state of the video player ({@code Player.STATE_*}) and its errors.
 */
public interface IOnPlayerStateChangeListener {

    void onPlayerStateChanged(int state);

    void onError(Throwable throwable);
}
