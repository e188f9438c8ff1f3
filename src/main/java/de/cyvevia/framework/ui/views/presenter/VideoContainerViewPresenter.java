/*
 * Holds the state of one video container for data binding and turns ExoPlayer callbacks into UI
 * flags and tracking events. restore() must run first: it injects the settings, tracking and
 * player modules, reads user settings, and then applies any saved VideoContainerState on top.
 * onPlayerStateChanged() detects buffering, start and end transitions, updates the shared
 * VideoPresenterProperties and sends stream, start and rich media events. A Handler timer hides
 * the controls after a delay, and every user action restarts it. Fullscreen copies the properties
 * into a new VideoPlayerActivity and copies them back through Application lifecycle callbacks.
 */
package de.cyvevia.framework.ui.views.presenter;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.exceptions.GeoBlockException;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaStreams;
import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ISharingModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.tracking.PlayerEventType;
import de.cyvevia.framework.tracking.PlayerSource;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.activities.VideoPlayerActivity;
import de.cyvevia.framework.ui.views.listener.IOnFullScreenToggleListener;
import de.cyvevia.framework.ui.views.listener.IOnPlayerStateChangeListener;
import de.cyvevia.framework.ui.views.listener.IOnVideoControlListener;
import de.cyvevia.framework.ui.views.listener.IOnVideoPlaySpeedChangedListener;
import de.cyvevia.framework.ui.views.listener.PlayerEventListener;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.ui.views.states.VideoContainerState;
import de.cyvevia.framework.util.ConnectivityHelper;
import de.cyvevia.framework.util.SimpleActivityLifecycleCallbacks;
import de.cyvevia.framework.utils.RichMediaPlayerHelper;
import de.cyvevia.framework.utils.RichMediaVideoTrackingHelper;
import de.cyvevia.framework.utils.VideoConstants;
import de.cyvevia.framework.utils.VideoContainerExtension;
import de.cyvevia.framework.videoplayer.BR;
import de.cyvevia.framework.videoplayer.R;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoContainerViewPresenter extends BaseObservable implements PlayerEventListener.IPlayerEventListenerLite {

    private static final String TAG = VideoContainerViewPresenter.class.getSimpleName();
    private static final String TRACKING_TYPE_ON_DEMAND = "ondemandmaxi";
    /**
     * Matched case-insensitively as a substring of the content type. For example, "LiveStream"
     * lowercases to "livestream", so it counts as live.
     */
    private static final String LIVE_VIDEO_INDICATOR = "live";
    private static final String ERROR_INJECTING_TRACKING = "error injecting tracking module";

    // Modules
    @MVPInject
    private ISettingsModule mSettingsModule;
    @MVPInject
    private ITrackingModule mTrackingModule;
    @MVPInject
    private IVideoPlayerModule mVideoPlayerModule;

    /**
     * Each delegate injects one module on its own and catches a RuntimeException, leaving only
     * that module null. This makes sharing, audio and the delegate's tracking reference optional,
     * while the fields above are injected without a catch.
     */
    private ShareInjectDelegate mShareInjectDelegate = new ShareInjectDelegate();
    private AudioInjectDelegate mAudioInjectDelegate = new AudioInjectDelegate();
    private TrackingInjectDelegate mTrackingInjectDelegate = new TrackingInjectDelegate();

    // Model
    private VideoPresenterProperties mProperties = new VideoPresenterProperties();

    private IOnVideoControlListener mControlListener;
    private IOnVideoPlaySpeedChangedListener mSpeedChangedListener;
    private IOnFullScreenToggleListener mFullScreenToggleListener;
    private IOnPlayerStateChangeListener mStateChangeListener;

    /**
     * Set to true when the fullscreen activity is launched and back to false when it is destroyed
     * and its state is copied back.
     */
    private boolean mIsInFullScreen = false;
    /**
     * Once set to true by restore, setShowControls always keeps the controls visible and
     * handleEndOfVideo never loops.
     */
    private boolean mIsTalkBackEnabled;
    private boolean mIsReplayButtonInTalkBackFocus;
    private boolean mIsCloseButtonInTalkBackFocus;
    /**
     * Set by trackAutoStart. The next READY state with playWhenReady clears it instead of sending
     * a second start event, for example after a loop restart.
     */
    private boolean mPlayerAudioStart = false;
    private float mSettingsTitleTopSpace;

    private String mPlayerUuid;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the presenter
     * must be created on a thread with a looper. The fade-out runnable then runs on that thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mFadeOutRunnable = () -> setShowControls(false);
    /**
     * A null or 0 card marks a standalone player: the loop setting is applied and a user start is
     * tracked. Any other value tracks an auto start and derives the rich media uuid from the card.
     */
    private Integer mCard = null;
    private boolean mIsPlayWhenReady;

    /**
     * Cleared when fullscreen is opened.
     */
    public boolean mIsViewVisible = false;
    /**
     * Copied into every metadata map by getTrackingMetaData. The ati.page.name entry supplies the
     * rich media page name.
     */
    private Map<String, String> mExtraTrackingParams = new HashMap<>();
    
    // WebView VideoId for Rich Media
    private String mWebViewVideoUuid = "f485f0ff-42f5-443a-b94f-11dd5f91d7f5";

    /**
     * Injection comes first because the settings reads below dereference mSettingsModule. Saved
     * state is applied after the settings, so it wins: for example, the autoplay flag computed by
     * updateAutoPlay is replaced by state.isAutoPlay(). With a null context, nothing is injected
     * and only the state is applied.
     */
    public void restore(Context context, VideoContainerState state) {
        if (context != null) {
            MVPInjector.inject(context, this);
            mShareInjectDelegate.inject(context);
            mAudioInjectDelegate.inject(context);
            mTrackingInjectDelegate.inject(context);

            getProperties().setShowSubtitles(mSettingsModule.useSubTitle());
            if (getProperties().isFirstPlayback()) {
                updateAutoPlay(context);
            }

            // mCard still holds its value from before this restore, because the saved card is
            // assigned further down. enableVideoLoop also writes the value back to settings.
            if (mCard == null || mCard == 0) {
                enableVideoLoop(mSettingsModule.loopVideos());
            }
            getProperties().setPlayBackSpeed(mSettingsModule.getVideoPlaybackSpeed());
            updateScreenReaderStatus(context);
        }
        if (state != null) {
            getProperties().setVideoUrl(state.getVideoUrl());
            // When state.isPlaying() is true, setPlaying restarts the fade-out and
            // trackPlayState(true, true) sends a PLAY stream event. When it is false, a PAUSE
            // event is sent.
            setPlaying(state.isPlaying());
            trackPlayState(state.isPlaying(), true);
            setMuted(state.isMuted());
            setShowControls(state.isShowControls());
            getProperties().setLive(state.isLive());
            // Passing false avoids sending settings open or close tracking while restoring.
            setShowSettings(state.isShowSettings(), false);
            getProperties().setExpandSpeedOptions(state.isHasExpandSpeedOptions());
            getProperties().setVideoTitle(state.getVideoTitle());
            getProperties().setVideoSubTitle(state.getVideoSubTitle());
            getProperties().setVideoTransmissionType(state.getTransmissionType());
            getProperties().setCurrentSubTitleUrl(state.getSubtitleUrl());
            getProperties().setCurrentPosition(state.getPlayerPosition());
            getProperties().setDuration(state.getDuration());
            getProperties().setAspectRatio(state.getAspectRatio());
            getProperties().setInLinePlayer(state.isInLinePlayer());
            getProperties().setFirstPlayback(state.isFirstPlayback());
            getProperties().setTrackingPixel(state.getTrackingPixel());
            // The started flag decides whether stop and buffering rich media events are sent, so
            // it must survive recreation.
            getProperties().mPlayerAlreadyStarted = state.isPlayerAlreadyStarted();
            getProperties().setAutoPlayEnabled(state.isAutoPlay());
            mCard = state.getCard();
        }
        // The TalkBack flag is set before setShowControls, so the controls are forced visible and
        // stay that way.
        if (VideoContainerExtension.hasTalkBackEnabled(context)) {
            mIsTalkBackEnabled = true;
            setShowControls(true);
        }
    }

    public void setCard(Integer card) {
        mCard = card;
    }

    /**
     * Returns true only when the chosen stream URL differs from the current one. In that case it
     * replaces the subtitles, titles, transmission type, live flag and tracking pixel. A null
     * argument or the same URL returns false and leaves the properties untouched.
     */
    public boolean applyMediaContent(IMediaContent mediaContent, String type) {
        if (mediaContent != null && type != null) {
            boolean isLiveVideo;
            isLiveVideo = type.toLowerCase().contains(LIVE_VIDEO_INDICATOR);
            String videoUrl;
            IMediaStreams mediaStreams = mediaContent.getMediaStreams();
            // Live content uses the high-quality URL, and on-demand content uses the adaptive
            // streaming URL.
            if (isLiveVideo) {
                videoUrl = mediaStreams.getHighQualityUrl();
            } else {
                videoUrl = mediaStreams.getAdaptiveStreamingUrl();
            }

            if (!videoUrl.equals(getProperties().getVideoUrl())) {
                getProperties().applySubTitles(mediaContent.getSubTitles());
                getProperties().setVideoTransmissionType(mediaContent.getTransmissionType());
                getProperties().setVideoTitle(mediaContent.getTitle());
                getProperties().setVideoSubTitle(mediaContent.getShortTitle());
                getProperties().setVideoUrl(videoUrl);
                getProperties().setLive(isLiveVideo);
                getProperties().setTrackingPixel(new MediaTrackingPixelModel(mediaContent.getMediaTracking()));
                return true;
            }
        }
        return false;
    }

    public VideoPresenterProperties getProperties() {
        return mProperties;
    }

    public IVideoPlayerModule getVideoPlayerModule() {
        return mVideoPlayerModule;
    }

    @Bindable
    public float getSettingsTitleTopSpace() {
        return mSettingsTitleTopSpace;
    }

    @Bindable
    public boolean isReplayButtonInTalkBackFocus() {
        return mIsReplayButtonInTalkBackFocus;
    }

    @Bindable
    public boolean isCloseButtonInTalkBackFocus() {
        return mIsCloseButtonInTalkBackFocus;
    }

    public ISettingsModule getSettingsModule() {
        return mSettingsModule;
    }

    public Integer getCard() {
        return mCard;
    }

    public void setCloseButtonInTalkBackFocus(boolean closeButtonInTalkBackFocus) {
        mIsCloseButtonInTalkBackFocus = closeButtonInTalkBackFocus;
        notifyPropertyChanged(BR.closeButtonInTalkBackFocus);
    }

    public void setReplayButtonInTalkBackFocus(boolean replayButtonInTalkBackFocus) {
        mIsReplayButtonInTalkBackFocus = replayButtonInTalkBackFocus;
        notifyPropertyChanged(BR.replayButtonInTalkBackFocus);
    }

    public boolean isTalkBackEnabled() {
        return mIsTalkBackEnabled;
    }

    public void setControlListener(IOnVideoControlListener controlListener) {
        mControlListener = controlListener;
    }

    /**
     * Toggles the current visibility.
     */
    public void setShowControls() {
        setShowControls(!getProperties().getShowControls());
    }

    public void setShowControls(boolean show) {
        setShowControls(show, false);
    }

    /**
     * Without TalkBack, a change is applied only when forced, while playing, or when showing.
     * Hiding while paused is therefore ignored: with show false, forceUpdate false and playback
     * paused, nothing changes. Showing restarts the fade-out timer, and the fullscreen listener is
     * enabled exactly when the controls end up hidden.
     */
    private void setShowControls(boolean show, boolean forceUpdate) {
        if (mIsTalkBackEnabled) {
            // Controls stay visible while TalkBack is on
            getProperties().setShowControls(true);
        } else if (forceUpdate || getProperties().getIsPlaying() || show) {
            getProperties().setShowControls(show);
            if (getProperties().getShowControls()) {
                restartControlFadeOut();
            }
            if (null != mFullScreenToggleListener) {
                mFullScreenToggleListener.enableFullScreen(!getProperties().getShowControls());
            }
        }
    }

    /**
     * Restarting the timer keeps the controls on screen after the user interacts.
     */
    public void setMuted(boolean mute) {
        getProperties().setMuted(mute);
        restartControlFadeOut();
    }


    public void setStateChangeListener(IOnPlayerStateChangeListener stateChangeListener) {
        mStateChangeListener = stateChangeListener;
    }

    public void onToggleSubTitle() {
        getProperties().setShowSubtitles(!getProperties().getShowSubtitles());
        notifyPropertyChanged(BR.showSubtitles);
        // The choice is persisted, so the next restore reads it back through useSubTitle().
        mSettingsModule.setUseSubTitle(getProperties().getShowSubtitles());
        restartControlFadeOut();
    }

    /**
     * The fade-out is stopped so the controls stay up while settings are open. trackAction selects
     * whether an open or close event is sent. Closing also collapses the speed options.
     */
    public void setShowSettings(boolean show, boolean trackAction) {
        getProperties().setShowSettings(show);
        stopControlFadeOut();
        if (show && trackAction) {
            mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), new HashMap<>()), TrackingEventType.VIDEO_PLAYER_SETTINGS_OPEN);
        } else if (!show && trackAction) {
            mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), new HashMap()), TrackingEventType.VIDEO_PLAYER_SETTINGS_CLOSE);
        }
        if (!getProperties().getShowSettings()) {
            getProperties().setExpandSpeedOptions(false);
        }
    }

    public void setShowSettings(boolean show) {
        setShowSettings(show, true);
    }

    /**
     * The value is persisted immediately, so every later restore for a non-card player starts with
     * it.
     */
    public void enableVideoLoop(boolean enable) {
        getProperties().setVideoLoopEnabled(enable);
        mSettingsModule.setLoopVideos(getProperties().getVideoLoopEnabled());
    }

    public void trackEnableVideoLoop() {
        Map<String, String> metaData = new HashMap<>();
        metaData.put(".info.1", getProperties().getVideoLoopEnabled() ? "looopon" : "loopoff");
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), metaData), TrackingEventType.VIDEO_PLAYER_SETTING_CHANGE);
    }

    public void setSpeedChangedListener(IOnVideoPlaySpeedChangedListener onVideoPlaySpeedChangedListener) {
        mSpeedChangedListener = onVideoPlaySpeedChangedListener;
    }

    /**
     * The speed is stored, persisted to settings, and then forwarded to the listener, if one is
     * set, so the player can apply it.
     */
    public void setPlayBackSpeed(VideoPlaybackSpeed videoPlaybackSpeed) {
        getProperties().setPlayBackSpeed(videoPlaybackSpeed);
        mSettingsModule.setVideoPlaybackSpeed(getProperties().getPlayBackSpeed());
        if (null != mSpeedChangedListener) {
            mSpeedChangedListener.onVideoPlaySpeedChanged(videoPlaybackSpeed);
        }
    }

    public void trackChangePlayBackSpeedAction() {
        Map<String, String> metaData = new HashMap<>();
        // The switch uses the enum name. QUICK is reported as "speedfast" and FAST as
        // "speedveryfast", matching the labels in getSpeedLabel. Any other name leaves the
        // metadata empty, but the event is still sent.
        switch (getProperties().getPlayBackSpeed().name()) {
            case "SLOW":
                metaData.put(".info.1", "speedslow");
                break;
            case "NORMAL":
                metaData.put(".info.1", "speednormal");
                break;
            case "FAST":
                metaData.put(".info.1", "speedveryfast");
                break;
            case "QUICK":
                metaData.put(".info.1", "speedfast");
                break;
        }
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), metaData), TrackingEventType.VIDEO_PLAYER_SETTING_CHANGE);
    }

    /**
     * Tracks a rich media event, using the web view uuid when no card is set.
     */
    public void trackRichMedia(TrackingEventType eventType) {
        Log.d(TAG, "Rich Media event: " + eventType);
        // The page name is an empty string only when the extra params map is null. If the map
        // exists but lacks the key, null is passed.
        RichMediaVideoTrackingHelper.trackRichMediaEvent(mTrackingModule,
                (mCard == null ? mWebViewVideoUuid : RichMediaPlayerHelper.getTrackingUuid(mCard)),
                getProperties().getMediaTrackingPixelModel(),
                mCard,
                eventType,
                getExtraTrackingParams() != null ? getExtraTrackingParams()
                        .get("ati.page.name") :
                        "",
                mExtraTrackingParams);
    }

    /**
     * Tracks a rich media event with buffering info, using the web view uuid when no card is set.
     */
    public void trackRichMedia(TrackingEventType eventType, Boolean isBuffering) {
        Log.d(TAG, "Rich Media event: " + eventType);
        RichMediaVideoTrackingHelper.trackRichMediaEvent(mTrackingModule,
                (mCard == null ? mWebViewVideoUuid : RichMediaPlayerHelper.getTrackingUuid(mCard)),
                getProperties().getMediaTrackingPixelModel(),
                mCard,
                eventType,
                isBuffering,
                getExtraTrackingParams() != null ? getExtraTrackingParams()
                        .get("ati.page.name") :
                        "",
                mExtraTrackingParams);
    }

    /**
     * Tracks a rich media event for the given uuid and card.
     */
    public void trackRichMedia(TrackingEventType eventType, String uuid, Integer card) {
        // The caller supplies the uuid and card directly instead of deriving them from mCard.
        Log.d(TAG, "Rich Media event: " + eventType);
        RichMediaVideoTrackingHelper.trackRichMediaEvent(mTrackingModule,
                uuid,
                getProperties().getMediaTrackingPixelModel(),
                card,
                eventType,
                getExtraTrackingParams() != null ? getExtraTrackingParams()
                        .get("ati.page.name") :
                        "",
                mExtraTrackingParams);
    }


    public void setSettingsTitleTopSpace(int titleTopSpace) {
        // The int is widened to float for the bindable getter.
        mSettingsTitleTopSpace = titleTopSpace;
        notifyPropertyChanged(BR.settingsTitleTopSpace);
    }

    public void setFullScreenToggleListener(IOnFullScreenToggleListener toggleListener) {
        mFullScreenToggleListener = toggleListener;
    }

    /**
     * Returns true when settings are not injected or the device is offline. Otherwise it returns
     * the Wi-Fi or mobile high-quality preference, depending on the current connection.
     */
    public boolean getUseHighQualityStream(Context context) {
        if (mSettingsModule != null && ConnectivityHelper.isOnline(context.getApplicationContext())) {
            if (ConnectivityHelper.hasWifi(context.getApplicationContext())) {
                return mSettingsModule.useHighQualityForWifiVideo();
            } else {
                return mSettingsModule.useHighQualityForMobileVideo();
            }
        }
        return true;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        mIsPlayWhenReady = playWhenReady;
    }

    /**
     * Pauses playback, shares either a plain-text livestream link or a video share, and then
     * tracks the share and a rich media pause. Nothing is shared or tracked when no sharing module
     * was injected.
     */
    public void onShare(Context context) {
        ISharingModule sharingModule = getSharingModule();
        mControlListener.onPauseClicked(false);
        if (sharingModule != null) {
            String baseUrl = sharingModule.getBaseUrlForNativeSharing();
            // Builds baseUrl + "videoLivestream/" or "video/" + the id. Only the live branch uses
            // the result.
            String sharedUrl = getProperties().getIsLive() ? baseUrl + "videoLivestream" + "/" + getProperties().getSophoraId() : baseUrl + "video" + "/" + getProperties().getSophoraId();
            // A boolean resource switches the share title from the video title to a fixed
            // on-demand subject.
            String shareTitle = context.getResources().getBoolean(R.bool.share_onDemandPodcastTitle) ? context.getString(R.string.sharing_on_demand_subject) : getProperties().getVideoTitle();

            // Livestreams are shared as plain text with the stream url
            if (getProperties().getIsLive()) {
                sharingModule.shareSimpleText(shareTitle, context.getString(R.string.share_text_livestream_video) + " \n\n " + sharedUrl);
            } else {

                sharingModule.shareVideo(shareTitle, context.getString(R.string.sharing_on_video_prefix), shareTitle, getProperties().getSophoraId(), getProperties().getIsLive() ? "videoLivestream" : "video");
            }
            if (mControlListener != null) {
                mControlListener.onPauseClicked(false);
            }
            restartControlFadeOut();
            Map<String, String> extras = new HashMap<>();
            // This uses the tracking module from the delegate rather than the field injected in
            // restore.
            if (mProperties.getIsLive()) {
                extras.put(".info.1", "live");
            } else {
                extras.put(".info.1", "onDemand");
            }
            mTrackingInjectDelegate.mTrackingModule.trackAction(new TrackingInfo(mProperties.getMediaTrackingPixelModel(), extras), TrackingEventType.SHARING_VIDEO);
            trackRichMedia(TrackingEventType.AV_PLAYER_PAUSE);
        }
    }

    /**
     * Only acts when the context is a VideoPlayerActivity. STOP is sent only if playback had
     * started, and REMOVE is sent in every case.
     */
    public void onClose(Context context) {
        if (context instanceof VideoPlayerActivity) {
            ((Activity) context).finish();

            if (mProperties.mPlayerAlreadyStarted) {
                trackRichMedia(TrackingEventType.AV_PLAYER_STOP);
            }
            trackRichMedia(TrackingEventType.AV_PLAYER_REMOVE);
        }
    }

    private void onFullScreenClosed(Context context) {

        if (context instanceof VideoPlayerActivity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Removes a pending hide, so controls shown at this point stay visible until the timer is
     * restarted.
     */
    public void stopControlFadeOut() {
        mHandler.removeCallbacks(mFadeOutRunnable);
    }

    /**
     * Removing before posting ensures at most one pending hide, timed from the latest interaction.
     */
    public void restartControlFadeOut() {
        stopControlFadeOut();
        mHandler.postDelayed(mFadeOutRunnable, VideoConstants.CONTROL_FADE_OUT_DELAY);
    }

    public String getSpeedLabel(Context context, VideoPlaybackSpeed speed){

        int resID;

        // The default branch covers FAST and any other value, giving the very-fast label.
        switch (speed) {
            case SLOW:
                resID = R.string.setting_speed_slow;
                break;
            case NORMAL:
                resID = R.string.setting_speed_normal;
                break;
            case QUICK:
                resID = R.string.setting_speed_fast;
                break;
            default:
                resID = R.string.setting_speed_veryfast;
        }
        return context.getString(resID);
    }

    private void updateAutoPlay(Context context) {
        getProperties().setAutoPlayEnabled(isAutoPlayInSettingsEnabled(context));
    }

    /**
     * && binds tighter than ||: a non-inline player always autoplays, and an inline one follows
     * the Wi-Fi or mobile setting. For example, an inline player without Wi-Fi and with mobile
     * autoplay off gives false.
     */
    public boolean isAutoPlayInSettingsEnabled(Context context) {
        final boolean wifi = ConnectivityHelper.hasWifi(context);
        return !getProperties().isInLinePlayer() || wifi && mSettingsModule.videoAutoPlayWifiEnabled() ||
                !wifi && mSettingsModule.videoAutoPlayMobileEnabled();
    }

    /**
     * Only starting playback restarts the fade-out. Stopping leaves any pending hide as it is.
     */
    private void setPlaying(boolean isPlaying) {
        getProperties().setPlaying(isPlaying);
        if (getProperties().getIsPlaying()) {
            restartControlFadeOut();
        }
    }

    /**
     * When looping without TalkBack, it seeks to 0, closes the rich media session, clears the
     * started flag and tracks an auto start. That auto start sets mPlayerAudioStart, so the next
     * READY state does not track another start.
     */
    private void handleEndOfVideo() {
        if (!mIsTalkBackEnabled && getProperties().getVideoLoopEnabled()) {
            if (mControlListener != null) {
                mControlListener.onSeek(0, true);
                trackRichMedia(TrackingEventType.AV_PLAYER_STOP);
                mProperties.mPlayerAlreadyStarted = false;
                trackAutoStart();
            }
        } else {
            // The close-focus flag is cleared first if set, so setting it true always notifies the
            // binding and moves TalkBack focus again.
            if (isCloseButtonInTalkBackFocus()) {
                setCloseButtonInTalkBackFocus(false);
            }
            setCloseButtonInTalkBackFocus(true);
            setPlaying(false);
            // With both arguments false, trackPlayState sends no event.
            trackPlayState(false, false);
            // Forcing is needed because setShowControls otherwise refuses updates while not
            // playing. Here the controls stay shown at the end.
            setShowControls(true, true);
        }
    }

    /**
     * True only when the cause is an HTTP InvalidResponseCodeException with 403 and the
     * transmission type contains "geo". For example, a 404, or a 403 on a type without "geo",
     * gives false.
     */
    private boolean isGeoBlockedError(Throwable error) {
        if (error != null) {
            Throwable geoBlockError = error.getCause();
            if (geoBlockError instanceof HttpDataSource.InvalidResponseCodeException) {
                int responseCode = ((HttpDataSource.InvalidResponseCodeException) geoBlockError).responseCode;
                String transmissionType = getProperties().getVideoTransmissionType();
                if (HttpURLConnection.HTTP_FORBIDDEN == responseCode && transmissionType != null && transmissionType.contains("geo")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void handlePlayerStateReady(boolean newPlayState) {
        // Computed before setPlaying overwrites the old playing flag. It is true only for a
        // paused-to-playing transition.
        boolean isVideoStartedOrResumed = !getProperties().getIsPlaying() && newPlayState;
        setPlaying(newPlayState);
        if (isVideoStartedOrResumed) {
            // hide the controls once playback starts
            setShowControls(false);
        }
        // On autoplay, play is clicked only if the player is not already playing. First playback
        // is then marked as over.
        if (mIsPlayWhenReady && getProperties().getAutoPlayEnabled() && mControlListener != null) {
            // on autoplay, make sure the corresponding play click is triggered
            Log.d(TAG, "Handle player state ready");
            if (!getProperties().getIsPlaying()) {
                mControlListener.onPlayClicked(true, false);
            }
            getProperties().setFirstPlayback(false);
        }
        // Sends PLAY when newPlayState is true and PAUSE otherwise.
        trackPlayState(newPlayState, true);
    }

    private void updateScreenReaderStatus(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            // Any enabled service with spoken feedback marks the screen reader as active.
            List<AccessibilityServiceInfo> serviceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
            getProperties().setScreenReaderActive(!serviceList.isEmpty());
        }
    }

    private ISharingModule getSharingModule() {
        return mShareInjectDelegate.mSharingModule;
    }

    public IAudioPlayerModule getAudioPlayerModule() {
        return mAudioInjectDelegate.mAudioPlayerModule;
    }

    public void trackUserInteraction(String typeValue) {
        Map<String, String> metaData = new HashMap<>();
        metaData.put(".type", typeValue);
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), metaData), TrackingEventType.VIDEO_PLAYER_INTERACTION);
    }

    /**
     * The metadata carries the extra params plus live or on-demand in .info.1.
     */
    public void trackVideoLoad() {
        Map<String, String> metaData = getTrackingMetaData();
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), metaData), TrackingEventType.VIDEO_PLAYER_LOAD);
    }

    public void trackUserStart() {
        Map<String, String> metaData = getTrackingMetaData();
        metaData.put(".info.1", getProperties().getIsLive() ?
                "live" :
                "ondemand");
        // .position is the card number as a string, or null when there is no card.
        metaData.put(".position",
                mCard != null ? String.valueOf(mCard) : null);
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), metaData), TrackingEventType.VIDEO_PLAYER_USER_START);
    }

    public void trackStreamSenseAction(PlayerEventType action) {
        Map<String, String> metaData = getTrackingMetaData();
        // The position is read from the properties, so it is the last value stored there.
        metaData.put(".position", String.valueOf(getProperties().getCurrentPosition()));
        mTrackingModule.trackPlayerEvent(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), metaData), action, PlayerSource.VIDEO);
    }

    /**
     * Sets the flag that makes the next READY state skip its start event.
     */
    private void trackAutoStart() {
        mPlayerAudioStart = true;
        Map<String, String> metaData = getTrackingMetaData();
        metaData.put(".info.1", getProperties().getIsLive() ?
                "live" :
                "ondemand");
        metaData.put(".position", mCard != null ? mCard.toString() : null);
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), metaData), TrackingEventType.VIDEO_PLAYER_AUTO_START);
    }

    /**
     * isPaused only matters when isPlaying is false. Passing false for both sends nothing.
     */
    private void trackPlayState(boolean isPlaying, boolean isPaused) {
        if (isPlaying) {
            trackStreamSenseAction(PlayerEventType.PLAY);
        } else if (isPaused) {
            trackStreamSenseAction(PlayerEventType.PAUSE);
        }
    }

    /**
     * A RuntimeException during injection is logged and leaves mSharingModule null, which onShare
     * checks.
     */
    private static class ShareInjectDelegate {
        @MVPInject
        private ISharingModule mSharingModule;

        private void inject(Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException ex) {
                Log.e(TAG, "error injecting sharing module", ex);
                mSharingModule = null;
            }
        }
    }

    private static class AudioInjectDelegate {
        @MVPInject
        private IAudioPlayerModule mAudioPlayerModule;

        private void inject(Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException ex) {
                Log.e(TAG, "error injecting audio module", ex);
                mAudioPlayerModule = null;
            }
        }
    }

    private static class TrackingInjectDelegate {
        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException ex) {
                Log.e(TAG, ERROR_INJECTING_TRACKING, ex);
                mTrackingModule = null;
            }
        }
    }

    /**
     * Returns a fresh copy, so callers can add keys without changing mExtraTrackingParams. .info.1
     * is always overwritten. A null params map yields only .info.1.
     */
    private Map<String, String> getTrackingMetaData() {
        Map<String, String> map = new HashMap<>(mExtraTrackingParams != null ? mExtraTrackingParams : new HashMap<>());
        map.put(".info.1", getProperties().getIsLive() ?
                "live" :
                "ondemand");
        return map;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Buffering edges are found by comparing against the stored flag, so BUFFERING_START and
        // BUFFERING_STOP are each sent once per transition.
        boolean isBuffering = playbackState == Player.STATE_BUFFERING;
        boolean wasBuffering = getProperties().getIsBuffering();
        boolean wasBufferingRichMedia = getProperties().isRichMediaBuffering();
        if (isBuffering && !wasBuffering) {
            trackStreamSenseAction(PlayerEventType.BUFFERING_START);
            // A separate rich media buffering flag pairs PAUSE plus INFO(true) with a later
            // INFO(false) plus RESUME. This pairing applies only after the player has started with
            // autoplay enabled.
            if(mProperties.mPlayerAlreadyStarted && getProperties().getAutoPlayEnabled() && !wasBufferingRichMedia) {
                Log.d(TAG, "Track start of buffering");
                trackRichMedia(TrackingEventType.AV_PLAYER_PAUSE);
                trackRichMedia(TrackingEventType.AV_PLAYER_INFO, true);
                getProperties().setRichMediaBuffering(isBuffering);
            }
        } else if (!isBuffering && wasBuffering) {
            trackStreamSenseAction(PlayerEventType.BUFFERING_STOP);
            if(mProperties.mPlayerAlreadyStarted && getProperties().getAutoPlayEnabled() && wasBufferingRichMedia) {
                Log.d(TAG, "Track end of buffering");
                trackRichMedia(TrackingEventType.AV_PLAYER_INFO, false);
                trackRichMedia(TrackingEventType.AV_PLAYER_RESUME);
                getProperties().setRichMediaBuffering(isBuffering);
            }
            // The first end of buffering while playWhenReady is set and playback has not yet
            // started marks the player as started. This enables the stop and buffering rich media
            // events.
            if(!mProperties.mPlayerAlreadyStarted && playWhenReady) {
                trackRichMedia(TrackingEventType.AV_PLAYER_INFO, false);
                mProperties.mPlayerAlreadyStarted = true;
                getProperties().setRichMediaBuffering(isBuffering);
            }
        }
        getProperties().setBuffering(isBuffering);

        // handleEndOfVideo runs first. When looping, it already sends STOP and clears the started
        // flag, so the block below skips a second STOP. Without looping, the flag is still set,
        // and STOP is sent if the position is non-zero.
        if (playbackState == Player.STATE_ENDED) {
            handleEndOfVideo();
            trackStreamSenseAction(PlayerEventType.END);

            if(mProperties.mPlayerAlreadyStarted) {
                Log.d(TAG, "Durration " + mProperties.getDuration() + " Current time " + mProperties.getCurrentPosition());
                if (mProperties.getCurrentPosition() != 0) {
                    trackRichMedia(TrackingEventType.AV_PLAYER_STOP);
                    mProperties.mPlayerAlreadyStarted = false;
                }
            }
        } else if (playbackState == Player.STATE_READY) {
            // The start event is chosen once per start. With no card or card 0 it is a user start,
            // otherwise an auto start. It is skipped entirely when mPlayerAudioStart was set by a
            // loop restart.
            if (playWhenReady && !mProperties.mPlayerAlreadyStarted) {
                Log.d(TAG, "Track start");
                if(!mPlayerAudioStart) {
                    if(mCard == null || mCard == 0) {
                        trackUserStart();
                    } else {
                        trackAutoStart();
                    }
                } else {
                    mPlayerAudioStart = false;
                }
                trackRichMedia(TrackingEventType.AV_PLAYER_PLAY, true);
            }
            handlePlayerStateReady(playWhenReady);
        }

        // The listener is notified last, after the properties reflect the new state.
        if (mStateChangeListener != null) {
            mStateChangeListener.onPlayerStateChanged(playbackState);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (mStateChangeListener != null) {
            Exception playerException = error;
            if (isGeoBlockedError(error)) {
                playerException = new GeoBlockException(error);
            }
            mStateChangeListener.onError(playerException);
        }
    }

    /**
     * In the fullscreen presenter, this clears the module's fullscreen flag and finishes the
     * activity. Inline, it pauses, copies the properties with autoplay set to the previous playing
     * state and start position set to the current position, and launches VideoPlayerActivity with
     * the card and extra params. It then watches that activity through Application lifecycle
     * callbacks.
     */
    public void onFullscreenClicked(Context context) {


        if (getProperties().getInFullScreen()) {
            mIsInFullScreen = false;
            mVideoPlayerModule.setIsInFullScreen(false);
            onFullScreenClosed(context);
        } else {

            boolean wasPlaying = getProperties().getIsPlaying();
            mControlListener.onPauseClicked(false);
            mIsViewVisible = false;
            mIsInFullScreen = true;
            mVideoPlayerModule.setIsInFullScreen(true);
            VideoPresenterProperties props = new VideoPresenterProperties();
            props.apply(getProperties());
            // The fullscreen player resumes playing only if the inline player was playing.
            props.setAutoPlayEnabled(wasPlaying);
            props.setInFullScreen(true);
            props.setStartPosition(props.getCurrentPosition());
            Activity activity = ((Activity) context);
            View transitionView = activity.findViewById(R.id.video_surface);
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, transitionView, ViewCompat.getTransitionName(transitionView));
            context.startActivity(VideoPlayerActivity.createIntent(context, props, mCard, mExtraTrackingParams));
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityPaused(Activity activity) {
                    if (activity instanceof VideoPlayerActivity) {
                        // Reads the fullscreen presenter's properties, so the inline player can be
                        // seeked to the same position and given the same mute state.
                        VideoPresenterProperties props = ((VideoPlayerActivity) activity).getPresenter().mContainerViewPresenter.getProperties();
                        if (mControlListener != null) {
                            mControlListener.onSeek(props.getCurrentPosition(), true);
                            mControlListener.onMuteClicked(props.getIsMuted());
                        }
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Copies state back only once the module's fullscreen flag has been cleared,
                    // which onFullscreenClicked does before closing the fullscreen activity.
                    if (activity instanceof VideoPlayerActivity && !mVideoPlayerModule.getIsInFullScreen()) {
                        VideoPresenterProperties props = ((VideoPlayerActivity) activity).getPresenter().mContainerViewPresenter.getProperties();
                        mProperties.apply(props);
                        mProperties.setInFullScreen(false);
                        mIsInFullScreen = false;

                        // Restores the inline play or pause state from the copied properties.
                        if (!mProperties.getIsPlaying() && mControlListener != null) {
                            mControlListener.onPauseClicked(false);
                        }
                        if (mProperties.getIsPlaying()) {
                            mControlListener.onPlayClicked(true, false);
                        }
                        // mIsInFullScreen was cleared just above, so the callback unregisters
                        // itself here.
                        if (!mIsInFullScreen) {
                            ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
                        }
                    }
                }
            });
        }
    }

    public Map<String, String> getExtraTrackingParams() {
        return mExtraTrackingParams;
    }

    /**
     * Replaces the map by reference. A null value is tolerated by getTrackingMetaData, and the
     * rich media calls then pass an empty page name.
     */
    public void setExtraTrackingParams(Map<String, String> extraTrackingParams) {
        mExtraTrackingParams = extraTrackingParams;
    }

}
