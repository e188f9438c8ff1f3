package de.cyvevia.framework.tracking;

/**
 * The player a player event comes from.
 */
public enum PlayerSource {
    AUDIO,
    VIDEO
}
