package de.cyvevia.framework.modules.models;

/**
 * States the audio player module reports to its observers.
 */
public enum PlayingStates {
    PLAYING,
    PAUSED,
    BUFFERING,
    STOPED
}
