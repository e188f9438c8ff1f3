package de.cyvevia.framework.enums;

/**
 * Targets of the config's menu entries; the config names them by ordinal.
 */
public enum MenuTarget {
    WEB_VIEW,
    TRAFFIC,
    LIVE_AUDIO,
    LIVE_VIDEO,
    SETTINGS,
    INFO,
    EXTERNLINK;

    public static boolean isInRange(int ordinal) {
        return ordinal >= 0 && ordinal < values().length;
    }

    public static MenuTarget valueOf(int ordinal) {
        return isInRange(ordinal) ? values()[ordinal] : null;
    }
}
