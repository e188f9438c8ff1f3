/*
 * Shows an audio player as a bottom sheet inside an activity's CoordinatorLayout and connects it
 * to a bound PlayerBackgroundService. init or reuseInit inflates the sheet, binds the service
 * (retrying while the app is not yet in the foreground) and sets up the track-info and polling
 * helpers. Once the service connects, pending play requests run and a default live stream may
 * start. The service reports back through the IPlayerEventListener callbacks, which are forwarded
 * to the player view through the MVP event emitter and to RxJava subjects for other observers.
 * mBottomSheetState and mCurrentMediaScheme are shared across all of this: the first restores mini
 * or expanded view after reuse, the second blocks duplicate loads and drives live-stream polling.
 */
package de.cyvevia.framework.modules;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;

import com.google.android.exoplayer2.C;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.MDRBottomSheetBehavior;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.PlayerProperties;
import de.cyvevia.framework.logic.interfaces.IPlayerEventListener;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.IStream;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.models.IAudioPlayerProperties;
import de.cyvevia.framework.modules.models.PlayingStates;
import de.cyvevia.framework.observer.AudioEventObserver;
import de.cyvevia.framework.observer.BottomSheetCallbackHandler;
import de.cyvevia.framework.presenter.events.IPlayerEvents;
import de.cyvevia.framework.services.PlayerBackgroundService;
import de.cyvevia.framework.services.PlayerBackgroundServiceHelper;
import de.cyvevia.framework.ui.fragments.PlayerFragment;
import de.cyvevia.framework.util.AudioPlayerState;
import de.cyvevia.framework.utils.AudioTrackInfoHelper;
import de.cyvevia.framework.utils.ChannelHelper;
import de.cyvevia.framework.utils.Constants;
import de.cyvevia.framework.utils.PlayerInflaterHelper;
import de.cyvevia.framework.utils.PlayerVariantHelper;
import de.cyvevia.framework.utils.TrackInfoPollingHandler;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("FieldCanBeLocal")
public class AudioPlayerModule implements
        IPlayerEventListener,
        IAudioPlayerModule
{


    /**
     * Acts only on a first init (not reuse) when the settings ask for the mini player on start. A
     * stored expanded state is kept; any other stored state becomes collapsed before the sheet is
     * shown.
     */
    @Override
    public void checkOpenPlayerOnStart()
    {
        if (!isReused && mSettingsModule.showMiniAudioPlayerOnStart())
        {
            if (mBottomSheetState != BottomSheetBehavior.STATE_EXPANDED)
            {
                mBottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
            }
            changeVisibility(true);
        }
    }

    /**
     * Receives bottom sheet state changes and slide offsets from the inflated player view and
     * mirrors them into view events, polling, track info and tracking params.
     */
    private class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback
    {
        @Override
        public void onStateChanged(View bottomSheet, int newState)
        {
            // When the player is not expandable, the start of a drag is forced straight back to
            // collapsed, so the sheet stays in mini mode.
            if (!mAudioPlayerProperties.isPlayerExpandable() && newState == BottomSheetBehavior.STATE_DRAGGING)
            {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            // Only the exact collapsed state counts as mini player; intermediate states such as
            // dragging or settling report false.
            mPlayerEvents.getEvents().setInMiniPlayer(BottomSheetBehavior.STATE_COLLAPSED == newState);
            if (mTrackInfoHelper != null)
            {
                mTrackInfoHelper.updateTrackInfo();
            }
            startStopPollingIfNeeded();
            // Only the stable expanded or collapsed states are stored, and only when they differ
            // from the stored one. A drag from collapsed through settling to expanded therefore
            // updates the tracking param once, with "true".
            if ((BottomSheetBehavior.STATE_EXPANDED == newState
                    || BottomSheetBehavior.STATE_COLLAPSED == newState)
                    && mBottomSheetState != newState)
            {
                mBottomSheetState = newState;
                if (mPlayerBackgroundService != null) mPlayerBackgroundService.updateTrackingParams("audio.player.expanded", String.valueOf(mBottomSheetState == BottomSheetBehavior.STATE_EXPANDED));
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset)
        {
            if (mBottomSheetBehavior != null && mBottomSheetCallbackHandler != null)
            {
                // The reference height is the peek height minus half the seek bar thumb. For
                // example, a 200 px peek and a 24 px thumb give 188.
                mBottomSheetCallbackHandler.onBottomSheetSlideOffsetChanged(slideOffset, mBottomSheetBehavior.getPeekHeight() - mSeekBarThumbSize / 2f);
            }
        }
    }

    private static final String TAG = AudioPlayerModule.class.getSimpleName();

    /**
     * Emitter through which every view update (content, progress, play state, errors) reaches the
     * attached IPlayerEvents implementation.
     */
    private final MVPEventEmitter<IPlayerEvents> mPlayerEvents = MVPEventEmitter.create(IPlayerEvents.class);
    @MVPInject
    private AudioEventObserver mAudioEventObserver;
    @MVPInject
    private IAudioPlayerProperties mAudioPlayerProperties;
    @MVPIncludeToState
    private String mCurrentLoadingId;
    private ObservableField<MediaScheme> mLiveStreamScheme = new ObservableField<>();
    @MVPInject
    private IDataModule mDataModule;
    /**
     * Assigned by internalInit; most sheet-related methods dereference it, so they require init or
     * reuseInit to have run first.
     */
    public MDRBottomSheetBehavior mBottomSheetBehavior;
    /**
     * Pixel size read in internalInit; half of it is subtracted from the peek height whenever a
     * slide offset is reported.
     */
    private int mSeekBarThumbSize;
    /**
     * Desired visible state applied whenever the sheet is shown. destroy copies the live sheet
     * state into it when no service connection exists, so a reused player can reopen in the same
     * mode.
     */
    private int mBottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
    private boolean mIsPlaying = false;
    /**
     * Gate for the automatic live-stream start. It is cleared after a live stream is started with
     * playback, set to true again by destroy and by a service disconnect, and recomputed by
     * internalInit.
     */
    private boolean mIsLiveStreamStartDesired = true;
    private boolean isReused = false;
    /**
     * Becomes true after the first loaded or selected audio. Later loads and selections call
     * onPlay explicitly only when it is already true, and the duplicate-load check in
     * prepareAudioPlayback also reads it.
     */
    private boolean mWasAlreadyStarted = false;
    /**
     * Null means nothing is loaded. A non-null value blocks the automatic live start, and content
     * mode 1 here marks live-stream audio for polling.
     */
    private MediaScheme mCurrentMediaScheme;
    /* Subjects */
    private Subject<Boolean> mServiceConnected = PublishSubject.create();
    /**
     * BehaviorSubject replays the latest media model to each new subscriber.
     */
    private Subject<IMediaModel> mMediaModel = BehaviorSubject.create();
    /**
     * BehaviorSubject; new subscribers immediately get the last playing state.
     */
    private Subject<PlayingStates> mPlayingStatesBehaviorSubject = BehaviorSubject.create();
    /**
     * BehaviorSubject; new subscribers immediately get the last visibility set by
     * changeVisibility.
     */
    private Subject<Boolean> mIsPlayerVisible = BehaviorSubject.create();
    /* Injections */
    @MVPInject
    private PlayerVariantHelper mPlayerVariantHelper;
    @MVPInject
    private ISettingsModule mSettingsModule;
    @MVPInject
    private BottomSheetCallbackHandler mBottomSheetCallbackHandler;

    private AudioTrackInfoHelper mTrackInfoHelper;
    private TrackInfoPollingHandler mPollingHandler;
    private ServiceConnection mServiceConnection;
    private PlayerBackgroundService mPlayerBackgroundService;
    private Context mContext;
    private AudioPlayerState mAudioPlayerState;

    public AudioPlayerModule()
    {
    }

    public AudioPlayerModule(Context context)
    {
        mContext = context;
        MVPInjector.inject(context, this);
    }

    @Override
    public AudioPlayerState getAudioPlayerState()
    {
        return mAudioPlayerState;
    }

    /**
     * Fresh start: not reused, so internalInit may show the player. The service is normally not
     * bound yet, so the live-stream call here often does nothing; onServiceConnected repeats the
     * same call once binding completes.
     */
    @Override
    public void init(Activity activity, CoordinatorLayout coordinatorLayout)
    {
        isReused = false;
        internalInit(activity, coordinatorLayout);

        startLiveStreamIfNeeded(
                activity.getResources().getBoolean(R.bool.live_stream_auto_start_on_app_start),
                getDefaultChannel(activity));
    }

    @Override
    public void reuseInit(Activity activity, CoordinatorLayout coordinatorLayout)
    {
        reuseInit(activity, coordinatorLayout, false);
    }

    /**
     * Reuse path: no live-stream start is attempted here. forceRecreateBottomSheet makes the
     * inflater build new views instead of reusing existing ones.
     */
    @Override
    public void reuseInit(Activity activity, CoordinatorLayout coordinatorLayout, boolean forceRecreateBottomSheet)
    {
        isReused = true;
        internalInit(activity, coordinatorLayout, forceRecreateBottomSheet);
    }

    @Override
    public String getCurrentLoadingId()
    {
        return mCurrentLoadingId;
    }

    @Override
    public void setCurrentLoadingId(String currentLoadingId)
    {
        mCurrentLoadingId = currentLoadingId;
    }

    public boolean isReused()
    {
        return isReused;
    }

    /**
     * can be null if service is not loaded yet
     */
    public PlayerBackgroundService getPlayerBackgroundService()
    {
        return mPlayerBackgroundService;
    }

    /**
     * destroy player and release resources so that player can be reused with another activity
     */
    @Override
    public void destroy(Context context)
    {

        if (mServiceConnection != null)
        {
            PlayerBackgroundServiceHelper.unbindAudioPlayerService(context, mServiceConnection);
            mPollingHandler.stopPolling();
            mServiceConnection = null;
            mCurrentMediaScheme = null;
        } else
        {
            mBottomSheetState = mBottomSheetBehavior.getState();
        }
        mIsLiveStreamStartDesired = true;
    }

    /**
     * With a bound service, playback is prepared at once. Otherwise the request waits for the
     * first mServiceConnected value; map plus subscribe only runs the side effect, and it proceeds
     * only when that value is true.
     */
    @Override
    public void play(final MediaScheme mediaScheme, final boolean openInFullscreen, final Map<String, String> extraTrackingParams)
    {
        if (mPlayerBackgroundService != null)
        {
            prepareAudioPlayback(mediaScheme, true, openInFullscreen, extraTrackingParams);
        } else
        {
            mServiceConnected.take(1).map(connected -> {
                if (connected)
                {
                    prepareAudioPlayback(mediaScheme, true, openInFullscreen, extraTrackingParams);
                }
                return true;
            }).subscribe();
        }
    }

    /**
     * preparePlayback false (used for a silent live-stream preload) leaves autoplay untouched.
     * Otherwise autoplay is enabled when nothing is loaded yet or the sheet is not expanded.
     */
    private void prepareAudioPlayback(MediaScheme mediaScheme, boolean preparePlayback, boolean openInFullscreen, Map<String, String> extraTrackingParams)
    {

        if (preparePlayback && mPlayerBackgroundService != null)
        {
            if (mCurrentMediaScheme == null || mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
            {
                mPlayerBackgroundService.setShouldAutoPlay(true);
            }
        }

        // A caller-supplied map is modified in place; null is replaced by a new map.
        Map<String, String> trackingParams = extraTrackingParams;
        if (trackingParams == null)
        {
            trackingParams = new HashMap<>();
        }
        trackingParams.put("audio.type", String.valueOf(mediaScheme.getContentMode()));
        trackingParams.put("audio.player.expanded", String.valueOf(mBottomSheetState == BottomSheetBehavior.STATE_EXPANDED));
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.setExtraTrackingParams(trackingParams);
        }

        // Skips reloading the same content id when its content mode is neither 0 nor 4 and
        // playback has not started yet. Example: current (2, "a") and new (2, "a") with
        // mWasAlreadyStarted false returns here; once started, the same id loads again. The
        // tracking params above are already sent before this return.
        if (mediaScheme.getContentMode() != 0
                && mediaScheme.getContentMode() != 4
                && mCurrentMediaScheme != null
                && mCurrentMediaScheme.getContentId() != null
                && mCurrentMediaScheme.getContentId().equals(mediaScheme.getContentId())
                && !mWasAlreadyStarted)
        {
            return;
        }

        if (mTrackInfoHelper != null)
        {
            mTrackInfoHelper.clear();
        }
// force player to fullscreen
        if (openInFullscreen && mContext.getResources().getBoolean(R.bool.open_player_as_maxi_if_explicitly_started_by_user)
                && BottomSheetBehavior.STATE_EXPANDED != mBottomSheetBehavior.getState()
                && mPlayerBackgroundService != null)
        {

            mBottomSheetState = BottomSheetBehavior.STATE_EXPANDED;
            trackingParams.put("audio.player.expanded", String.valueOf(mBottomSheetState == BottomSheetBehavior.STATE_EXPANDED));
            mPlayerBackgroundService.setExtraTrackingParams(trackingParams);

        } else
        {
            // A sheet that is expanded or settling keeps its stored desired state; any other state
            // resets the desired state to collapsed.
            if (mBottomSheetBehavior != null && (
                    BottomSheetBehavior.STATE_EXPANDED == mBottomSheetBehavior.getState()
                            || BottomSheetBehavior.STATE_SETTLING == mBottomSheetBehavior.getState()
            )
             )
            {
                // keep the current sheet state
            } else
            {
                mBottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
            }

        }

        // The scheme is stored before the content is pushed, so callbacks triggered by the service
        // already see the new scheme.
        mCurrentMediaScheme = mediaScheme;
        setContentModel(mediaScheme);
        mediaScheme.getContextUrl();
        // Without fullscreen, the observer receives a play event followed immediately by a pause
        // event.
        mAudioEventObserver.onAudioPlayEvent();

        if (!openInFullscreen)
        {
            mAudioEventObserver.onAudioPauseEvent();
        }
    }

    @Override
    public void onPodcastListLoaded()
    {
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.refreshNotification(null);
        }
    }


    /**
     * If the service holds no audio models but a scheme is remembered, the scheme is re-sent to
     * the view; otherwise the service runs its own check.
     */
    @Override
    public void checkForPlayingAudio()
    {
        if (mPlayerBackgroundService != null)
        {
            if (mPlayerBackgroundService.getAudioModels().isEmpty() && mCurrentMediaScheme != null)
            {
                mPlayerEvents.getEvents().setContentModel(mCurrentMediaScheme);
            } else
            {
                mPlayerBackgroundService.checkForPlayingAudio();
            }
        }
    }

    /**
     * Does nothing until the service is bound. The feature counts as active when the config asks
     * to show the player on startup, otherwise the user setting decides. A start also needs a
     * channel with a non-empty id and no loaded scheme.
     */
    public void startLiveStreamIfNeeded(boolean startPlaying, IStream channel)
    {
        if (mPlayerBackgroundService != null)
        {
            IConfig config = mDataModule.getConfigLogic().getConfig(false);
            boolean isPlayerFeatureActive;
            if (config != null && config.showPlayerOnStartup())
            {
                isPlayerFeatureActive = true;
            } else
            {
                isPlayerFeatureActive = mSettingsModule.showMiniAudioPlayerOnStart();
            }

            boolean isChannelAvailable = (channel != null && !TextUtils.isEmpty(channel.getId()));

            // only start live if not overridden by content model
            if (isPlayerFeatureActive && mIsLiveStreamStartDesired && isChannelAvailable && mCurrentMediaScheme == null)
            {
                // Content mode 1 is the mode isLiveStreamAudio treats as live.
                MediaScheme mediaScheme = new MediaScheme(1, channel.getId());
                if (startPlaying)
                {
                    // The service is bound here, so play runs prepareAudioPlayback synchronously;
                    // the setShouldAutoPlay calls below therefore override the value set inside
                    // it.
                    play(mediaScheme, false, null);
                    if (mContext != null)
                    {
                        mPlayerBackgroundService.setShouldAutoPlay(mContext.getResources().getBoolean(R.bool.start_audio_stream_on_app_start_if_set_in_settings));
                    } else
                    {
                        mPlayerBackgroundService.setShouldAutoPlay(true);
                    }
                    mIsLiveStreamStartDesired = false;
                } else
                {
                    // Loads the live scheme without playing it. The gate stays set, but the now
                    // non-null mCurrentMediaScheme blocks a repeat start.
                    mPlayerBackgroundService.setShouldAutoPlay(false);
                    prepareAudioPlayback(mediaScheme, false, false, null);
                }
            }
        }
    }

    /**
     * Adds the model and starts playback with C.TIME_UNSET as the start position. An explicit
     * onPlay is added only for later loads, when the resource allows it and the sheet is not
     * expanded. The player is then shown in its stored state.
     */
    @Override
    public void onAudioLoaded(IMediaModel audioModel)
    {
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.addSingleAudioModel(audioModel);
            // unset start position
            mPlayerBackgroundService.startPlayback(C.TIME_UNSET);
            if (mWasAlreadyStarted
                    && mContext.getResources().getBoolean(R.bool.start_audio_on_new_load)
                    && mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED

            )
            {
                mPlayerBackgroundService.onPlay();
            }
            changeVisibility(true);
            mWasAlreadyStarted = true;
        }
    }

    @Override
    public void onAudioPlaylistLoaded(List<? extends IMediaModel> audioModels)
    {
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.addAudioModels(audioModels);
        }
    }


    @Override
    public void togglePlayerExpandState()
    {
        togglePlayerViewState();
    }

    @Override
    public void expandPlayer()
    {
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
        {
            setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public boolean isExpanded()
    {
        return (BottomSheetBehavior.STATE_EXPANDED == mBottomSheetBehavior.getState());
    }

    @Override
    public void onChangePlaybackSpeedClick(float speed)
    {
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.changePlaybackSpeed(speed);
        }
    }

    /**
     * mIsPlaying holds the last playWhenReady reported by the service, so the observer event names
     * the action about to happen. Going from paused to playing on a live stream starts polling if
     * none is running.
     */
    @Override
    public void onPlayPauseClick()
    {
        if (mPlayerBackgroundService == null)
        {
            return;
        }

        if (mIsPlaying)
        {
            mAudioEventObserver.onAudioPauseEvent();
        } else
        {
            mAudioEventObserver.onAudioPlayEvent();
        }
        mPlayerBackgroundService.setShouldAutoPlay(true);
        if (!mIsPlaying && isLiveStreamAudio() && !mPollingHandler.hasPollingRunnable())
        {
            mPollingHandler.startPolling();
        }
        mPlayerBackgroundService.onPlayPause();
    }

    @Override
    public void onNextAudioItem()
    {
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.next(true);
        }
    }

    /**
     * The long cast happens before the multiplication, so the product is computed in long: 90
     * becomes 90000.
     */
    @Override
    public void onChangeProgress(int progress, boolean changeFromUser)
    {
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.setSeekPosition((long) progress * 1000, false, changeFromUser);
        }
    }

    @Override
    public void onPreviousAudioItem()
    {
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.previous(true);
        }
    }

    /**
     * Relative seek of Constants.SEEK_MILLISECONDS; seekBackward below passes the negated value.
     */
    @Override
    public void seekForward()
    {
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.setSeekPosition(Constants.SEEK_MILLISECONDS, true, true);
        }
    }

    @Override
    public void seekBackward()
    {
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.setSeekPosition(-Constants.SEEK_MILLISECONDS, true, true);
        }
    }

    /**
     * Same auto-play rule as onAudioLoaded, minus the resource check: only a selection after the
     * first one calls onPlay, and only while the sheet is not expanded.
     */
    @Override
    public void onAudioSelected(final String contentId)
    {
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.onAudioSelected(contentId);
            if (mWasAlreadyStarted && mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
            {
                mPlayerBackgroundService.onPlay();
            }
            mWasAlreadyStarted = true;
        }
    }

    @Override
    public BottomSheetBehavior getBottomSheetBehavior()
    {
        return mBottomSheetBehavior;
    }

    @Override
    public void onCloseClick()
    {
        stopPlayer();
    }

    @Override
    public boolean isPlaying()
    {
        return mIsPlaying;
    }

    private void internalInit(Activity activity, CoordinatorLayout coordinatorLayout)
    {
        internalInit(activity, coordinatorLayout, false);
    }

    // forceRebuild = player view is going to be created again So we skip the reusing views logic
    private void internalInit(Activity activity, CoordinatorLayout coordinatorLayout, boolean forceRebuild)
    {
        // Read on every init, because the activity and its resources may differ between reuses.
        mSeekBarThumbSize = coordinatorLayout.getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_size);

        boolean displayPlayerOnStart;
        // On reuse, or with the setting off, the player is shown only if the service already
        // reports an active player; otherwise it is always shown.
        if (isReused || !mSettingsModule.showMiniAudioPlayerOnStart())
        {
            displayPlayerOnStart = mPlayerBackgroundService != null && mPlayerBackgroundService.isPlayerActive();
        } else
        {
            displayPlayerOnStart = true;
        }
        // A live stream may start automatically only if the player is shown and nothing is loaded
        // yet.
        mIsLiveStreamStartDesired = displayPlayerOnStart && mCurrentMediaScheme == null;

        // Initial slide offset: -1 when hidden, 0 when the stored state is collapsed, 1 otherwise.
        // Example: shown with a stored expanded state gives 1f.
        float offset = displayPlayerOnStart ? mBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED ? 0f : 1f : -1f;

        // Existing views are reused only when this is a reuse and no rebuild is forced.
        mBottomSheetBehavior = PlayerInflaterHelper.inflatePlayerView(this, activity, coordinatorLayout, new BottomSheetCallback(), offset, isReused && !forceRebuild);
        changeVisibility(displayPlayerOnStart);
        createPlayerService(activity.getApplicationContext());

        // Both helpers survive reuse. The track helper is re-pointed at the emitter, and the
        // polling handler keeps the activity from the init that created it.
        if (mTrackInfoHelper == null)
        {
            mTrackInfoHelper = new AudioTrackInfoHelper(mPlayerEvents);
        } else
        {
            mTrackInfoHelper.setPlayerEvents(mPlayerEvents);
        }
        if (mPollingHandler == null)
        {
            mPollingHandler = new TrackInfoPollingHandler(activity, mTrackInfoHelper);
        }

    }

    private void createPlayerService(Context context)
    {
        createPlayerServiceInternal(context, 0);
    }

    /**
     * Gives up once tries exceeds 3. At most four foreground checks run, 300 ms apart; if the app
     * is still in the background after the last one, no binding happens.
     */
    private void createPlayerServiceInternal(final Context context, final int tries)
    {
        if (tries > 3)
        {
            return;
        }
        // retry later while the app process is not yet in the foreground
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
        {
            // Only above API level 26. The first running process entry is compared with
            // IMPORTANCE_FOREGROUND; larger importance values mean less important than foreground.
            ActivityManager activityManager = context.getSystemService(ActivityManager.class);
            if (activityManager != null)
            {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
                if (runningAppProcessInfos != null
                        && !runningAppProcessInfos.isEmpty()
                        && runningAppProcessInfos.get(0).importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> createPlayerServiceInternal(context, tries + 1), 300L);
                    return;
                }
            }
        }

        // Binds only when no connection exists; destroy clears it, so the next init binds again.
        if (mServiceConnection == null)
        {
            mServiceConnection = new ServiceConnection()
            {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service)
                {
                    // Order matters: the service reference is stored before waiting play requests
                    // are released, then polling and the listener are wired, and finally the live
                    // stream may start with a usable service.
                    PlayerBackgroundService.ServiceBinder binder = (PlayerBackgroundService.ServiceBinder) service;
                    mPlayerBackgroundService = binder.getService();
                    mServiceConnected.onNext(true);
                    mPollingHandler.setCurrentTitleChangeCallback(mPlayerBackgroundService);
                    mPlayerBackgroundService.setPlayerEventListener(AudioPlayerModule.this);
                    startLiveStreamIfNeeded(context.getResources().getBoolean(R.bool.live_stream_auto_start_on_app_start),
                            getDefaultChannel(context));
                }

                @Override
                public void onServiceDisconnected(ComponentName name)
                {
                    // Drops the service and its wiring and allows the automatic live start again
                    // for the next connection.
                    mPlayerBackgroundService.setPlayerEventListener(null);
                    mPlayerBackgroundService = null;
                    mPollingHandler.setCurrentTitleChangeCallback(null);
                    mIsLiveStreamStartDesired = true;
                }

            };
            PlayerBackgroundServiceHelper.bindAudioPlayerService(context, mServiceConnection);
        }
    }

    /**
     * Returns null when no config is loaded; otherwise ChannelHelper picks the default from the
     * configured streams.
     */
    private IStream getDefaultChannel(Context context)
    {
        IConfig config = mDataModule.getConfigLogic().getConfig(false);
        if (config == null)
        {
            return null;
        }
        return ChannelHelper.getChannelDefault(config.getStreams());
    }

    /**
     * The sheet is hideable only while hidden, so a visible sheet cannot be swiped away.
     * setHideable runs before the state change because BottomSheetBehavior will not take the
     * hidden state on a non-hideable sheet. Showing applies the stored desired state.
     */
    private void changeVisibility(boolean visible)
    {
        mBottomSheetBehavior.setHideable(!visible);
        mIsPlayerVisible.onNext(visible);
        setBottomSheetState(visible ? mBottomSheetState : BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Any state other than collapsed, including expanded or hidden, goes to collapsed.
     */
    private void togglePlayerViewState()
    {
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
        {
            setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
        } else
        {
            setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Stops polling and forgets the content, so the next load counts as a first start. The sheet
     * is collapsed before it is hidden, while mBottomSheetState itself stays unchanged.
     */
    private void stopPlayer()
    {
        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.dismissPlayer();
        }
        mPollingHandler.stopPolling();
        mWasAlreadyStarted = false;
        mCurrentMediaScheme = null;
        setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
        changeVisibility(false);
        mPlayingStatesBehaviorSubject.onNext(PlayingStates.STOPED);
    }

    /**
     * The view always gets the scheme; the service gets it only when it is bound.
     */
    private void setContentModel(MediaScheme mediaScheme)
    {
        mPlayerEvents.getEvents().setContentModel(mediaScheme);

        if (mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.setContentModel(mediaScheme);
        }
    }

    public void setAudioContent(IMediaModel mediaModel)
    {
        mPlayerEvents.getEvents().populatePlayerView(mediaModel);
    }

    @Override
    public boolean isLiveStreamAudio()
    {
        // Only content mode 1 counts as live; null means not live.
        return mCurrentMediaScheme != null && 1 == mCurrentMediaScheme.getContentMode();
    }

    /**
     * Polls while expanded, or always for player variants 0 and 3. It stops only when collapsed
     * with any other variant; dragging or settling leave polling as it is.
     */
    private void startStopPollingIfNeeded()
    {
        if (!isLiveStreamAudio())
        {
            // no need to poll for non-live-stream data
            return;
        }

        if (BottomSheetBehavior.STATE_EXPANDED == mBottomSheetBehavior.getState()
                || mPlayerVariantHelper.getPlayerVariant() == 0
                || 3 == mPlayerVariantHelper.getPlayerVariant())
        {
            mPollingHandler.startPolling();
        } else if (BottomSheetBehavior.STATE_COLLAPSED == mBottomSheetBehavior.getState())
        {
            mPollingHandler.stopPolling();
        }
    }

    /**
     * Reports the target offset before moving the sheet, using the same mapping as internalInit:
     * expanded 1, collapsed 0, anything else -1.
     */
    private void setBottomSheetState(int bottomSheetState)
    {
        if (mBottomSheetBehavior == null)
        {
            return;
        }

        if (mBottomSheetCallbackHandler != null)
        {
            float slideOffset;
            switch (bottomSheetState)
            {
                case BottomSheetBehavior.STATE_EXPANDED:
                    slideOffset = 1f;
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    slideOffset = 0f;
                    break;
                default:
                    slideOffset = -1f;
            }
            mBottomSheetCallbackHandler.onBottomSheetSlideOffsetChanged(slideOffset, mBottomSheetBehavior.getPeekHeight() - mSeekBarThumbSize / 2f);
        }
        mBottomSheetBehavior.setState(bottomSheetState);
    }

    /**
     * Updates track info and the view, then resets polling for the new item.
     */
    @Override
    public void onAudioModelChanged(IMediaModel currentAudioModel)
    {
    	    mTrackInfoHelper.setCurrentMediaContent(currentAudioModel.getMediaContent());
        setAudioContent(currentAudioModel);
        mPollingHandler.clearPolling();

        if (mCurrentMediaScheme != null)
        {
            // The scheme is rebuilt with the new item's id but the same mode and container, so the
            // duplicate check in prepareAudioPlayback compares against the item actually playing.
            mCurrentMediaScheme = new MediaScheme(mCurrentMediaScheme.getContentMode(), currentAudioModel.getSophoraId(),
                    mCurrentMediaScheme.getContentContainerId());

        }

        if (isLiveStreamAudio())
        {
            mPollingHandler.preparePolling(currentAudioModel.getMediaContent());
            startStopPollingIfNeeded();
        }

        // Uses the stored desired state rather than the live sheet state to decide on a track info
        // refresh.
        if (BottomSheetBehavior.STATE_COLLAPSED == mBottomSheetState)
        {
            if (mTrackInfoHelper != null)
            {
                mTrackInfoHelper.updateTrackInfo();
            }
        }

        mMediaModel.onNext(currentAudioModel);
    }

    /**
     * PAUSED is emitted in every case; the service is paused and the observer notified only while
     * playing with a bound service.
     */
    @Override
    public void pause()
    {
        mPlayingStatesBehaviorSubject.onNext(PlayingStates.PAUSED);
        if (mIsPlaying && mPlayerBackgroundService != null)
        {
            mPlayerBackgroundService.onInternalPause();
            mAudioEventObserver.onAudioPauseEvent();
        }
    }

    /**
     * Stores playWhenReady first, because onPlayPauseClick and pause read it. Buffering maps to
     * BUFFERING. Ready, idle and ended map to PLAYING or PAUSED by playWhenReady; for example,
     * READY with playWhenReady false emits PAUSED and then calls onPlayerReady.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, AudioPlayerState audioPlayerState)
    {
        mIsPlaying = playWhenReady;
        mPlayerEvents.getEvents().setPlayState(playWhenReady);
        if (mTrackInfoHelper != null && isLiveStreamAudio())
        {
            mTrackInfoHelper.updateTrackInfoTitles();
        }
        Log.d(TAG, "Player state: " + audioPlayerState);
        mAudioPlayerState = audioPlayerState;
        switch (audioPlayerState)
        {
            case STATE_BUFFERING:
                mPlayingStatesBehaviorSubject.onNext(PlayingStates.BUFFERING);
                mPlayerEvents.getEvents().onPlayerBuffering();
                break;
            case STATE_READY:
            case STATE_IDLE:
            case STATE_ENDED:
                if (audioPlayerState == AudioPlayerState.STATE_READY)
                {
                    mPlayingStatesBehaviorSubject.onNext(playWhenReady ? PlayingStates.PLAYING : PlayingStates.PAUSED);
                    mPlayerEvents.getEvents().onPlayerReady();
                } else if (audioPlayerState == AudioPlayerState.STATE_IDLE || audioPlayerState == AudioPlayerState.STATE_ENDED)
                {
                    mPlayingStatesBehaviorSubject.onNext(playWhenReady ? PlayingStates.PLAYING : PlayingStates.PAUSED);
                    mPlayerEvents.getEvents().onPlayerIdle();
                    break;
                }
        }
    }


    @Override
    public void onProgressChanged(long progress, long duration)
    {
        mPlayerEvents.getEvents().setProgress(progress, duration);
    }

    @Override
    public void onPlaybackSpeedChange(float speed)
    {
        mPlayerEvents.getEvents().setPlaybackSpeed(speed);
    }

    @Override
    public void onError(Throwable throwable)
    {
        mPlayerEvents.getEvents().onError();
    }

    @Override
    public void onGeoBlockedError()
    {
        mPlayerEvents.getEvents().onGeoBlockedMediaError();
    }

    @Override
    public void onPlayerIdle()
    {
        mPlayerEvents.getEvents().onPlayerIdle();
    }

    @Override
    public void onCastStateChanged(CastState castState, String deviceName)
    {
        mPlayerEvents.getEvents().onCastStateChanged(castState, deviceName);
    }

    /**
     * Clears the state before notifying the observer (pause, then closed) and hiding the player
     * through stopPlayer.
     */
    @Override
    public void onDismiss()
    {
        mCurrentMediaScheme = null;
        mWasAlreadyStarted = false;
        mAudioEventObserver.onAudioPauseEvent();
        mAudioEventObserver.onAudioPlayerClosed();
        stopPlayer();
    }

    /**
     * Treated like a full destroy, releasing the service connection.
     */
    @Override
    public void onTaskRemoved(Context context)
    {
        destroy(context);
    }

    /**
     * Passes the current scheme along so the view can restore itself; live streams also force a
     * track info refresh.
     */
    @Override
    public void restorePlayerState(PlayerProperties playerProperties, IMediaModel audioModel)
    {
        mPlayerEvents.getEvents().restorePlayerState(playerProperties, audioModel, mCurrentMediaScheme);
        if (mTrackInfoHelper != null && isLiveStreamAudio())
        {
            mTrackInfoHelper.updateTrackInfo(true);
        }
    }

    /**
     * Forwards to the service, so the service must already be bound.
     */
    @Override
    public void onGoToTrackListClicked()
    {
        mPlayerBackgroundService.onGoToTrackListClicked();
    }

    @Override
    public void onAdditionalPodCastContentClick()
    {
        mPlayerBackgroundService.onAdditionalPodCastContentClick();
    }

    @Override
    public ObservableField<MediaScheme> getLiveStreamScheme()
    {
        return mLiveStreamScheme;
    }

    /**
     * Replaces the held reference; getLiveStreamScheme then returns this same object.
     */
    @Override
    public void setLiveStreamScheme(ObservableField<MediaScheme> scheme)
    {
        mLiveStreamScheme = scheme;
    }

    @Override
    public boolean isWasAlreadyStarted()
    {
        return mWasAlreadyStarted;
    }

    @Override
    public void setWasAlreadyStarted(boolean wasAlreadyStarted)
    {
        mWasAlreadyStarted = wasAlreadyStarted;
    }

    public PlayerFragment createPlayerFragment(float peekHeight)
    {
        return PlayerFragment.getInstance(peekHeight);
    }

    /**
     * The subjects are exposed typed as Observable. The behavior subjects replay their latest
     * value to each new subscriber.
     */
    @Override
    public Observable<IMediaModel> getMediaModel()
    {
        return mMediaModel;
    }

    @Override
    public Observable<PlayingStates> getPlaying()
    {
        return mPlayingStatesBehaviorSubject;
    }

    @Override
    public Observable<Boolean> isPlayerVisible()
    {
        return mIsPlayerVisible;
    }

    @Override
    public MediaScheme getCurrentMediaScheme()
    {
        return mCurrentMediaScheme;
    }
}
