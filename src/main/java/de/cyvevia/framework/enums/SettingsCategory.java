package de.cyvevia.framework.enums;

/**
 * Group of a setting: the main settings list or the audio/video settings.
 */
public enum SettingsCategory {
    DEFAULT,
    MEDIA_AUDIO,
    MEDIA_VIDEO
}
