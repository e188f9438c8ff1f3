package de.cyvevia.framework.ui.views.listener;

/**
 * Told when the video player enters or leaves the immersive full screen mode.
 */
public interface IOnFullScreenToggleListener {

    void enableFullScreen(boolean enable);
}
