package de.cyvevia.framework.ui.utils;

/**
 * Constants of the traffic screens.
 */
public final class Constants {

    /**
     * How long (ms) a screen waits for a location fix before it gives up or falls back.
     */
    public static final long LOCALISATION_SEARCH_TIME = 10000L;

    private Constants() {
    }
}
