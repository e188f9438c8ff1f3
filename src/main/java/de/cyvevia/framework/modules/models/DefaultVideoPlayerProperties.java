package de.cyvevia.framework.modules.models;

/**
 * The properties used when a caller has no own wishes: start at once, with sound, in 16:9 and
 * without looping.
 */
public class DefaultVideoPlayerProperties implements IVideoPlayerProperties {

    private static final float DEFAULT_ASPECT_RATIO = 16f / 9f;

    @Override
    public boolean autoPlay() {
        return true;
    }

    @Override
    public boolean startVideoWithSound() {
        return true;
    }

    @Override
    public float getAspectRatio() {
        return DEFAULT_ASPECT_RATIO;
    }

    @Override
    public boolean autoLoopEnabled() {
        return false;
    }
}
