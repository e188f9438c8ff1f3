package de.cyvevia.framework.observer;

/**
 * Passes the audio player's events on to the registered observers.
 */
public class AudioEventObserver extends AEventObserver<IAudioEventObserver> {

    public void onAudioPlayEvent() {
        notifyObservers(IAudioEventObserver::onAudioPlayEvent);
    }

    public void onAudioPauseEvent() {
        notifyObservers(IAudioEventObserver::onAudioPauseEvent);
    }

    public void onAudioPlayerClosed() {
        notifyObservers(IAudioEventObserver::onAudioPlayerClosed);
    }
}
