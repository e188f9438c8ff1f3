/*
 * Names the playback states an audio player is in, plus UNKNOWN.
 */
package de.cyvevia.framework.util;

public enum AudioPlayerState {
    STATE_IDLE,
    STATE_BUFFERING,
    STATE_READY,
    STATE_ENDED,
    UNKNOWN
}
