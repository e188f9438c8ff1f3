package de.cyvevia.framework.modules.models;

/**
 * Properties of the audio player module.
 */
public interface IAudioPlayerProperties {

    /**
     * @return true if the user may drag the player open and closed
     */
    boolean isPlayerExpandable();
}
