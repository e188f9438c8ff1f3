package de.cyvevia.framework.utils;

/**
 * Told of the progress of the live stream's current track.
 */
public interface ILiveStreamProgressCallback {

    void onLiveStreamProgressChanged(long progress, long duration);
}
