package de.cyvevia.framework.exceptions;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * A playback error caused by geo blocking: the stream host refused the video for the region of
 * the user.
 */
public class GeoBlockException extends Exception {

    public GeoBlockException(ExoPlaybackException cause) {
        super(cause);
    }
}
