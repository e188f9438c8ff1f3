package de.cyvevia.framework.modules;

import android.content.Context;
import android.view.ViewGroup;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.models.IVideoPlayerProperties;
import de.cyvevia.framework.observer.IConsumer;
import de.cyvevia.framework.util.IVideoEventListener;

import java.util.Map;

/**
 * Module that plays videos, either in a full screen player or embedded in a view group.
 */
public interface IVideoPlayerModule {

    /**
     * Opens the full screen player for the media of the scheme.
     *
     * @param context             an activity context the player is started from
     * @param mediaScheme         the scheme naming the media content
     * @param properties          the player properties
     * @param resultConsumer      receives the properties when the player is closed, may be null
     * @param extraTrackingParams extra tracking parameters, may be null
     */
    void play(Context context, MediaScheme mediaScheme, IVideoPlayerProperties properties,
              IConsumer<IVideoPlayerProperties> resultConsumer, Map<String, String> extraTrackingParams);

    /**
     * Embeds a player for the media content into the container view.
     */
    void embedPlayer(ViewGroup aContainerView, IMediaContent mediaInfo, String animationMode,
                     IVideoPlayerProperties properties, Map<String, String> extraTrackingParams,
                     Integer articleCardIndex);

    /**
     * Embeds a player for the media content into the container view and tells the listener when
     * the video is played.
     */
    void embedPlayer(ViewGroup aContainerView, IMediaContent mediaInfo, String animationMode,
                     IVideoPlayerProperties properties, Map<String, String> extraTrackingParams,
                     Integer articleCardIndex, IVideoEventListener listener);

    /**
     * Pauses every running video player.
     */
    void pause();

    /**
     * Seeks the player embedded in the container back to the start.
     */
    void resetEmbedVideoPosition(ViewGroup aContainer);

    boolean getIsInFullScreen();

    void setIsInFullScreen(boolean aIsInFullScreen);

    /**
     * Stops all embedded players and tracks their removal.
     */
    void trackCloseAllCardVideos();
}
