/*
 * Hosts a video player inside a FrameLayout and ties it to a VideoContainerViewPresenter, whose
 * properties hold the position, duration, playing, mute and autoplay state. setPresenter inflates
 * the data-bound layout, hands the presenter's listeners back to this view and initialises the
 * IPlayerDelegate. Nearly every other method reads mPresenter, so setPresenter must run before
 * load or any playback call. User actions, audio-focus changes, media-button events and observer
 * events all end in onPlay or onPause. Those two start or stop the player, the ContinuousUpdater
 * that copies the player position into the presenter, audio focus and the media session.
 */
package de.cyvevia.framework.ui.views;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.os.Parcelable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.app.HeadphoneJackEventReceiver;
import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.events.IVideoPlayerEvents;
import de.cyvevia.framework.exceptions.GeoBlockException;
import de.cyvevia.framework.observer.IVideoEventObserver;
import de.cyvevia.framework.observer.VideoEventObserver;
import de.cyvevia.framework.tracking.PlayerEventType;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.ui.views.listener.IOnFullScreenToggleListener;
import de.cyvevia.framework.ui.views.listener.IOnPlayerStateChangeListener;
import de.cyvevia.framework.ui.views.listener.IOnVideoControlListener;
import de.cyvevia.framework.ui.views.listener.PlayerEventListener;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.ui.views.states.VideoContainerState;
import de.cyvevia.framework.util.AudioFocusHelper;
import de.cyvevia.framework.util.ConnectivityHelper;
import de.cyvevia.framework.util.DialogFactory;
import de.cyvevia.framework.util.IVideoEventListener;
import de.cyvevia.framework.utils.ContinuousUpdater;
import de.cyvevia.framework.utils.CustomTypefaceSpan;
import de.cyvevia.framework.utils.MediaHelper;
import de.cyvevia.framework.utils.VideoConstants;
import de.cyvevia.framework.utils.video.IPlayerDelegate;
import de.cyvevia.framework.utils.video.LocalPlayerDelegate;
import de.cyvevia.framework.videoplayer.BR;
import de.cyvevia.framework.videoplayer.R;

import java.util.List;

public abstract class AVideoContainerView extends FrameLayout implements IOnVideoControlListener, MediaHelper.IMediaActionCallback, AudioManager.OnAudioFocusChangeListener, IVideoEventObserver {

    private static final String TAG = AVideoContainerView.class.getSimpleName();
    // frame duration in ms
    public static final int FRAME_TIME = 16;
    /**
     * Offset in ms used to seek directly before the end of the video.
     */
    public static final int SEEK_END_OFFSET = 64;
    /**
     * Stays null until the first setPresenter call, which inflates the layout and binds it.
     */
    public ViewDataBinding mBinding;
    /**
     * Set by the play and pause click handlers and checked in onPauseClicked and on audio-focus
     * gain; it is kept apart from the presenter's own playing flag.
     */
    public ObservableBoolean mIsPlaying = new ObservableBoolean(false);
    protected VideoContainerViewPresenter mPresenter;
    private IPlayerDelegate mPlayerDelegate;
    private AudioManager mAudioManager;
    private IVideoEventListener mVideoEventListener;
    private static final float VOLUME_LOSS_TRANSIENT = 0.5f;
    private HeadphoneJackEventReceiver mHeadphoneJackEventReceiver;
    private MediaSession mMediaSession;
    /**
     * Created at field initialisation so the constructor can inject it before anything else reads
     * its helpers.
     */
    private InjectionDelegate mInjectionDelegate = new InjectionDelegate();

    /**
     * Filled by onRestoreInstanceState and read later by setPresenter and load; it stays null on a
     * fresh start, and load then lets the autoplay setting decide.
     */
    private VideoContainerState mRestoredState = null;

    private ContinuousUpdater mProgressUpdater;
    /**
     * True only after a transient focus loss; while it is set, onPause keeps audio focus so that a
     * later gain can resume playback.
     */
    private boolean mIsTempAudioLoss = false;
    /**
     * True while the seek bar thumb is held; it stops the ended state from closing the player
     * during a drag.
     */
    private boolean mIsUserSeeking = false;
    /**
     * Set by onPlayBackError so that the next onPreparePlay reloads the URL instead of resuming.
     */
    private boolean mIsErrorState = false;
    /**
     * Cleared at the first STATE_READY, so the seek to the start position happens once per view.
     */
    private boolean mInitialSeek = true;
    /**
     * Gates progress writes and play clicks; onAttachedToWindow sets it, and a detach outside full
     * screen clears it.
     */
    private boolean mIsViewVisible = false;
    private MVPEventEmitter<IVideoPlayerEvents> mVideoPlayerEvents = MVPEventEmitter.create(IVideoPlayerEvents.class);


    /**
     * Constructor for API calls.
     *
     * @param context The current context
     */
    public AVideoContainerView(@NonNull final Context context) {
        this(context, null);
    }

    /**
     * Constructor for XML layout.
     *
     * @param context The current context
     * @param attrs   The layout attributes
     */
    public AVideoContainerView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AVideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come first: the audio focus helper and the event observer are read from the
        // delegate later on.
        mInjectionDelegate.inject(context);
        mPlayerDelegate = new LocalPlayerDelegate(context);
        // Calls updateProgress() at the interval read from resources; onPlay and the end of a
        // seek-bar drag start it, and onPause and the start of a drag stop it.
        mProgressUpdater = new ContinuousUpdater(this::updateProgress, getResources().getInteger(R.integer.progress_update_interval));
        // Registered for each view at construction; only onDestroy unregisters it.
        registerHeadPhoneJackReceiver();

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state and stores the presenter's state beside it.
        final VideoContainerState state = new VideoContainerState(super.onSaveInstanceState());
        state.savePresenterState(mPresenter);

        // When the activity is really going away rather than changing configuration, a pause is
        // tracked if playback was running, and the state records not-playing so that load won't
        // resume playback on restore.
        if (getContext() instanceof Activity) {
            if (!((Activity) getContext()).isChangingConfigurations()) {
                if (mPresenter.getProperties().getIsPlaying()) {
                    mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_PAUSE);
                }
                state.setIsPlaying(false);
            }
        }
        // Saving state always pauses playback, even across a configuration change.
        onPause();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (!(state instanceof VideoContainerState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        // Only kept here, because the presenter may not exist yet; setPresenter and load apply it.
        mRestoredState = (VideoContainerState) state;
        super.onRestoreInstanceState(mRestoredState.getSuperState());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        mInjectionDelegate.mVideoEventObserver.registerEventObserver(this);
        mVideoPlayerEvents.getEvents().onVideoOpen();

        mIsViewVisible = true;
        if (mPresenter != null) mPresenter.mIsViewVisible = true;

        if (mPlayerDelegate != null) {
            // If the stored position is at or past the end, for example position 10000 with
            // duration 10000, the player seeks to 10000 - 64 = 9936, so it sits just before the
            // end.
            if (mPresenter != null && mPlayerDelegate.getDuration() > 0 && mPresenter.getProperties().getCurrentPosition() >= mPlayerDelegate.getDuration()) {
                // seek the video position directly before the end of the video
                mPlayerDelegate.seekTo(mPlayerDelegate.getDuration() - SEEK_END_OFFSET);
            }
        }
    }

    public void onBackPressed() {
        mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_REMOVE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Controls are shown again so they are visible when the view is next attached.
        if (this.mPresenter != null) this.mPresenter.setShowControls(true);

        // In full screen a detach releases the player and closes the video; otherwise it is a
        // tracked pause, and the view is marked invisible so progress writes and play clicks are
        // ignored.
        if (mPresenter != null && mPresenter.getProperties().getInFullScreen()) {
            this.onDestroy();
            mVideoPlayerEvents.getEvents().onVideoClose();

        } else {
            onPauseClicked(true);
            mIsViewVisible = false;
            if (this.mPresenter != null)
                this.mPresenter.mIsViewVisible = false;
        }
        mInjectionDelegate.mVideoEventObserver.unregisterEventObserver(this);
    }

    /**
     * Sets an external listener for this view
     *
     * @param videoEventListener
     */
    public void setVideoEventListener(IVideoEventListener videoEventListener) {
        mVideoEventListener = videoEventListener;
    }

    /**
     * Releases the player, the media session and the noisy-audio receiver; the null check prevents
     * a second unregister, and nothing registers the receiver again afterwards.
     */
    public void onDestroy() {
        mPlayerDelegate.onDestroy();
        this.mPresenter.setControlListener(null);
        if (mMediaSession != null) {
            mMediaSession.setActive(false);
            mMediaSession.release();
            mMediaSession = null;
        }
        if (mHeadphoneJackEventReceiver != null) {
            getContext().unregisterReceiver(mHeadphoneJackEventReceiver);
            mHeadphoneJackEventReceiver = null;
        }
    }

    public VideoContainerViewPresenter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(VideoContainerViewPresenter videoPresenter) {
        // The layout is inflated only once; a later call reuses the binding and swaps only the
        // presenter and its listeners.
        if (mBinding == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_video_container, this, false);
            DataBindingUtil.bind(view);
            addView(view);
            // findBinding returns the binding that bind created on the line above.
            mBinding = DataBindingUtil.findBinding(view);
            mBinding.setVariable(BR.controlListener, this);
        }

        mPresenter = videoPresenter;
        mBinding.setVariable(BR.presenter, mPresenter);
        mBinding.setVariable(BR.progressChangeListener, new SimpleProgressChangeListener());

        // Passes the restored state, which may be null, before any listener is attached.
        mPresenter.restore(getContext(), mRestoredState);

        mPresenter.setStateChangeListener(createPlayerStateChangeListener());

        mPresenter.setSpeedChangedListener(this::onPlayBackSpeedChanged);

        mPresenter.setFullScreenToggleListener(this::enableFullScreen);

        mPresenter.setControlListener(this);

        // The player surface and the event listener are set up again on every call, each time with
        // the current presenter.
        mPlayerDelegate.initPlayer(getContext(), findViewById(R.id.video_surface), new PlayerEventListener(mPresenter));

        mPresenter.mIsViewVisible = true;
        // Posted so it runs after layout, when the settings views have real top and bottom values.
        mBinding.getRoot().post(() -> refreshSettingsTitleTopSpace());
    }

    public void setVideoUrl(String videoUrl) {
        load(videoUrl);
    }

    public void stopAllPlayers() {
        mPlayerDelegate.setPlayWhenReady(false);
    }

    /**
     * Loads the url of a video to play
     *
     * @param videoUrl
     */
    public void load(String videoUrl) {
        // A null or empty URL is ignored, with no tracking and no player change.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        mPresenter.trackVideoLoad();

        String subTitle = mPresenter.getProperties().getCurrentSubTitleUrl();
        boolean isLowQuality = !mPresenter.getUseHighQualityStream(getContext());

        mPlayerDelegate.load(getContext(), videoUrl, subTitle, isLowQuality);

        // Resumes from the position stored in the presenter, which is 0 for a new video unless
        // restored.
        mPlayerDelegate.seekTo(mPresenter.getProperties().getCurrentPosition());
        onMute(mPresenter.getProperties().getIsMuted());

        prepareSubtitleView();

        mPlayerDelegate.onPlayBackSpeedChanged(mPresenter.getProperties().getPlayBackSpeed());

        // A restored state decides by its own playing flag; only without one does the autoplay
        // setting apply.
        if ((mRestoredState != null && mRestoredState.isPlaying())
                || (mRestoredState == null && mPresenter.getProperties().getAutoPlayEnabled())) {
            mPresenter.setPlayWhenReady(true);
        }
        mPresenter.trackStreamSenseAction(PlayerEventType.INIT);

    }

    /**
     * While a spoken-feedback accessibility service is enabled, mute requests are dropped: neither
     * the volume nor the presenter's mute flag changes.
     */
    public void onMute(boolean mute) {
        if (!isScreenReaderActive()) {
            setVolume(mute ? 0f : 1f);
            mPresenter.setMuted(mute);
        }
    }

    /**
     * Safe to call before setPresenter for the presenter part; the player is paused and progress
     * updates stop either way.
     */
    public void onPause() {
        if (getKeepScreenOn()) {
            setKeepScreenOn(false);
        }
        if (mPresenter != null) {
            mPresenter.getProperties().setPlaying(false);
            mPresenter.setPlayWhenReady(false);
        }
        mPlayerDelegate.setPlayWhenReady(false);

        mProgressUpdater.stop();

        // After a transient loss, audio focus is kept so that the coming gain callback can resume
        // playback.
        if (!mIsTempAudioLoss) {
            mInjectionDelegate.mAudioFocusHelper.abandonAudioFocus(this, getAudioManager(), this);
        }
    }

    private void prepareSubtitleView() {
        int subtitleBackgroundColor = getContext().getResources().getColor(R.color.subtitle_background_color);
        float subtitleLabelSize = getResources().getDimension(R.dimen.text_size_video_subtitle);
        // Only the third argument, the subtitle background colour from resources, is
        // non-transparent; the other colours are transparent and no typeface is given.
        CaptionStyleCompat captionStyleCompat = new CaptionStyleCompat(Color.TRANSPARENT,
                Color.TRANSPARENT,
                subtitleBackgroundColor,
                Color.TRANSPARENT,
                Color.TRANSPARENT, null);
        SubtitleView subtitleView = findViewById(R.id.video_sub_title_label);

        //Set text size and background color

        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleLabelSize);
        subtitleView.setStyle(captionStyleCompat);

        // Each batch of cues is copied and restyled before display, so every cue the player emits
        // passes through copyCue.
        mPlayerDelegate.setTextRendererOutput(cues -> subtitleView.setCues(removeBackgroundColorSpan(cues)));

    }


    private Cue copyCue(Cue cue) {
        // Copies every field except position, which becomes DIMEN_UNSET, so the horizontal
        // position set by the subtitle track is dropped.
        cue = new Cue(cue.text, cue.textAlignment, cue.line, cue.lineType, cue.lineAnchor,
                Cue.DIMEN_UNSET, cue.positionAnchor, cue.size, cue.windowColorSet,
                cue.windowColor);
        removeBackgroundColorSpan(cue);
        return cue;
    }


    private List<Cue> removeBackgroundColorSpan(List<Cue> cues) {
        // Maps each cue through copyCue into a new list; an empty batch yields an empty list.
        return Stream.of(cues).map(this::copyCue).collect(Collectors.toList());

    }

    /**
     * Workaround to remove the backgroundColor from BackgroundColorSpans
     * in a bad manner: <br/>
     * {@link SpannableStringBuilder#clearSpans()}
     */
    private void removeBackgroundColorSpan(Cue cue) {

        // Only SpannableStringBuilder text is restyled; any other CharSequence is shown with its
        // own spans.
        if (cue.text instanceof SpannableStringBuilder) {
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) cue.text;
            int length = spannableStringBuilder.toString().length();
            // All spans are removed, then centre alignment, white text and the bundled font are
            // applied over the whole length, from 0 to length.
            spannableStringBuilder.clearSpans();
            spannableStringBuilder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(getContext(), R.font.open_sans)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private MediaSession getMediaSession() {
        // Created on first play and created again after onDestroy has released and nulled it.
        if (mMediaSession == null) {
            mMediaSession = MediaHelper.createMediaSession(getContext(), this);
        }
        return mMediaSession;
    }

    private AudioManager getAudioManager() {
        if (mAudioManager == null) {
            // Uses the application context, so the cached manager is not tied to this view's
            // context.
            mAudioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    private void updateProgress() {
        Log.d(TAG, "Current posstion: " + mPlayerDelegate.getCurrentPosition() + " Durration: " + mPlayerDelegate.getDuration());
        // Writes progress only when the duration is known and the position does not pass it; for
        // example, position 60500 with duration 60000 is skipped.
        if (mPlayerDelegate.getDuration() > 0 && mPlayerDelegate.getCurrentPosition() <= Math.abs(mPlayerDelegate.getDuration())) {
            updateProgress(mPlayerDelegate.getCurrentPosition(), mPlayerDelegate.getDuration());
        }
    }

    private void updateProgress(long position, long duration) {
        // Invisible views don't touch the presenter, so a detached view can't overwrite the
        // position.
        if (mIsViewVisible) {
            VideoPresenterProperties properties = mPresenter.getProperties();
            properties.setCurrentPosition(position);
            properties.setDuration(duration);
        }
    }

    private void onPlayerStateChanged(int state) {
        // The first READY state seeks to the presenter's start position, once.
        if (mInitialSeek) {
            if (state == Player.STATE_READY) {
                mInitialSeek = false;
                onSeek(mPresenter.getProperties().getStartPosition(), true);
            }
        }

        switch (state) {
            case Player.STATE_ENDED:

                if (getKeepScreenOn()) {
                    setKeepScreenOn(false);
                }

                mPresenter.getProperties().onPlaybackEnd();
                // Inline players, looping videos and sessions with TalkBack keep their state at
                // the end; otherwise playback pauses and the player closes, unless the user is
                // dragging the seek bar.
                if (!mPresenter.getProperties().isInLinePlayer() && !mPresenter.getProperties().getVideoLoopEnabled() && !mPresenter.isTalkBackEnabled()) {
                    onPause();

                    if (!mIsUserSeeking) {
                        mPresenter.onClose(getContext());
                    }

                }

                break;
        }
    }

    private void onPlayBackSpeedChanged(VideoPlaybackSpeed playbackSpeed) {
        mPlayerDelegate.onPlayBackSpeedChanged(playbackSpeed);
    }

    /**
     * Centers the block from the settings title to the settings bottom divider vertically on the screen.
     */

    private void refreshSettingsTitleTopSpace() {
        View settingsTitleView = findViewById(R.id.settings_title);
        View dividerView = findViewById(R.id.settings_bottom_divider);
        if (settingsTitleView != null && dividerView != null) {
            // Height of the block from the title top to the divider bottom.
            int height = dividerView.getBottom() - settingsTitleView.getTop();

            // Half of the screen height in pixels; for a 1920 px screen and a 400 px block, the
            // top space is 960 - 200 = 760.
            final int displayHeight = getContext().getResources().getDisplayMetrics().heightPixels / 2;
            mPresenter.setSettingsTitleTopSpace(displayHeight - (height / 2));
        }
    }

    private void registerHeadPhoneJackReceiver() {
        if (mHeadphoneJackEventReceiver == null) {
            // The receiver pauses playback when audio is about to become noisy, such as when
            // headphones are unplugged.
            mHeadphoneJackEventReceiver = new HeadphoneJackEventReceiver(this::onPause);
        }
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        getContext().registerReceiver(mHeadphoneJackEventReceiver, filter);
    }

    private void onGeoBlockError() {
        showErrorToast(R.string.error_geo_blocking);
        onPause();
        mPresenter.setShowControls(true);
    }

    private void onPlayBackError() {
        int errorMessage = R.string.error_playing;
        // Offline devices get the no-internet message instead of the generic one.
        if (!ConnectivityHelper.isOnline(getContext())) {
            errorMessage = R.string.error_no_internet_connection;
        }

        // Try again calls onPlayClicked, and because mIsErrorState is already set by then,
        // onPreparePlay reloads the URL; cancel does nothing.
        DialogFactory.showSimpleDialog(getContext(), R.string.error_title, errorMessage, R.string.error_try_again, R.string.error_cancel,
                (dialog, which) -> onPlayClicked(true, false),
                (dialog, which) -> {
                });

        onPause();
        mPresenter.setShowControls(true);
        mIsErrorState = true;
    }

    /**
     * Show a simple error {@link Toast}
     *
     * @param errorMessageId string resource for the error message
     */
    private void showErrorToast(@StringRes int errorMessageId) {
        Toast.makeText(getContext(), errorMessageId, Toast.LENGTH_LONG).show();
    }

    private IOnPlayerStateChangeListener createPlayerStateChangeListener() {
        return new IOnPlayerStateChangeListener() {

            @Override
            public void onPlayerStateChanged(int state) {
                AVideoContainerView.this.onPlayerStateChanged(state);
            }

            @Override
            public void onError(Throwable t) {
                // Geo-blocking shows a toast; every other error shows the retry dialog.
                if (t instanceof GeoBlockException) {
                    onGeoBlockError();
                } else {
                    onPlayBackError();
                }
            }
        };
    }

    private void setVolume(float volume) {
        mPlayerDelegate.setVolume(volume);
    }

    private void enableFullScreen(boolean enable) {
        Context context = getContext();
        // Full screen changes are forwarded only when the hosting context implements the toggle
        // listener; otherwise they are ignored.
        if (context instanceof IOnFullScreenToggleListener) {
            ((IOnFullScreenToggleListener) context).enableFullScreen(enable);
        }
    }

    /**
     * Starts the video playback from the current position.
     */
    private void onPlay() {
        if (!getKeepScreenOn()) {
            setKeepScreenOn(true);
        }
        int audioFocus = mInjectionDelegate.mAudioFocusHelper.requestAudioFocus(this, getAudioManager(), this);
        // The stored position is sought again only when the helper returns 1, and live streams use
        // their own seek target; playback starts whatever the focus result.
        if (audioFocus == 1) {
            //reset position
            if (mPresenter.getProperties().getIsLive()) {
                mPlayerDelegate.seekTo(Long.MIN_VALUE + 1);
            } else {
                mPlayerDelegate.seekTo(mPresenter.getProperties().getCurrentPosition());
            }
        }

        // Players that show the full screen button, and live streams, always play at normal speed;
        // others use the speed from the settings.
        if (mPresenter.getProperties().isShowFullscreenButton() || mPresenter.getProperties().getIsLive()) {
            mPlayerDelegate.onPlayBackSpeedChanged(VideoPlaybackSpeed.NORMAL);
        } else {
            mPlayerDelegate.onPlayBackSpeedChanged(mPresenter.getSettingsModule().getVideoPlaybackSpeed());
        }

        mPlayerDelegate.setPlayWhenReady(true);

        MediaSession mediaSession = getMediaSession();
        // The session is activated once and stays active until onDestroy releases it.
        if (mediaSession != null && !mediaSession.isActive()) {
            mediaSession.setActive(true);
        }

        mProgressUpdater.start();
        mPresenter.getProperties().setPlaying(true);
    }

    /**
     * Checks if any screen reader with spoken feedback is enabled.
     */
    private boolean isScreenReaderActive() {
        AccessibilityManager am = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // True only when at least one enabled service gives spoken feedback; a missing manager
        // counts as none.
        return am != null && !am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty();
    }

    /**
     * Prepares the video playback at the current position and starts it if requested.
     */
    @CallSuper
    public void onPreparePlay(boolean autoPlay) {
        // After an error the video is loaded again, and load's own autoplay rule applies, so
        // autoPlay is not used in that branch.
        if (mIsErrorState) {
            load(mPresenter.getProperties().getVideoUrl());
            mIsErrorState = false;
        } else {
            // A position equal to the duration counts as finished and restarts from 0 with a start
            // event tracked; that includes both being 0 before any progress has been written.
            if (mPresenter.getProperties().getDuration() == mPresenter.getProperties().getCurrentPosition()) {
                mPresenter.trackUserStart();
                onSeek(0, true);
            } else if (mPresenter.getProperties().isFirstPlayback()) {
                mPresenter.getProperties().setFirstPlayback(false);
            }

            // A non-zero position is sought on the player, and onSeek then seeks again, refreshes
            // progress and restarts the control fade-out.
            if (mPresenter.getProperties().getCurrentPosition() > 0) {
                mPlayerDelegate.seekTo(mPresenter.getProperties().getCurrentPosition());
                onSeek(mPresenter.getProperties().getCurrentPosition(), true);
            }

            if (autoPlay) {
                onPlay();
            }
        }
    }

    /**
     * Callback when user clicks on the play button.
     */
    @Override
    public void onPlayClicked(boolean isAutoPlay, boolean isTransition) {
        // The external listener is told of every play click, even when the view is not visible.
        if (mVideoEventListener != null) {
            mVideoEventListener.onVideoPlay();
        }

        if (!mIsViewVisible) return;

        // Tracking differs by case: a transition in the middle of a paused video counts as a
        // resume, while any other paused transition counts as a user start and marks the player as
        // started.
        if (isTransition && mPresenter.getProperties().getCurrentPosition() != 0 && mPresenter.getProperties().getCurrentPosition() != mPresenter.getProperties().getDuration() && mPresenter.getProperties().getIsPlaying() == false) {
            mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_RESUME);
        } else if (isTransition && !mPresenter.getProperties().getIsPlaying()) {
            mPresenter.trackUserStart();
            mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_PLAY, false);
            mPresenter.getProperties().mPlayerAlreadyStarted = true;
        }
        // The playing and autoplay flags are set before preparing, so onPreparePlay sees them
        // already updated.
        mIsPlaying.set(true);
        mPresenter.getProperties().setPlaying(true);
        mPresenter.getProperties().setAutoPlayEnabled(true);
        onPreparePlay(isAutoPlay);
    }

    /**
     * Pauses the video playback.
     */
    @Override
    public void onPauseClicked(boolean isTransition) {
        // Does nothing unless the playing flag is set, so repeated pauses track only once and
        // don't call onPause again.
        if (mIsPlaying.get()) {
            if (isTransition) {
                mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_PAUSE);
            }
            mIsPlaying.set(false);
            if (mPresenter != null)
                mPresenter.getProperties().setAutoPlayEnabled(false);

            onPause();
        }
    }

    /**
     * Rewind the current video playback by {@link VideoConstants#FAST_SKIP_DURATION}.
     */
    @Override
    public void onRewind() {
        // With position 4000 and a skip of 10000 the result is -6000, which is clamped to 0.
        long newPos = mPlayerDelegate.getCurrentPosition() - VideoConstants.FAST_SKIP_DURATION;
        newPos = Math.max(0, newPos);//seek by rewind should not seek to negative positions
        mPresenter.trackUserInteraction("rewind");
        onSeek(newPos, true);
    }

    /**
     * Fastforward the current video playback by {@link VideoConstants#FAST_SKIP_DURATION}.
     */
    @Override
    public void onFastForward() {
        long newPosition = mPlayerDelegate.getCurrentPosition() + VideoConstants.FAST_SKIP_DURATION;
        // Clamped to the duration only when it is known; with an unknown duration the target can
        // pass the end.
        if (mPlayerDelegate.getDuration() > 0 && mPlayerDelegate.getDuration() < newPosition) {
            newPosition = mPlayerDelegate.getDuration();
        }

        mPresenter.trackUserInteraction("fast_forward");
        onSeek(newPosition, true);
    }

    /**
     * Mute the current video playback.
     */
    @Override
    public void onMuteClicked(boolean mute) {
        mPresenter.trackUserInteraction(mute ? "soundoff" : "soundon");
        onMute(mute);
    }

    /**
     * Called when seek bar position progress changes.
     */
    @Override
    public void onSeek(long progress, boolean fromUser) {
        // Only user-driven seeks move the player; other progress notifications are ignored.
        if (fromUser) {
            mPlayerDelegate.seekTo(progress);
            updateProgress();
            mPresenter.restartControlFadeOut();
        }
    }

    @Override
    public void onShowSettings(boolean showSettings) {
        mPresenter.setShowSettings(showSettings);
        // Opening settings tracks a pause and stops playback; closing them does not resume it.
        if (showSettings) {
            mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_PAUSE);
            onPause();
        }
    }

    @Override
    public void onMediaButtonPlayPause() {
        // Autoplay is cleared first; when the video is paused, onPlayClicked sets it back to true
        // right after.
        mPresenter.getProperties().setAutoPlayEnabled(false);
        if (!mPresenter.getProperties().getIsPlaying()) {
            onPlayClicked(true, true);
        } else {
            onPauseClicked(true);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // After a transient loss with playback stopped, playback is only prepared at the
                // stored position, not started; otherwise it resumes when it was playing and the
                // view is visible.
                if (mIsTempAudioLoss && !mPresenter.getProperties().getIsPlaying()) {
                    onPreparePlay(false);
                } else {
                    if (mIsPlaying.get() && mIsViewVisible) {
                        mPlayerDelegate.setPlayWhenReady(true);
                        mPresenter.getProperties().setPlaying(true);
                        mIsPlaying.set(true);
                        mProgressUpdater.start();
                    }
                }
                // The volume is restored to full unless the user muted, which also undoes ducking.
                if (!mPresenter.getProperties().getIsMuted()) {
                    setVolume(1);
                }
                mIsTempAudioLoss = false;
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Only a transient loss keeps audio focus in onPause; a permanent loss gives it
                // up.
                mIsTempAudioLoss = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                onPause();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking halves the volume without pausing.
                setVolume(VOLUME_LOSS_TRANSIENT);
                break;

            default:
                // NoOp
        }
    }

    @Override
    public void onVideoPlayEvent() {

    }

    @Override
    public void onVideoPauseEvent() {
        // Pause events from the shared observer are handled as a user pause transition, so they
        // are tracked.
        onPauseClicked(true);
    }

    /**
     * Links the seek bar to the player: dragging writes the preview position into the presenter,
     * and releasing seeks the player and restarts the updater.
     */
    private class SimpleProgressChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Same bounds as updateProgress(): the duration must be known and progress must not
            // pass it.
            if (mPlayerDelegate.getDuration() > 0 && progress <= Math.abs(mPlayerDelegate.getDuration())) {
                updateProgress(progress, mPlayerDelegate.getDuration());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops automatic updates and the control fade-out so neither overrides the thumb
            // while it is held.
            mPresenter.getProperties().setUserSeeking(true);
            mIsUserSeeking = true;
            mProgressUpdater.stop();
            mPresenter.stopControlFadeOut();
            mPresenter.trackStreamSenseAction(PlayerEventType.SEEK_START);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPresenter.getProperties().setUserSeeking(false);
            // Seeks to the final thumb position before restarting updates, so the updater reads
            // the new position.
            onSeek(seekBar.getProgress(), true);
            mProgressUpdater.start();
            mIsUserSeeking = false;
        }
    }

    /**
     * Holds the helpers that MVPInjector fills from the context; the outer view reads them
     * directly after inject runs.
     */
    private static class InjectionDelegate {

        @MVPInject
        private AudioFocusHelper mAudioFocusHelper;

        @MVPInject
        private VideoEventObserver mVideoEventObserver;

        private void inject(Context context) {
            MVPInjector.inject(context, this);
        }
    }

}
