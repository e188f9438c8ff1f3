package de.cyvevia.framework.observer;

/**
 * Observer of the audio player's play, pause and close events.
 */
public interface IAudioEventObserver {

    void onAudioPlayEvent();

    void onAudioPauseEvent();

    void onAudioPlayerClosed();
}
