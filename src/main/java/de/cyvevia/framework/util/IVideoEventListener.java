package de.cyvevia.framework.util;

/**
 * Listener of an embedded video player, told when the user starts the video.
 */
public interface IVideoEventListener {

    void onVideoPlay();
}
