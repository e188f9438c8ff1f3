package de.cyvevia.framework.logic;

/**
 * The state of the connection to a cast device.
 */
public enum CastState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
