package de.cyvevia.framework.utils;

import java.util.concurrent.TimeUnit;

public class VideoConstants {

    private VideoConstants() {
    }

    /**
     * milliseconds which the seek bar jumps forward or backward in fast forward/rewind mode
     */
    public static final long FAST_SKIP_DURATION = TimeUnit.SECONDS.toMillis(15);

    /**
     * time in milliseconds which the video controller remains visible after getting tapped/clicked
     */
    public static final long CONTROL_FADE_OUT_DELAY = 3000;

    /**
     * tracking description for video action 'play'
     */
    public static final String TRACKING_INTERACTION_PLAY = "play";

    /**
     * tracking description for video action 'pause'
     */
    public static final String TRACKING_INTERACTION_PAUSE = "pause";

    /**
     * tracking description for video action 'seek'
     */
    public static final String TRACKING_INTERACTION_SEEK = "seek";

    /**
     * tracking description for video action 'fast forward'
     */
    public static final String TRACKING_INTERACTION_FAST_FORWARD = "fast_forward";

    /**
     * tracking description for video action 'rewind'
     */
    public static final String TRACKING_INTERACTION_REWIND = "rewind";

    /**
     * tracking description for video action 'sound on'
     */
    public static final String TRACKING_INTERACTION_SOUND_ON = "soundon";

    /**
     * tracking description for video action 'sound off'
     */
    public static final String TRACKING_INTERACTION_SOUND_OFF = "soundoff";

    /**
     * tracking description for video action 'replay'
     */
    public static final String TRACKING_INTERACTION_REPLAY = "replay";

    public static final String TRANSMISSION_TYPE_GEO = "geo";

    /**
     * HTTP 403 error code
     */
    public static final int HTTP_403 = 403;
}
