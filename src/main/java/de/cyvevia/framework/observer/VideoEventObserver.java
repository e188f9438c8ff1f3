package de.cyvevia.framework.observer;

/**
 * Passes the video player's events on to the registered observers.
 */
public class VideoEventObserver extends AEventObserver<IVideoEventObserver> {

    public void onVideoPlayEvent() {
        notifyObservers(IVideoEventObserver::onVideoPlayEvent);
    }

    public void onVideoPauseEvent() {
        notifyObservers(IVideoEventObserver::onVideoPauseEvent);
    }
}
