package de.cyvevia.framework.ui.views.listener;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;

/**
 * Told when the user picks another playback speed.
 */
public interface IOnVideoPlaySpeedChangedListener {

    void onVideoPlaySpeedChanged(VideoPlaybackSpeed playbackSpeed);
}
