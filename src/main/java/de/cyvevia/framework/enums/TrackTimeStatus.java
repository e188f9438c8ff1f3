package de.cyvevia.framework.enums;

/**
 * Position of a track of the live track list relative to now.
 */
public enum TrackTimeStatus {
    OLD,
    NOW,
    COMING
}
