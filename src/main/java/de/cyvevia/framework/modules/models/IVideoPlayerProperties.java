package de.cyvevia.framework.modules.models;

/**
 * Properties a caller hands to the video player module when it plays or embeds a video.
 */
public interface IVideoPlayerProperties {

    /**
     * @return true if the video starts as soon as it is loaded
     */
    boolean autoPlay();

    /**
     * @return true if the video starts with sound, false if it starts muted
     */
    boolean startVideoWithSound();

    /**
     * @return the aspect ratio (width / height) of the video view
     */
    float getAspectRatio();

    /**
     * @return true if the video starts again at its end
     */
    boolean autoLoopEnabled();
}
