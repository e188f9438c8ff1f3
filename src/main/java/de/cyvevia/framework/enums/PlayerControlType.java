package de.cyvevia.framework.enums;

/**
 * The control buttons of the audio player.
 */
public enum PlayerControlType {
    PLAY_PAUSE,
    SPEED,
    PREVIOUS,
    NEXT,
    FORWARD,
    REWIND
}
