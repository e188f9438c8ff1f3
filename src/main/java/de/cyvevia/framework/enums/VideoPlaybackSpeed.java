package de.cyvevia.framework.enums;

/**
 * Playback speeds of the video player, in the order of the speed options of the player settings
 * (the settings store the ordinal).
 */
public enum VideoPlaybackSpeed {
    SLOW(0.5f),
    NORMAL(1f),
    QUICK(1.5f),
    FAST(2f);

    private final float mPlaybackSpeed;

    VideoPlaybackSpeed(float playbackSpeed) {
        mPlaybackSpeed = playbackSpeed;
    }

    public float getPlaybackSpeed() {
        return mPlaybackSpeed;
    }
}
