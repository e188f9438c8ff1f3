/*
 * Plays videos in one of two ways: full screen, by starting VideoPlayerActivity, or inline, by
 * placing a video container view into a caller's ViewGroup and attaching a presenter to it. The
 * module keeps the last embedded or found container in mVideoContainerView. The second embedPlayer
 * overload and trackCloseAllCardVideos read that field after the first embedPlayer has set it.
 * Play and pause events go to the injected VideoEventObserver, and load and player-remove events
 * go to the injected tracking module. mIsInFullScreen is set by play; in this class it changes
 * otherwise only through setIsInFullScreen.
 */
package de.cyvevia.framework.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.modules.models.IVideoPlayerProperties;
import de.cyvevia.framework.observer.IConsumer;
import de.cyvevia.framework.observer.VideoEventObserver;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.AVideoViewContainerFactory;
import de.cyvevia.framework.ui.VideoViewContainerFactory;
import de.cyvevia.framework.ui.activities.VideoPlayerActivity;
import de.cyvevia.framework.ui.views.AVideoContainerView;
import de.cyvevia.framework.ui.views.VideoContainerView;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenterFactory;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.util.IVideoEventListener;
import de.cyvevia.framework.util.SimpleActivityLifecycleCallbacks;
import de.cyvevia.framework.utils.PlayerUuidModelVideo;
import de.cyvevia.framework.utils.RichMediaPlayerHelper;
import de.cyvevia.framework.utils.RichMediaVideoTrackingHelper;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerModule implements IVideoPlayerModule {

    /**
     * Filled by the injection library rather than by the constructors; play, pause and the
     * tracking methods rely on these fields being set.
     */
    @MVPInject
    private ITrackingModule mTrackingModule;
    @MVPInject
    private VideoEventObserver mVideoEventObserver;

    /**
     * Last container view built or reused by embedPlayer; its runtime class also decides which
     * class the factory builds on the next embed.
     */
    AVideoContainerView mVideoContainerView = null;

    private AVideoViewContainerFactory mAVideoViewContainerFactory = null;
    private boolean mIsInFullScreen = false;

    /**
     * Leaves mVideoContainerView null, so the first embed starts from a plain VideoContainerView;
     * both constructors call initUuids before any player is embedded.
     */
    public VideoPlayerModule(){
        mAVideoViewContainerFactory = new VideoViewContainerFactory();

        RichMediaPlayerHelper.initUuids();
    }

    /**
     * With a view passed in, that view's class decides what the factory creates on the first
     * embed.
     */
    public VideoPlayerModule(AVideoContainerView videoView, AVideoViewContainerFactory factory) {
        this.mVideoContainerView = videoView;
        this.mAVideoViewContainerFactory = factory;
        RichMediaPlayerHelper.initUuids();
    }

    @Override
    public void play(
            final Context context,
            MediaScheme mediaScheme,
            final IVideoPlayerProperties properties,
            final IConsumer<IVideoPlayerProperties> resultConsumer,
            Map<String, String> extraTrackingParams) {

        // Activity presenter settings: full screen on, autoplay copied from the caller's
        // properties, and the media's content id passed through.
        VideoPresenterProperties presenterPropertiesFullScreen = new VideoPresenterProperties(false);
        presenterPropertiesFullScreen.setInFullScreen(true);
        presenterPropertiesFullScreen.setAutoPlayEnabled(properties.autoPlay());
        presenterPropertiesFullScreen.setSophoraId(mediaScheme.getContentId());
        final Intent intent = VideoPlayerActivity.createIntent(context, mediaScheme, presenterPropertiesFullScreen, extraTrackingParams);
        context.startActivity(intent);
        // Set as soon as the activity is requested, not when it appears; nothing in this method
        // resets it when the activity closes.
        mIsInFullScreen = true;

        // The callback fires when any VideoPlayerActivity is destroyed. It hands back the same
        // properties object that was passed in and then unregisters itself, so the consumer runs
        // at most once per play call. With a null consumer, no callback is registered.
        if (resultConsumer != null) {
            // Lifecycle callbacks can only be registered on the Application, so the application
            // context is cast to it.
            final Application application = (Application) context.getApplicationContext();
            Application.ActivityLifecycleCallbacks callbacks = new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity instanceof VideoPlayerActivity) {
                        resultConsumer.accept(properties);
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }
            };

            application.registerActivityLifecycleCallbacks(callbacks);
        }
        mVideoEventObserver.onVideoPlayEvent();
    }

    @Override
    public void embedPlayer(ViewGroup aContainerView, IMediaContent mediaInfo, String animationMode, IVideoPlayerProperties properties, Map<String, String> extraTrackingParams, Integer articleCardIndex) {
        // Nothing is embedded or tracked when the container, media or animation mode is null;
        // otherwise a load event is tracked on every call, whether or not a new view gets built.
        if (aContainerView != null && mediaInfo != null && animationMode != null) {
            trackVideoLoad(mediaInfo.getMediaTracking(), animationMode);

            VideoContainerViewPresenter containerViewPresenter = null;

            // An empty container gets a new view and presenter. A non-empty one reuses its first
            // child if that child is an AVideoContainerView; otherwise the presenter stays null
            // and only the load tracking has happened.
            if (aContainerView.getChildCount() == 0) {

                if (null == mVideoContainerView) {
                    mVideoContainerView = new VideoContainerView(aContainerView.getContext());
                }
                // The factory builds a fresh instance of the current view's class each time, so
                // the VideoContainerView made just above serves only to supply that class on the
                // first call.
                mVideoContainerView = mAVideoViewContainerFactory.createViewContainer(mVideoContainerView.getClass(), aContainerView.getContext());
                aContainerView.addView(mVideoContainerView);

                containerViewPresenter = VideoContainerViewPresenterFactory.create();
                containerViewPresenter.setExtraTrackingParams(extraTrackingParams);
                // Inline presenters are marked as not full screen and as inline players.
                containerViewPresenter.getProperties().setInFullScreen(false);
                containerViewPresenter.getProperties().setInLinePlayer(true);

                mVideoContainerView.setPresenter(containerViewPresenter);
                containerViewPresenter.setCard(articleCardIndex);


            } else {
                final View childView = aContainerView.getChildAt(0);
                if (childView instanceof AVideoContainerView) {
                    mVideoContainerView = (AVideoContainerView) childView;
                    containerViewPresenter = mVideoContainerView.getPresenter();
                    containerViewPresenter.setCard(articleCardIndex);
                }
            }

            if (mVideoContainerView != null && containerViewPresenter != null) {
                // When applyMediaContent returns true, the view gets the presenter's new URL and
                // the caller's mute, aspect ratio and loop settings. Otherwise the existing view
                // is only re-synced to the presenter's mute state, and onPreparePlay is called
                // with false.
                if (containerViewPresenter.applyMediaContent(mediaInfo, animationMode)) {
                    mVideoContainerView.setVideoUrl(containerViewPresenter.getProperties().getVideoUrl());
                    handleNewProperties(mVideoContainerView, properties);
                } else {
                    mVideoContainerView.onMute(containerViewPresenter.getProperties().getIsMuted());
                    mVideoContainerView.onPreparePlay(false);
                }
            }
        }
    }

    @Override
    public void embedPlayer(ViewGroup aContainerView, IMediaContent mediaInfo, String videoAnimationMode, IVideoPlayerProperties properties, Map<String,String> extraTrackingParams,
                            Integer articleCardIndex, IVideoEventListener listener) {
        embedPlayer(aContainerView, mediaInfo, videoAnimationMode, properties, extraTrackingParams, articleCardIndex);
        // If the embed above skipped its work, mVideoContainerView still holds the view from an
        // earlier call, and that view receives the listener.
        if (mVideoContainerView != null) {
            mVideoContainerView.setVideoEventListener(listener);
        }
    }

    @Override
    public void pause() {
        mVideoEventObserver.onVideoPauseEvent();
    }

    @Override
    public void resetEmbedVideoPosition(ViewGroup aContainer) {
        // Seeks only when the first child is a video container; null or empty containers are
        // ignored.
        if (null != aContainer && 0 != aContainer.getChildCount()) {
            final View childView = aContainer.getChildAt(0);
            if (childView instanceof AVideoContainerView) {
                ((AVideoContainerView) childView).onSeek(0, true);
            }
        }
    }

    @Override
    public boolean getIsInFullScreen() {
        return mIsInFullScreen;
    }

    @Override
    public void setIsInFullScreen(boolean aIsInFullScreen) {
        mIsInFullScreen = aIsInFullScreen;
    }

    @Override
    public void trackCloseAllCardVideos() {
        // For each used player UUID, all players on the current container are stopped and a
        // player-remove event is tracked with the UUID and its index in the used list. This needs
        // mVideoContainerView set by an earlier embed. The UUIDs are reset once the loop ends.
        for(PlayerUuidModelVideo playerUuid : RichMediaPlayerHelper.getTrackingUsedUuids()) {
            mVideoContainerView.stopAllPlayers();

            RichMediaVideoTrackingHelper.trackRichMediaEvent(
                    mTrackingModule,
                    playerUuid.getUuid(),
                    null,
                    RichMediaPlayerHelper.getTrackingUsedUuids().indexOf(playerUuid),
                    TrackingEventType.AV_PLAYER_REMOVE,
                    null,
                    mVideoContainerView.getPresenter().getExtraTrackingParams()
            );
        }
        RichMediaPlayerHelper.resetAllUuids();
    }

    // ------------------------- private -------------------------

    private void trackVideoLoad(IMediaTrackingPixel aTracker, String aPageId) {
        Map<String, String> params = new HashMap<>();
        // The animation mode from embedPlayer is sent under the ".type" key.
        params.put(".type", aPageId);
        TrackingInfo trackingInfo = new TrackingInfo(new MediaTrackingPixelModel(aTracker), params);
        mTrackingModule.trackAction(trackingInfo, TrackingEventType.VIDEO_PLAYER_LOAD);
    }

    /**
     * Null properties leave the view's mute, aspect ratio and loop settings untouched. Mute is the
     * inverse of startVideoWithSound, so true means onMute(false).
     */
    private static void handleNewProperties(AVideoContainerView videoContainer, IVideoPlayerProperties properties) {
        if (properties != null) {
            videoContainer.onMute(!properties.startVideoWithSound());
            videoContainer.getPresenter().getProperties().setAspectRatio(properties.getAspectRatio());
            videoContainer.getPresenter().getProperties().setVideoLoopEnabled(properties.autoLoopEnabled());
        }
    }
}
