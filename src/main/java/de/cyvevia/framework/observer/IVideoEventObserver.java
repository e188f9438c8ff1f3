package de.cyvevia.framework.observer;

/**
 * Observer of the video player's play and pause events.
 */
public interface IVideoEventObserver {

    void onVideoPlayEvent();

    void onVideoPauseEvent();
}
