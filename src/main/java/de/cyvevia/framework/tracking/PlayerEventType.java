package de.cyvevia.framework.tracking;

/**
 * Events of a player's stream that the trackers are told of.
 */
public enum PlayerEventType {
    INIT,
    PLAY,
    PAUSE,
    SEEK_START,
    BUFFERING_START,
    BUFFERING_STOP,
    END
}
