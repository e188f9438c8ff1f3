/*
 * Drives the audio player screen, both maxi and mini, through data-binding observables that
 * layouts bind to. The audio module reports state through callbacks such as setContentModel,
 * populatePlayerView, setProgress and onTrackInfoChanged, and the presenter writes it into
 * AudioPresenterModel, ChannelPresenterHelper and PlayerContentPresenterHelper. A new item goes
 * setContentModel → loadAudioData → background fetch → onSingleAudioLoaded, which branches on the
 * content mode to fill the per-mode copies: mMediaModel, the download URL and the channel label.
 * For mode 4 it also fetches the container's episode list. User actions such as controls, seek
 * bar, channel swipes, episode taps, votes, share and close go to mAudioPlayerModule, which calls
 * back into this presenter. Injected members exist only after onPresenterCreated; onDestroy
 * disposes the playing subscription, pending vote timers, the live progress helper and the
 * observer registration.
 */
package de.cyvevia.framework.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.renvivex.mvplib.presenter.MVPPresenter;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.enums.PlayerControlType;
import de.cyvevia.framework.events.IVideoPlayerEvents;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.PlayerProperties;
import de.cyvevia.framework.logic.interfaces.IScreenOnEvents;
import de.cyvevia.framework.logic.models.MediaModel;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.IStream;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.models.media.IVoteResult;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.ISharingModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.observer.AudioEventObserver;
import de.cyvevia.framework.observer.IAudioEventObserver;
import de.cyvevia.framework.presenter.events.IChannelItemEvents;
import de.cyvevia.framework.presenter.events.IPlayerEvents;
import de.cyvevia.framework.presenter.events.IPlayerOpenCloseEvents;
import de.cyvevia.framework.presenter.events.IPodCastItemEvents;
import de.cyvevia.framework.presenter.events.ITrackListChangedEvent;
import de.cyvevia.framework.presenter.models.APlayerContentItemPresenter;
import de.cyvevia.framework.presenter.models.AudioPresenterModel;
import de.cyvevia.framework.presenter.models.ChannelContentPresenter;
import de.cyvevia.framework.presenter.models.ChannelPresenter;
import de.cyvevia.framework.presenter.models.ChannelPresenterHelper;
import de.cyvevia.framework.presenter.models.MoreChartsItemPresenter;
import de.cyvevia.framework.presenter.models.PlayerContentPresenterHelper;
import de.cyvevia.framework.presenter.models.PodCastItemPresenter;
import de.cyvevia.framework.presenter.models.PodCastLastItemPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.fragments.ChartsFragment;
import de.cyvevia.framework.util.AudioPlayerState;
import de.cyvevia.framework.util.ConnectivityHelper;
import de.cyvevia.framework.utils.ChannelHelper;
import de.cyvevia.framework.utils.Constants;
import de.cyvevia.framework.utils.DialogHelper;
import de.cyvevia.framework.utils.ILiveStreamProgressCallback;
import de.cyvevia.framework.utils.ImageUtils;
import de.cyvevia.framework.utils.LiveStreamProgressHelper;
import de.cyvevia.framework.utils.PlayerVariantHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Presenter to manage the MaxiPlayer. The presenter manages the required screen elements of the
 * player and also the tracks of the audio files and the title list. This presenter currently also
 * manages the mini player, so changes to the mini player can probably cause a change to this
 * presenter.
 */
public class PlayerPresenter extends MVPPresenter implements
        IPlayerEvents, IPodCastItemEvents, IChannelItemEvents, ILiveStreamProgressCallback,
        IScreenOnEvents, ITrackListChangedEvent, IVideoPlayerEvents, IAudioEventObserver,
        MoreChartsItemPresenter.IMoreChartsCallback {
    
    private static final String TAG = PlayerPresenter.class.getSimpleName();
    private static final String ERROR_INJECTING_SHARING = "error injecting sharing module";
    private static final String ERROR_INJECTING_TRACKING = "error injecting tracking module";
    /**
     * Sent as the channel argument of every vote request in onVoteClicked; unlike the other
     * constants it is an instance field.
     */
    private final String CHANNEL_ID = "3";

    /**
     * Task keys passed to doInBackground. destroyLoader(LOAD_AUDIO_TASK) is called before each new
     * audio fetch in loadAudioData.
     */
    private static final int LOAD_AUDIO_TASK = 0;
    private static final int LOAD_PLAY_LIST_TASK = 1;
    private static final int POST_VOTE_TASK = 2;

    /**
     * Header height divided by width. setPlayerDimensions overwrites this shared static with the
     * dimen resource value when that value is non-zero. updateMaxToolBarHeight, getLeftColumnWidth
     * and every other instance then read the new value.
     */
    public static float HEIGHT_TO_WIDTH_ASPECT_RATIO_16_TO_9 = 0.5625f;


    private static final int PAGE_SIZE = 10;

    /**
     * Tracking type values. trackAudioLoaded joins one of the first three with "mini" or "maxi";
     * for example, a live stream in the maxi player gives "livestreammaxi".
     */
    private static final String TRACKING_TYPE_VALUE_LIVESTREAM = "livestream";
    private static final String TRACKING_TYPE_VALUE_PODCAST = "podcast";
    private static final String TRACKING_TYPE_VALUE_ONDEMAND = "ondemand";
    private static final String TRACKING_TYPE_PLAYER_MAXI = "maxi";
    private static final String TRACKING_TYPE_PLAYER_MINI = "mini";

    public ObservableFloat mOffset = new ObservableFloat(0);
    /**
     * Filled by MVPInjector.inject in onPresenterCreated. getLiveStreamScheme and most handlers
     * use it without a null check, so they must not run before that injection.
     */
    @MVPInject
    public IAudioPlayerModule mAudioPlayerModule;
    /**
     * Assigned from outside. A successful vote shows the charts dialog only when this is non-null.
     */
    public FragmentManager mChildFragmentManager;
    /**
     * Bound view model for titles, image, progress, play state, playback speed and content mode,
     * kept across state restore. Nearly every method reads it through get() and skips its work
     * when it is null.
     */
    @MVPIncludeToState
    public final ObservableField<AudioPresenterModel> mAudioPresenterModel =
            new ObservableField<>(new AudioPresenterModel());
    public final ObservableField<ChannelPresenterHelper> mChannelPresenterHelper =
            new ObservableField<>(new ChannelPresenterHelper());
    public final ObservableField<PlayerContentPresenterHelper> mPlayerContentPresenterHelper =
            new ObservableField<>(new PlayerContentPresenterHelper());
    @MVPIncludeToState
    public final ObservableFloat mCollapsingToolbarHeight =
            new ObservableFloat(0.0f);
    @MVPIncludeToState
    public final ObservableFloat mMaxCollapsingToolbarHeight =
            new ObservableFloat(0.0f);
    /**
     * Landscape column widths in pixels. setPlayerDimensions sets the left one from
     * getLeftColumnWidth and gives the right one the rest of the screen width.
     */
    public final ObservableFloat mLeftBarWidth =
            new ObservableFloat();
    public final ObservableFloat mRightBarWidth =
            new ObservableFloat();
    /**
     * Together with mIsAdditionalPodCastMediaModelsLoaded, decides whether a tap on the
     * additional-episodes button fetches the list or only shows the cached one. Both reset when
     * the episode container changes or a fetch fails.
     */
    @MVPIncludeToState
    public final ObservableBoolean mIsAdditionalPodCastsButtonClicked =
            new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableBoolean mDemandPlayerVisible =
            new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableBoolean mIsAdditionalPodCastMediaModelsLoaded =
            new ObservableBoolean(false);
    @MVPInject
    private IDataModule mDataModel;
    @MVPInject
    private PlayerVariantHelper mPlayerVariantHelper;
    @MVPInject
    private ITrackingModule mTrackingModule;
    /**
     * While true, handlePlayPauseClick ignores play/pause taps. onResume, onPlayerReady,
     * onPlayerBuffering and onPlayerIdle keep it in step with the module.
     */
    @MVPIncludeToState
    public final ObservableBoolean mIsPlayerBuffering =
            new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableFloat mPlayerControlAlpha
            = new ObservableFloat();
    /**
     * Last live track reported by onTrackInfoChanged. A change of its title opens a new voting
     * window, and onVoteClicked votes for this track.
     */
    public final ObservableField<ITrackInfo> mCurrentTrack =
            new ObservableField<>();
    /**
     * True when the current track's title id equals the last successful up or down vote. While
     * either flag or mVoteInProgress is set, onVoteClicked sends nothing.
     */
    public final ObservableBoolean mVotedUpCurrentTrack = new ObservableBoolean(false);
    public final ObservableBoolean mVotedDownCurrentTrack = new ObservableBoolean(false);
    public final ObservableBoolean mVoteInProgress = new ObservableBoolean(false);
    @MVPIncludeToState
    public ObservableString mAudioDownLoadURL = new
            ObservableString();   //Hier eine Kopie des derzeitig URL zum Aktiven Audioobjekt
    @MVPIncludeToState
    public ObservableString mAudioChannel = new
            ObservableString();             //Derzeitiger Sender

    /**
     * Starts true. setPlayerDimensions uses it to choose the live-stream or podcast peek height
     * for the translation value.
     */
    @MVPIncludeToState
    public ObservableBoolean mIsLiveStream = new ObservableBoolean(true);
    /**
     * True when the module holds a live stream scheme whose value is non-null. onClose sets it
     * back to false.
     */
    @MVPIncludeToState
    public ObservableBoolean mIsLiveActive = new ObservableBoolean(false);
    /**
     * Layout variant for the on-demand info, 0 or 1, read from a resource in onPresenterCreated.
     */
    public ObservableInt mOnDemandInfoLayoutVariant = new ObservableInt();
    /**
     * Episodes of the current podcast container, set by onPodCastLoaded and reused by
     * loadPodCastList when it is non-empty and no reload is asked for.
     */
    public List<? extends IMediaModel> mAdditionalPodCastMediaModels = new ArrayList<>();
    /**
     * Half the difference between the mini and maxi peek heights, recomputed by
     * setPlayerDimensions.
     */
    public ObservableFloat mTranslationForDifferentMaxAndMiniPlayerSizes = new ObservableFloat();
    /**
     * Set when a votable track starts. It is cleared by the delayed runnable in onTrackInfoChanged
     * or when a non-votable track arrives.
     */
    public ObservableBoolean mIsVotable = new ObservableBoolean();
    private IMediaContent mIMediaContent;               //Kopie der IMediaContent akt. Audiostream
    private String mHighQuality;                       //Link zu der Hi Quality - Stream URL
    @MVPIncludeToState
    private boolean mIsSeekBarInTouchMode;
    /**
     * Subscription to the module's playing stream, disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Posts the end-of-voting runnables on the main thread; onDestroy removes all of them.
     */
    private final Handler mVotingHandler = new Handler(Looper.getMainLooper());

    /**
     * Stores only the activity, used for the keep-screen-on flag, and the voting callbacks.
     * Everything that needs a context waits for onPresenterCreated.
     */
    public PlayerPresenter(Activity activity, IVotingEvents votingEvents){
        mActivity = activity;
        mVotingEvents = votingEvents;
    }

    /**
     * Bindable, so notifyPropertyChanged(BR.liveStreamScheme) in setContentModel and onClose
     * refreshes views bound to it. It returns the module's field as is, which may be null.
     */
    @Bindable
    public ObservableField<MediaScheme> getLiveStreamScheme() {
        return mAudioPlayerModule.getLiveStreamScheme();
    }

    private String mPlayListUrl;               //Link zu der akt. PlayListe
    private String mPlayListChannel;            //Akt. Sender
    @MVPIncludeToState
    private boolean mPodCast;
    @MVPIncludeToState
    private boolean mLive;
    @MVPIncludeToState
    private boolean mOnDemand;
    /**
     * Created in onPresenterCreated and set to null in onDestroy. Later track callbacks check for
     * null before using it.
     */
    private LiveStreamProgressHelper mLiveStreamProgressHelper;
    /**
     * Copy of the active item, replaced by each audioXxx method and by populatePlayerView. The
     * share methods read it.
     */
    @MVPIncludeToState
    private MediaModel
            mMediaModel;  //Hier eine Kopie des derzeitig aktiven Audioobjekts
    @MVPInject
    private AudioEventObserver mAudioEventObserver;
    /**
     * Sharing and tracking are injected through separate holders, so a failing injection leaves
     * only that module null instead of aborting onPresenterCreated.
     */
    private ShareInjectDelegate mShareInjectDelegate = new ShareInjectDelegate();
    private TrackingInjectDelegate mTrackingInjectDelegate = new TrackingInjectDelegate();
    private Context mContext;
    @MVPIncludeToState
    private int mCurrentPageIndex;
    /**
     * Container id of the last podcast item. loadPodCastList fetches episodes by it, and a change
     * resets the additional-episodes flags in onPodCastAudioLoaded.
     */
    @MVPIncludeToState
    private String mCurrentSophoraContainerId;
    /**
     * Mirrors whether the module plays live audio. It is refreshed on restore and on each new
     * content, and reset to true on close.
     */
    @MVPIncludeToState
    private Boolean mLivePlayerFirst = true;
    /**
     * Emits onPlayerOpen from populatePlayerView and onPlayerClose from onClose to whoever listens
     * for IPlayerOpenCloseEvents.
     */
    private MVPEventEmitter<IPlayerOpenCloseEvents> mPlayerOpenCloseEventsMVPEventEmitter = MVPEventEmitter.create(IPlayerOpenCloseEvents.class);
    private Activity mActivity;
    // We need to get to know if the content mode changes because we need to change the voting area offset
    private boolean mContentModeChanged = false;
    private IViewInteraction mViewInteraction;
    /**
     * Kept in state so the open-as-maxi step in onResume runs at most once, also after restore.
     */
    @MVPIncludeToState
    private boolean mModeInitialized;
    private IVotingEvents mVotingEvents;
    /**
     * Collects tracks between cleanTrackList and onListChangedFinish.
     */
    private List<ITrackInfo> mTrackInfos = new ArrayList<>();


    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        // Without a context the method returns before injection, and every injected member stays
        // null.
        mContext = getContext();
        if (mContext == null)
            return;
        // Injection must come first, because the following lines use mAudioEventObserver,
        // mPlayerVariantHelper, mAudioPlayerModule and mDataModel through later calls.
        MVPInjector.inject(mContext, this);
        mAudioEventObserver.registerEventObserver(this);
        mLiveStreamProgressHelper = new LiveStreamProgressHelper(mContext);
        // Each delegate catches its own injection error, so a missing sharing or tracking module
        // does not stop the rest of the setup.
        mShareInjectDelegate.inject(mContext);
        mTrackingInjectDelegate.inject(mContext);
        updateMaxToolBarHeight();
        // Any resource value other than 0 or 1 falls back to variant 0; for example, 2 gives 0.
        final int audioPlayerOnDemandInfoVariant = mContext.getResources().getInteger(
                R.integer.audio_player_on_demand_info_variant);
        switch (audioPlayerOnDemandInfoVariant) {
            case 0:
                mOnDemandInfoLayoutVariant.set(0);
                break;
            case 1:
                mOnDemandInfoLayoutVariant.set(1);
                break;
            default:
                mOnDemandInfoLayoutVariant.set(0);
                break;
        }
        // Also triggers checkOpenPlayerOnStart on a fresh presenter and passes the player variant
        // to the channel helper.
        setPlayerDimensions();
        mVotingEvents.setPlayerPeakHeightExpanded();
        // Each playing value from the module is copied to whichever content item is marked as
        // playing. If no item is marked, the value is dropped.
        disposable = mAudioPlayerModule.getPlaying().subscribe(playing -> {
            APlayerContentItemPresenter presenter = getPlayerContentItemPresenter();
            if (presenter != null)
                presenter.mCurrentState.set(playing);
        });
    }

    @Override
    public void onVideoOpen() {
        // The media session is turned off only when the module is the concrete AudioPlayerModule
        // and its background service has a session. onVideoClose turns it back on under the same
        // conditions.
        if (mAudioPlayerModule instanceof AudioPlayerModule
                && ((AudioPlayerModule)mAudioPlayerModule).getPlayerBackgroundService().
                getMediaSession() != null) {
            ((AudioPlayerModule)mAudioPlayerModule).getPlayerBackgroundService().
                    getMediaSession().setActive(false);
        }
    }

    @Override
    public void onVideoClose() {
        if (mAudioPlayerModule instanceof AudioPlayerModule
                && ((AudioPlayerModule)mAudioPlayerModule).getPlayerBackgroundService().
                getMediaSession() != null) {
            ((AudioPlayerModule)mAudioPlayerModule).getPlayerBackgroundService().
                    getMediaSession().setActive(true);
        }
    }

    private void setPlayerDimensions() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // Example: a mini peek of 120 px and a maxi peek of 80 px give a translation of (120 − 80)
        // / 2 = 20 px.
        float miniPlayerPeekHeight = mIsLiveStream.get() ? context.getResources()
                .getDimension(R.dimen.player_peek_height_expanded_live_stream) :
                context.getResources().getDimension(R.dimen.player_peek_height_expanded_podcast);
        float maxiPlayerPeekHeight = context.getResources().getDimension(R.dimen.player_peek_height_expanded);
        mTranslationForDifferentMaxAndMiniPlayerSizes.set((miniPlayerPeekHeight - maxiPlayerPeekHeight)/2);
        Resources resources = context.getResources();
        // If this property is specified in dimen.xml, use the specified value.
        // Otherwise use the default 16:9 ratio.
        TypedValue typedValue = new TypedValue();
        resources.getValue(R.dimen.height_to_width_aspect_ratio_16_to_9, typedValue, true);
        // Only a non-zero float replaces the ratio. Otherwise the 0.5625 default, or a value read
        // earlier, stays in place.
        if (typedValue.getFloat() != 0.0f) {
            HEIGHT_TO_WIDTH_ASPECT_RATIO_16_TO_9 = typedValue.getFloat();
        }

        mLeftBarWidth.set(getLeftColumnWidth(resources));
        mRightBarWidth.set(resources.getDisplayMetrics().widthPixels - mLeftBarWidth.get());
        // Only a fresh presenter, not one restored from state, asks the module whether to open the
        // player at start.
        if (!isRestored()) {
            mAudioPlayerModule.checkOpenPlayerOnStart();
        }
        final ChannelPresenterHelper channelPresenterHelper = mChannelPresenterHelper.get();
        if (channelPresenterHelper != null) {
            channelPresenterHelper.setPlayerVariant(mPlayerVariantHelper.getPlayerVariant());
        }
    }

    /**
     * Chooses the widest 16:9 image that fits the height left after the snapped list, the peek
     * (live size for modes 1 and 6, podcast size otherwise) and half the seek thumb. The result
     * never leaves less than the right panel's minimum width. Example: height 1080, list 200, peek
     * 100 and thumb 20 leave 770; 770 / 0.5625 ≈ 1369. With a width of 2340 and a panel minimum of
     * 400 the limit is 1940, so 1369 is returned.
     */
    private float getLeftColumnWidth(Resources resources) {
        final AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel == null) {
            // With no view model the left column is 0 wide, so the right bar takes the whole
            // screen width.
            return 0;
        }
        int width = resources.getDisplayMetrics().widthPixels;
        float availableHeight = resources.getDisplayMetrics().heightPixels -
                resources.getDimension(R.dimen.landscape_snapped_recycler) -
                ((audioPresenterModel.mContentMode.get() == 1
                        || audioPresenterModel.mContentMode.get() == 6) ?
                        resources.getDimension(R.dimen.player_peek_height_expanded_live_stream) :
                        resources.getDimension(R.dimen.player_peek_height_expanded_podcast)) -
                resources.getDimension(R.dimen.seekbar_thumb_size) / 2.0f;
        float potentialWidth = availableHeight / HEIGHT_TO_WIDTH_ASPECT_RATIO_16_TO_9;
        float tooWideThreshold = width - resources.getDimension(R.dimen.landscape_audio_right_panel_min_width);
        if (potentialWidth < tooWideThreshold) {
            return availableHeight / HEIGHT_TO_WIDTH_ASPECT_RATIO_16_TO_9;
        }
        return width - resources.getDimension(R.dimen.landscape_audio_right_panel_min_width);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On every start the module is asked to check for audio that is already playing.
        mAudioPlayerModule.checkForPlayingAudio();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sync the buffering flag with the current player state.
        mIsPlayerBuffering.set(mAudioPlayerModule.getAudioPlayerState() == AudioPlayerState.STATE_BUFFERING);

        // Open as maxi player once, if configured and the toolbar is still collapsed
        if (!mModeInitialized
                && getContext() != null
                && getContext().getResources().getBoolean(R.bool.open_player_as_maxi)
                && 0.0f == mCollapsingToolbarHeight.get()){
            // The flag is set before posting, so another onResume during the delay does not post a
            // second expand.
            mModeInitialized = true;
            // The expand runs after Constants.PLAYER_ANIMATION_DELAY ms on the looper of the
            // calling thread.
            new Handler().postDelayed(this::expandPlayer, Constants.PLAYER_ANIMATION_DELAY.intValue());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLiveStreamProgressHelper != null) {
            mLiveStreamProgressHelper.stop();
            // Set to null so track callbacks arriving after destroy skip progress updates.
            mLiveStreamProgressHelper = null;
        }
        if (disposable != null)
            disposable.dispose();
        // Drops pending end-of-voting runnables so none fire after destroy.
        mVotingHandler.removeCallbacksAndMessages(null);

        // Balances registerEventObserver from onPresenterCreated.
        mAudioEventObserver.unregisterEventObserver(this);
    }

    /**
     * Starts showing a content item. It updates the live-active flag, records a mode change, sets
     * the loading id, fills channels for live mode, then either reuses the given model or fetches
     * one. Both paths end in onSingleAudioLoaded.
     */
    private void loadAudioData(MediaScheme mediaScheme, @Nullable IMediaModel mediaModel) {
        final AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();

        if (mAudioPlayerModule.getLiveStreamScheme() != null)
            mIsLiveActive.set(mAudioPlayerModule.getLiveStreamScheme().get() != null);
        else
            mIsLiveActive.set(false);

        // With no model (a fresh load) or no view model, the list, progress, titles and image are
        // cleared first.
        if (mediaModel == null || audioPresenterModel == null) {
            resetAudio();
        }
        // Records a mode change for populatePlayerView, which then recomputes dimensions. A
        // previous mode 6 never counts as a change; for example, 0 → 1 sets the flag, but 6 → 1
        // does not.
        if (audioPresenterModel != null && audioPresenterModel.mContentMode.get() != 6 &&
                audioPresenterModel.mContentMode.get() != mediaScheme.getContentMode()) {
            mContentModeChanged = true;
        }
        if (audioPresenterModel != null) {
            audioPresenterModel.mIsTitleListLoading.set(true);
            // The new mode is written before the fetch, so everything that runs during the load
            // already sees it.
            audioPresenterModel.mContentMode.set(mediaScheme.getContentMode());
        }

        final String sophoraId = mediaScheme.getContentId();
        // The item counts as new when no model was passed or when the model's id differs from the
        // scheme's content id.
        final boolean newAudioItem = mediaModel == null ||
                !mediaModel.getSophoraId().equals(mediaScheme.getContentId());

        destroyLoader(LOAD_AUDIO_TASK);
        // Later steps read this id back from the module: the mode-5 prefix below, the podcast list
        // marks and populatePlayerView.
        mAudioPlayerModule.setCurrentLoadingId(sophoraId);
        if (1 == mediaScheme.getContentMode()) {
            List<? extends IStream> streams = loadStoredChannels();
            final ChannelPresenterHelper channelPresenterHelper = mChannelPresenterHelper.get();
            // Channels are populated only when ChannelHelper.showChannels accepts the stored
            // streams for this id.
            if (channelPresenterHelper != null && ChannelHelper.showChannels(streams, sophoraId)) {
                channelPresenterHelper.populateChannels(streams, sophoraId);
            }
        }
        // Mode 5 ids are requested with the "audioComment/" prefix; for example, id "abc" is
        // fetched as "audioComment/abc".
        String trackPrefix = 5 == mediaScheme.getContentMode() ? "audioComment/" : "";
        final String currentLoadingId = trackPrefix + mAudioPlayerModule.getCurrentLoadingId();

        // A known item that the module already started skips the network. fromNetwork is false, so
        // it is neither tracked nor reported again.
        if (!newAudioItem && mAudioPlayerModule.isWasAlreadyStarted()) {
            onSingleAudioLoaded(mediaScheme, mediaModel, false);
        } else {
            doInBackground(LOAD_AUDIO_TASK, () -> mDataModel.getMediaLogic().getAudioModel(currentLoadingId))
                    .addOnSuccess(media ->
                            onSingleAudioLoaded(mediaScheme, media, true))
                    .addOnError(error -> {
                        Log.e(TAG, "loadAudioData: Failed because of "
                                + error.getMessage() + ": " + Log.getStackTraceString(error));
                        // A failed fetch clears the loading id and offers a dialog to retry or
                        // close.
                        handleError(mediaScheme);
                    })
                    .execute();
        }
        // Runs right after the fetch is queued, so it uses the mode set above, not data from the
        // loaded item.
        setLiveStreamProgressVisibility();
    }

    private List<? extends IStream> loadStoredChannels() {
        final IConfig config = mDataModel.getConfigLogic().getConfig(false);
        // A null config yields an empty list, so no channels are shown.
        return config == null ? new ArrayList<>() : config.getStreams();
    }

    @Override
    public void restorePlayerState(PlayerProperties playerProperties, IMediaModel mediaModel, MediaScheme mediaScheme) {
        // Without a scheme nothing is restored.
        if (mediaScheme == null) {
            return;
        }
        loadAudioData(mediaScheme, mediaModel);

        mAudioPlayerModule.onAudioModelChanged(mediaModel);
        // For live audio the view is filled later by track callbacks, not here.
        if (!mAudioPlayerModule.isLiveStreamAudio()) {
            populatePlayerView(mediaModel);
        }

        mIsLiveActive.set(mAudioPlayerModule.getLiveStreamScheme() != null
                && mAudioPlayerModule.getLiveStreamScheme().get() != null);
        mIsLiveStream.set(mAudioPlayerModule.isLiveStreamAudio());
        mLivePlayerFirst=mAudioPlayerModule.isLiveStreamAudio();

        // Posted so it runs on a later looper pass than restore; mediaModel is dereferenced inside
        // the runnable.
        new Handler().post(() -> {
            ChannelPresenterHelper channelPresenterHelper = mChannelPresenterHelper.get();
            if (channelPresenterHelper != null) {
                channelPresenterHelper.findActiveChannel(mediaModel.getSophoraId());
            }
        });

        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.setPlaybackSpeed(playerProperties.getPlaySpeed());
            audioPresenterModel.mIsPlaying.set(playerProperties.isPlaying());
        }
    }

    @Override
    public void setPause(PlayerProperties playerProperties) {
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            // Stores the opposite of the properties' playing flag; for example, isPlaying true
            // sets mIsPlaying to false.
            audioPresenterModel.mIsPlaying.set(!playerProperties.isPlaying());
        }
    }

    /**
     * Sets progress and its maximum to 0 and titles and image to null. The live progress helper is
     * stopped but kept for reuse.
     */
    private void resetAudio() {
        final PlayerContentPresenterHelper playerContentPresenterHelper = mPlayerContentPresenterHelper.get();
        if (playerContentPresenterHelper != null) {
            playerContentPresenterHelper.clear();
        }
        if (mLiveStreamProgressHelper != null) {
            mLiveStreamProgressHelper.stop();
        }
        final AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mMaxProgress.set(0);
            audioPresenterModel.mProgress.set(0);
            audioPresenterModel.mAudioTopLine.set(null);
            audioPresenterModel.mAudioTitle.set(null);
            audioPresenterModel.mImageUrl.set(null);
        }
    }

    /**
     * Branches on content mode: 5 attaches the scheme's comment tracking model, 4 builds the
     * episode list, 1 marks the active channel and 0 stores the on-demand copy. Mode 6 and any
     * other value match no branch, copy nothing and leave eventType empty.
     */
    private void onSingleAudioLoaded(MediaScheme mediaScheme, IMediaModel mediaModel, boolean fromNetwork) {
        String eventType = "";
        if (5 == mediaScheme.getContentMode()) {
            mediaModel.setCommentTrackingModel(mediaScheme.getCommentTrackingModel());
            audioContentComment(mediaModel);
        } else if (4 == mediaScheme.getContentMode()) {
            eventType = TRACKING_TYPE_VALUE_PODCAST;
            onPodCastAudioLoaded(mediaScheme,  mediaModel,fromNetwork);
            audioContentPodCast(mediaModel);
        } else if (1 == mediaScheme.getContentMode()) {
            eventType = TRACKING_TYPE_VALUE_LIVESTREAM;
            ChannelPresenterHelper channelPresenterHelper = mChannelPresenterHelper.get();
            // requireNonNull throws if the channel helper field holds null.
            Objects.requireNonNull(channelPresenterHelper).findActiveChannel(mediaModel.getSophoraId());
            audioLive(mediaModel);
        } else if (mediaScheme.getContentMode() == 0) {
            eventType = TRACKING_TYPE_VALUE_ONDEMAND;
            audioContentOnDemand(mediaModel);
        }
        // Only freshly fetched items are tracked and passed to the module's onAudioLoaded.
        if (fromNetwork) {
            trackAudioLoaded(mediaModel, eventType);
            mAudioPlayerModule.onAudioLoaded(mediaModel);
        }
    }

    /**
     * Marks podcast mode and copies the item. The playlist URL is cleared, the short title becomes
     * the channel label and the high-quality stream URL becomes the download URL.
     */
    private void audioContentPodCast(IMediaModel mediaModel) {
        mPodCast = true;
        mLive = false;
        mOnDemand = false;
        mPlayListUrl = null;  //Link zu der aktiven Playliste zur Ansicht
        mPlayListChannel = mediaModel.getMediaContent().getShortTitle();
        mMediaModel = new MediaModel(mediaModel);
        mIMediaContent = mMediaModel.getMediaContent();
        mHighQuality = mIMediaContent.getMediaStreams().getHighQualityUrl();
        mAudioDownLoadURL.set(mHighQuality);
        mAudioChannel.set(mPlayListChannel);
    }

    /**
     * Mode 5 sets the same mode flags as podcasts but keeps an empty playlist URL. It leaves the
     * download URL, channel label and mIMediaContent as they were.
     */
    private void audioContentComment(IMediaModel mediaModel) {
        mPodCast = true;
        mLive = false;
        mOnDemand = false;
        mPlayListUrl = "";
        mMediaModel = new MediaModel(mediaModel);
    }

    /**
     * Besides the copies made for the other modes, live mode publishes the playlist page URL to
     * the view model for the track-list button. requireNonNull throws when the view model is null.
     */
    private void audioLive(IMediaModel mediaModel) {
        mPodCast = false;
        mLive = true;
        mOnDemand = false;
        mPlayListUrl = mediaModel.getMediaContent().getPlayList().getHtmlUrl();
        final AudioPresenterModel audioPresenterModel = Objects.requireNonNull(mAudioPresenterModel.get());
        audioPresenterModel.mPlayListUrlExternal.set(mPlayListUrl);
        mPlayListChannel = mediaModel.getMediaContent().getShortTitle();
        mMediaModel = new MediaModel(mediaModel);
        mIMediaContent = mMediaModel.getMediaContent();
        mHighQuality = mIMediaContent.getMediaStreams().getHighQualityUrl();
        mAudioDownLoadURL.set(mHighQuality);
        mAudioChannel.set(mPlayListChannel);
    }

    /**
     * On-demand leaves mPlayListUrl unchanged and sets no external playlist URL.
     */
    private void audioContentOnDemand(IMediaModel mediaModel) {
        mPodCast = false;
        mLive = false;
        mOnDemand = true;
        mPlayListChannel = mediaModel.getMediaContent().getShortTitle();
        mMediaModel = new MediaModel(mediaModel);
        mIMediaContent = mMediaModel.getMediaContent();
        mHighQuality = mIMediaContent.getMediaStreams().getHighQualityUrl();
        mAudioDownLoadURL.set(mHighQuality);
        mAudioChannel.set(mPlayListChannel);
    }

    /**
     * Shows the loaded episode alone, followed by a PodCastLastItemPresenter, and marks it as
     * playing. It then loads or reuses the container's episode list.
     */
    private void onPodCastAudioLoaded(MediaScheme mediaScheme, IMediaModel mediaModel, boolean fromNetwork) {
        PodCastItemPresenter mainPodCastItemPresenter = new PodCastItemPresenter(mediaModel);
        final PlayerContentPresenterHelper playerContentPresenterHelper = mPlayerContentPresenterHelper.get();
        if (playerContentPresenterHelper != null) {
            playerContentPresenterHelper.clear();
            playerContentPresenterHelper.mPlayerContentItems.add(mainPodCastItemPresenter);
            playerContentPresenterHelper.mPlayerContentItems.add(new PodCastLastItemPresenter(this));
        }
        // The loading id becomes the episode's id, so createPodCastPresenterList and
        // prepareCurrentPodCastAudioItem can match it in the full list.
        mAudioPlayerModule.setCurrentLoadingId(mainPodCastItemPresenter.getSophoraId());
        mainPodCastItemPresenter.mIsCurrentlyPlaying.set(true);
        mainPodCastItemPresenter.mDetailContentVisible.set(getContext() != null && getContext().getResources().getBoolean(R.bool.podcast_desc_expanded));
        // The additional-list flags reset when the list is null or the container id changed from a
        // non-empty value. For example, container A → B resets them, but empty → A does not.
        if (mAdditionalPodCastMediaModels == null || (!TextUtils.isEmpty(mCurrentSophoraContainerId)
                && !mCurrentSophoraContainerId
                .equals(mediaScheme.getContentContainerId()))) {
            mIsAdditionalPodCastsButtonClicked.set(false);
            mIsAdditionalPodCastMediaModelsLoaded.set(false);
        }
        // Without a container id no list is loaded. fromNetwork true forces a refetch even when a
        // cached list exists.
        if (!TextUtils.isEmpty(mediaScheme.getContentContainerId())) {
            mCurrentSophoraContainerId = mediaScheme.getContentContainerId();
            loadPodCastList(fromNetwork);
        }
    }

    private void trackAudioLoaded(IMediaModel mediaModel,String eventType) {
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null && mediaModel.getMediaContent() != null) {
            Map<String, String> addition = new HashMap<>();
            // Example: a podcast in the mini player sends ".type" = "podcastmini". Mode 5 passes
            // an empty event type, so only "mini" or "maxi" is sent.
            addition.put(".type", eventType + (audioPresenterModel.mIsMiniPlayer ? TRACKING_TYPE_PLAYER_MINI : TRACKING_TYPE_PLAYER_MAXI));
            mTrackingModule.trackAction(new TrackingInfo(mediaModel.getMediaContent().getMediaTracking(), addition),
                    TrackingEventType.AUDIO_PLAYER_LOAD);
        }
    }

    /**
     * Stores the fetched episodes and sets both flags, so the list appears at once and the module
     * hears onPodcastListLoaded. A null result sets only the flags.
     */
    private void onPodCastLoaded(List<? extends IMediaModel> mediaModels) {
        mAdditionalPodCastMediaModels = mediaModels;
        mIsAdditionalPodCastMediaModelsLoaded.set(true);
        mIsAdditionalPodCastsButtonClicked.set(true);
        if (mIsAdditionalPodCastsButtonClicked.get() && mAdditionalPodCastMediaModels != null) {
            populatePodCastPlayList(mAdditionalPodCastMediaModels);
            mAudioPlayerModule.onPodcastListLoaded();
        }
    }

    private void loadPodCastList(boolean reloadData) {
        // Fetches by mCurrentSophoraContainerId when nothing is cached or reloadData is true.
        // Otherwise the cached list is shown without a request.
        if (mAdditionalPodCastMediaModels == null || mAdditionalPodCastMediaModels.size() == 0 || reloadData) {
            doInBackground(LOAD_PLAY_LIST_TASK, () ->
                    mDataModel.getMediaLogic().getAudioModels(mCurrentSophoraContainerId))
                    .addOnSuccess(this::onPodCastLoaded)
                    .addOnError(error -> {
                        // On failure both flags reset so a later tap fetches again, and a long
                        // toast reports the error.
                        mIsAdditionalPodCastsButtonClicked.set(false);
                        mIsAdditionalPodCastMediaModelsLoaded.set(false);
                        Toast.makeText(getContext(), R.string.error_load_pod_cast_list, Toast.LENGTH_LONG).show();
                    })
                    .execute();
        } else {
            populatePodCastPlayList(mAdditionalPodCastMediaModels);
        }
    }

    private void handleError(MediaScheme mediaScheme) {
        mAudioPlayerModule.setCurrentLoadingId(null);
        // The positive button retries with a null model, which forces a fresh fetch; the negative
        // button closes the player.
        DialogHelper.createSimpleDialog(getContext(), R.string.error_load_audio_title, R.string.error_load_audio_message, R.string.dialog_positive, R.string.dialog_negative,
                (dialogInterface, i) -> loadAudioData(mediaScheme, null),
                (dialogInterface, i) -> onClose());
    }

    private void populatePodCastPlayList(List<? extends IMediaModel> mediaModels) {
        // An empty list changes nothing. Otherwise the module receives the playlist, the helper
        // gets one presenter per episode, and the playing marks and previous/next flags are
        // recomputed.
        if (!mediaModels.isEmpty()) {
            mAudioPlayerModule.onAudioPlaylistLoaded(mediaModels);
            final PlayerContentPresenterHelper playerContentPresenterHelper = mPlayerContentPresenterHelper.get();
            if (playerContentPresenterHelper != null) {
                playerContentPresenterHelper.addContentPresenters(createPodCastPresenterList(mediaModels),
                        getContext());
                prepareCurrentPodCastAudioItem(playerContentPresenterHelper.mPlayerContentItems);
            }
        }
    }

    private List<PodCastItemPresenter> createPodCastPresenterList(
            List<? extends IMediaModel> mediaModels) {
        List<PodCastItemPresenter> podCastItemPresenters = new ArrayList<>();
        for (IMediaModel mediaModel : mediaModels) {
            PodCastItemPresenter podCastItemPresenter = new PodCastItemPresenter(mediaModel, 0);
            // Only the item whose id equals the loading id starts marked as playing; a null
            // loading id marks none.
            if (mAudioPlayerModule.getCurrentLoadingId() != null &&
                    mAudioPlayerModule.getCurrentLoadingId().equals(mediaModel.getSophoraId())) {
                podCastItemPresenter.mIsCurrentlyPlaying.set(true);
            }
            podCastItemPresenters.add(podCastItemPresenter);
        }
        return podCastItemPresenters;
    }

    /**
     * Clears every podcast row, then marks and expands the row matching the loading id. Its index
     * in the whole list, other rows included, decides previous/next. Example: five rows with the
     * match at index 4 give previous true and next false. With no match both stay true.
     */
    private void prepareCurrentPodCastAudioItem(ObservableArrayList<APlayerContentItemPresenter> podCastItemPresenters) {
        boolean podCastStartItem = false;
        boolean podCastEndItem = false;

        for (APlayerContentItemPresenter itemPresenter : podCastItemPresenters) {
            if (itemPresenter instanceof PodCastItemPresenter) {
                PodCastItemPresenter podCastItemPresenter = (PodCastItemPresenter) itemPresenter;
                podCastItemPresenter.mIsCurrentlyPlaying.set(false);
                podCastItemPresenter.mDetailContentVisible.set(false);
                if (TextUtils.equals(mAudioPlayerModule.getCurrentLoadingId(), podCastItemPresenter.getSophoraId())) {
                    podCastItemPresenter.mIsCurrentlyPlaying.set(true);
                    podCastItemPresenter.mDetailContentVisible.set(getContext() != null
                            && getContext().getResources().getBoolean(R.bool.podcast_desc_expanded));
                    int indexOfCurrent =
                            podCastItemPresenters.indexOf(podCastItemPresenter);
                    podCastStartItem = indexOfCurrent == 0;
                    podCastEndItem = indexOfCurrent == (podCastItemPresenters.size() - 1);
                }
            }
        }

        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mHasPreviousAudio.set(!podCastStartItem);
            audioPresenterModel.mHasNextAudio.set(!podCastEndItem);
        }
    }

    @Nullable
    private APlayerContentItemPresenter getPlayerContentItemPresenter() {
        final PlayerContentPresenterHelper playerContentPresenterHelper = mPlayerContentPresenterHelper.get();
        if (playerContentPresenterHelper != null) {
            for (APlayerContentItemPresenter presenter : playerContentPresenterHelper.mPlayerContentItems) {

                if (presenter != null && presenter.mIsCurrentlyPlaying.get()) {
                    return presenter;
                }
            }
        }
        return null;
    }

    private void setLiveStreamProgressVisibility() {
        final AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel == null) {
            return;
        }

        // The bar shows only in mode 1, and then for player variant 0 or in the maxi player while
        // playing. Example: mode 1, variant 1, maxi and paused keeps it hidden.
        final boolean showLiveStreamBar = 1 ==
                audioPresenterModel.mContentMode.get();
        final int playerVariant = mPlayerVariantHelper.getPlayerVariant();

        final boolean setVisible = showLiveStreamBar &&
                (0 == playerVariant
                        || !audioPresenterModel.mIsMiniPlayer && audioPresenterModel.mIsPlaying.get());
        final ChannelPresenterHelper channelPresenterHelper = mChannelPresenterHelper.get();
        if (channelPresenterHelper != null) {
            channelPresenterHelper.mShowProgressbar.set(setVisible);
        }
    }

    private void handlePlayPauseClick() {
        // Taps are ignored while buffering. When offline, the error toast and idle state replace
        // the toggle.
        if (!mIsPlayerBuffering.get()) {
            if (!ConnectivityHelper.isOnline(getContext())) {
                onError();
            } else {
                mAudioPlayerModule.onPlayPauseClick();
            }
        }
    }

    public void updateMaxToolBarHeight() {
        if (getContext() != null) {
            // Portrait derives the height from ImageUtils with the current ratio; landscape uses
            // the full display height in pixels. With no context the value stays unchanged.
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mMaxCollapsingToolbarHeight.set(ImageUtils.calculateMaxImageHeight(getContext(), HEIGHT_TO_WIDTH_ASPECT_RATIO_16_TO_9));
            } else {
                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(metrics);
                    int deviceHeight = metrics.heightPixels;
                    mMaxCollapsingToolbarHeight.set(deviceHeight);
                }
            }
        }
    }

    /**
     * While true, setProgress ignores player updates so the thumb is not moved under the user's
     * finger.
     */
    public void setSeekBarInTouchMode(boolean touched) {
        mIsSeekBarInTouchMode = touched;
    }

    public void notifyAudioManagerOnProgressChanged(int progress, boolean fromTouch) {
        mAudioPlayerModule.onChangeProgress(progress, fromTouch);
    }

    public void onControlClicked(PlayerControlType buttonType) {
        // REWIND is the last case; any type not listed does nothing.
        switch (buttonType) {
            case PLAY_PAUSE:
                handlePlayPauseClick();
                break;
            case SPEED:
                AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
                if (audioPresenterModel != null) {
                    mAudioPlayerModule.onChangePlaybackSpeedClick(audioPresenterModel.getPlaybackSpeed());
                }
                break;
            case PREVIOUS:
                mAudioPlayerModule.onPreviousAudioItem();
                break;
            case NEXT:
                mAudioPlayerModule.onNextAudioItem();
                break;
            case FORWARD:
                mAudioPlayerModule.seekForward();
                break;
            case REWIND:
                mAudioPlayerModule.seekBackward();
        }
    }

    public void onGoToTrackListClicked(Context context) {
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            String playListUrl = audioPresenterModel.mPlayListUrlExternal.get();
            // The page opens in an external viewer only for a non-empty URL accepted by
            // isValidUrl, and only then is the module informed.
            if (!TextUtils.isEmpty(playListUrl) && PlayerContentPresenterHelper.isValidUrl(playListUrl)) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playListUrl)));
                mAudioPlayerModule.onGoToTrackListClicked();
            }
        }
    }

    /**
     * Also reached from the error dialog, closeOnDemandPlayer and onAudioPlayerClosed. Clearing
     * the live scheme and notifying the bindable property hides live-only views.
     */
    public void onClose() {
        Log.d(TAG, "Send close event");
        mAudioPlayerModule.onCloseClick();
        mAudioPlayerModule.setCurrentLoadingId(null);
        mLivePlayerFirst=true;
        mPlayerOpenCloseEventsMVPEventEmitter.getEvents().onPlayerClose();
        mIsLiveActive.set(false);
        mAudioPlayerModule.setLiveStreamScheme(null);
        notifyPropertyChanged(BR.liveStreamScheme);

    }

    public void onShare(Context context) {
        shareContent(context);
    }

    /**
     * Picks the share call by content mode and records the mode under ".info.1" for tracking.
     * Modes 5 and 6 leave the map empty, and mode 6 only shows a toast. Nothing happens when the
     * sharing module or the view model is null.
     */
    private void shareContent(Context context) {
        ISharingModule sharingModule = getSharingModule();
        Map<String, String> infoEventMap = new HashMap<>();
        final AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (sharingModule != null && audioPresenterModel != null) {
            switch (audioPresenterModel.mContentMode.get()) {
                case 0:
                    infoEventMap.put(".info.1", "onDemand");
                    sharingModule.shareOnDemandAudio(buildOnDemandSubject(context),
                            context.getString(R.string.sharing_on_demand_prefix),
                            mMediaModel);
                    break;
                case 1:
                    infoEventMap.put(".info.1", "live");
                    shareLiveStreamInformation(context, sharingModule);
                    break;
                case 4:
                    infoEventMap.put(".info.1", "Podcast");
                    sharingModule.sharePodcast(buildOnPodcastSubject(context),
                            context.getString(R.string.sharing_podcast_prefix), mMediaModel);
                    break;
                case 5:
                    shareAudioCommentInformation(context, sharingModule);
                    break;
                case 6:
                    Toast.makeText(context, "Can't share the content", Toast.LENGTH_LONG).show();
            }
            // Tracking uses the delegate's module and is sent only when an item copy exists.
            if(mMediaModel != null)
                mTrackingInjectDelegate.mTrackingModule.trackAction(
                    new TrackingInfo(mMediaModel.getMediaContent().
                            getMediaTracking(), infoEventMap),
                    TrackingEventType.SHARING_AUDIO);
        }
    }

    private String buildOnDemandSubject(Context context) {
        // A resource flag selects the fixed subject string; otherwise the channel label is used,
        // or an empty string when none is set.
        if (context.getResources().getBoolean(R.bool.share_onDemandPodcastTitle)) {
            return context.getString(R.string.sharing_on_demand_subject);
        } else {
            if (mAudioChannel.get() != null) {
                return mAudioChannel.get();
            } else {
                return "";
            }
        }
    }

    private String buildOnPodcastSubject(Context context) {
        // Same rule as buildOnDemandSubject, with the podcast subject string.
        if (context.getResources().getBoolean(R.bool.share_onDemandPodcastTitle)) {
            return context.getString(R.string.sharing_podcast_subject);
        } else {
            if (mAudioChannel.get() != null) {
                return mAudioChannel.get();
            } else {
                return "";
            }
        }
    }

    private void shareLiveStreamInformation(Context context, ISharingModule sharingModule) {
        final AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            // A null short title is sent as an empty string; subtitle, title and the item copy's
            // id are passed as they are.
            sharingModule.shareLivestream(audioPresenterModel.mShortTitle.get() != null ?
                            audioPresenterModel.mShortTitle.get() : "",
                    context.getString(R.string.sharing_livestream_prefix),
                    audioPresenterModel.mSubtitle.get(),
                    audioPresenterModel.mTitle.get(), mMediaModel.getSophoraId());
        }
    }

    private void shareAudioCommentInformation(Context context, ISharingModule sharingModule) {
        MediaScheme mediaScheme = mAudioPlayerModule.getCurrentMediaScheme();
        // Sends the container id and content id of the module's current scheme, and does nothing
        // when there is no scheme.
        if(mediaScheme != null)
            sharingModule.shareAudioComment(context.getString(R.string.sharing_audio_comment_subject),
                context.getString(R.string.sharing_audio_comment_prefix), mMediaModel,
                mediaScheme.getContentContainerId(),
                mediaScheme.getContentId());
    }

    private ISharingModule getSharingModule() {
        // Null when sharing injection failed, and shareContent then skips sharing.
        return mShareInjectDelegate.mSharingModule;
    }

    public void onExpandToggle() {
        if (mAudioPlayerModule != null) {
            mAudioPlayerModule.togglePlayerExpandState();
        }
    }
    private void expandPlayer(){
        if (mAudioPlayerModule != null) {
            mAudioPlayerModule.expandPlayer();
        }
    }

    public void onAdditionalPodCastContentClick() {
        // The first tap refetches the list. A list that is already loaded is also shown again, and
        // setting the flag afterwards makes later taps only redisplay.
        if (!mIsAdditionalPodCastsButtonClicked.get()) {
            loadPodCastList(true);
        }
        if (mIsAdditionalPodCastMediaModelsLoaded.get() && mAdditionalPodCastMediaModels != null) {
            populatePodCastPlayList(mAdditionalPodCastMediaModels);
        }
        mIsAdditionalPodCastsButtonClicked.set(true);
        mAudioPlayerModule.onAdditionalPodCastContentClick();
    }

    @Override
    public void onMoreChartsClicked() {
        // The more-charts button triggers the same module notification as the track-list button,
        // without opening a page here.
        mAudioPlayerModule.onGoToTrackListClicked();
    }

    public void setChannelPosition(int newPosition) {
        ChannelPresenterHelper channelPresenterHelper = mChannelPresenterHelper.get();
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel == null || channelPresenterHelper == null) {
            return;
        }
        // Acts only in mode 1, for an index inside the channel list and while an item is loading.
        // Selecting the position already shown does nothing; any other position plays that
        // channel's id as a new mode-1 scheme.
        if (1 == audioPresenterModel.mContentMode.get() && newPosition < channelPresenterHelper.mChannelPresenters.size() && mAudioPlayerModule.getCurrentLoadingId() != null) {
            if (channelPresenterHelper.mChannelPosition.get() == newPosition) {
                return;
            }
            MediaScheme mediaScheme = new MediaScheme(1,
                    channelPresenterHelper.mChannelPresenters.get(newPosition).getId());
            mAudioPlayerModule.play(mediaScheme, false, null);
        }
    }

    public String getSpeedLabelContentDescription(int position) {
        // An out-of-range position or a missing context gives an empty description.
        if (getContext() != null && position >= 0 && position < AudioPresenterModel.getPlayBackSpeedContentDescriptionsLength()) {
            return getContext().getString(AudioPresenterModel.getPlayBackSpeedContentDescriptionsValue(position));
        }
        return "";
    }

    /**
     * Applies a loaded item to the view. A pending mode change first recomputes dimensions and the
     * peek height. Progress resets to 0 only when the item's id differs from the loading id, and
     * the loading id then becomes this item.
     */
    @Override
    public void populatePlayerView(IMediaModel mediaModel) {
        IMediaContent mediaContent = mediaModel.getMediaContent();
        if (mContentModeChanged) {
            setPlayerDimensions();
            mVotingEvents.setPlayerPeakHeightExpanded();
            mContentModeChanged = false;
        }
        final AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        final PlayerContentPresenterHelper playerContentPresenterHelper = mPlayerContentPresenterHelper.get();

        if (audioPresenterModel != null && playerContentPresenterHelper != null) {
            audioPresenterModel.mIsPlaying.set(mAudioPlayerModule.isPlaying());
            if (!mediaModel.getSophoraId().equals(mAudioPlayerModule.getCurrentLoadingId())) {
                audioPresenterModel.mProgress.set(0);
            }
            mAudioPlayerModule.setCurrentLoadingId(mediaModel.getSophoraId());

            // Modes 0 and 4 refresh the playing marks. Mode 5 falls back to the image's fallback
            // path when no 16:9 URL exists. Mode 6 and other values set nothing here.
            switch (audioPresenterModel.mContentMode.get()) {
                case 0:
                    playerContentPresenterHelper.addOnDemandInfo(getContext(), mediaContent);
                    prepareCurrentPodCastAudioItem(playerContentPresenterHelper.mPlayerContentItems);
                    audioPresenterModel.mImageUrl.set(mediaContent.getMediaImage() != null
                            ? mediaContent.getMediaImage().get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH) : null);
                    mPlayerVariantHelper.setPlayerTitles(audioPresenterModel, mediaModel.getMediaContent(), null);
                    break;
                case 4:
                    prepareCurrentPodCastAudioItem(playerContentPresenterHelper.mPlayerContentItems);
                    audioPresenterModel.mImageUrl.set(mediaContent.getMediaImage() != null
                            ? mediaContent.getMediaImage().get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH) : null);
                    mPlayerVariantHelper.setPlayerTitles(audioPresenterModel, mediaModel.getMediaContent(), null);
                    break;
                case 1:
                    mPlayerVariantHelper.setPlayerTitles(audioPresenterModel, mediaModel.getMediaContent(), null);
                    audioPresenterModel.mImageUrl.set(mediaContent.getMediaImage() != null ?
                            mediaContent.getMediaImage().get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH) : null);
                    ChannelPresenterHelper channelPresenterHelper = mChannelPresenterHelper.get();
                    if (channelPresenterHelper != null) {
                        channelPresenterHelper.findActiveChannel(mediaModel.getSophoraId());
                    }
                    break;
                case 5:
                    if (mediaContent.getMediaImage() != null) {
                        String imageUrl = mediaContent.getMediaImage().get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH);
                        audioPresenterModel.mImageUrl.set(imageUrl == null ? mediaContent.getMediaImage().getFallbackImagePath() : imageUrl);
                    }
                    playerContentPresenterHelper.addOnDemandInfo(getContext(), mediaContent);
                    mPlayerVariantHelper.setPlayerTitles(audioPresenterModel, mediaModel.getMediaContent(), null);
                    break;
            }
        }
        // The open event, view callback and item copy happen even when the models are null.
        mPlayerOpenCloseEventsMVPEventEmitter.getEvents().onPlayerOpen();
        if (mViewInteraction != null) mViewInteraction.onPopulateView();
        mMediaModel = new MediaModel(mediaModel);
    }

    public void setViewInteraction(IViewInteraction viewInteraction) {
        mViewInteraction = viewInteraction;
    }

    @Override
    public void setPlayState(boolean isPlaying) {
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mIsPlaying.set(isPlaying);
        }
    }

    @Override
    public void setProgress(long currentProgress, long duration) {
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();

        // Skipped while the user touches the seek bar and in mode 1, where
        // onLiveStreamProgressChanged drives progress.
        if (audioPresenterModel == null || mIsSeekBarInTouchMode || 1 == audioPresenterModel.mContentMode.get()) {
            return;
        }

        // A duration of 0 or less keeps the previous maximum. Values are whole seconds; for
        // example, 90500 ms becomes 90.
        if (duration > 0) {
            audioPresenterModel.mMaxProgress.set((int) (duration / 1000));
        }
        audioPresenterModel.mProgress.set((int) (currentProgress / 1000));
    }

    @Override
    public void onLiveStreamProgressChanged(long progress, long duration) {
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            // Same ms-to-seconds conversion, applied to both values without the touch or mode
            // checks.
            audioPresenterModel.mMaxProgress.set((int) (duration / 1000));
            audioPresenterModel.mProgress.set((int) (progress / 1000));
        }
    }

    @Override
    public void setContentModel(MediaScheme mediaScheme) {
        AudioPresenterModel audioPresenterModel =
                mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mShortTitle.set("");
            audioPresenterModel.mTitle.set("");
        }
        // A null model always counts as a new item, so a fetch always follows.
        loadAudioData(mediaScheme, null);
        mIsLiveStream.set(mAudioPlayerModule.isLiveStreamAudio());
        // Runs after mIsLiveStream is updated, so the peek height matches the new content.
        setPlayerDimensions();
        mLivePlayerFirst=mAudioPlayerModule.isLiveStreamAudio();

        if (mAudioPlayerModule.isLiveStreamAudio()) {
            // Live content becomes the module's live scheme, and the bindable property and all
            // bindings are refreshed.
            mAudioPlayerModule.setLiveStreamScheme(new ObservableField<>(mediaScheme));
            notifyPropertyChanged(BR.liveStreamScheme);
            notifyChange();
        }
    }

    @Override
    public void setPlaybackSpeed(float newPlaybackSpeed) {
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.setPlaybackSpeed(newPlaybackSpeed);
        }
    }

    @Override
    public void onPlayerReady() {
        mIsPlayerBuffering.set(false);
    }

    @Override
    public void onPlayerBuffering() {
        mIsPlayerBuffering.set(true);
    }

    @Override
    public void onError() {
        // An offline device shows the no-connection message, otherwise the general playing error;
        // both then reset to idle.
        int resId = !ConnectivityHelper.isOnline(getContext()) ?
                R.string.error_no_internet_connection
                : R.string.error_playing;
        Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();
        onPlayerIdle();
    }

    @Override
    public void onGeoBlockedMediaError() {
        Toast.makeText(getContext(), R.string.error_geo_blocking, Toast.LENGTH_LONG).show();

        onPlayerIdle();
    }

    @Override
    public void onPlayerIdle() {
        mIsPlayerBuffering.set(false);
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mIsPlaying.set(false);
        }
    }

    @Override
    public void onCastStateChanged(CastState castState, String deviceName) {
        Context context = getContext();
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null && context != null) {
            // Only CONNECTING and CONNECTED show a toast; other states show nothing.
            switch (castState) {
                case CONNECTING:
                    Toast.makeText(mContext, mContext.getString(R.string.cast_connection), Toast.LENGTH_LONG).show();
                    break;
                case CONNECTED:
                    Toast.makeText(mContext, context.getString(R.string.cast_connected_to, deviceName), Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    @Override
    public void setInMiniPlayer(boolean isMiniPlayer) {
        AudioPresenterModel audioMediaModel = mAudioPresenterModel.get();
        if (audioMediaModel != null) {
            audioMediaModel.mIsMiniPlayer = isMiniPlayer;
        }
        // Recomputed because bar visibility depends on the mini-player flag.
        setLiveStreamProgressVisibility();
    }

    /**
     * Handles live track updates. Titles are always refreshed. With a current track it runs the
     * voting window, title and subtitle, vote marks, progress and header image. With a changed
     * list it rebuilds the track list and scrolls to the current track.
     */
    @Override
    public void onTrackInfoChanged(boolean hasChanged, @Nullable List<? extends ITrackInfo> liveStreamTracks, @Nullable IMediaContent mediaContent, @Nullable ITrackInfo currentlyPlayingTrack) {
        ChannelPresenterHelper channelPresenterHelper = mChannelPresenterHelper.get();
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();

        if (audioPresenterModel != null) {
            mPlayerVariantHelper.setPlayerTitles(audioPresenterModel, mediaContent, currentlyPlayingTrack);
        }

        if (currentlyPlayingTrack != null && audioPresenterModel != null) {
            ITrackInfo trackInfo = mCurrentTrack.get();
            // A votable track whose title differs from the stored one starts the animation and
            // opens voting.
            if ((trackInfo == null || trackInfo.getTitle() == null ||
                    !trackInfo.getTitle().equals(currentlyPlayingTrack.getTitle()))
                    && currentlyPlayingTrack.isVotable()) {
                mVotingEvents.startLottie();
                mIsVotable.set(true);
                // Voting ends five seconds before the track ends
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentlyPlayingTrack.getEndTime());
                // Voting closes five seconds before track end, so an end at 10:00:30 gives
                // 10:00:25. The lenient Calendar turns second 3 into second 58 of the previous
                // minute. The delay is that instant minus now, and a past instant makes the
                // runnable run at once.
                calendar.set(Calendar.SECOND, (calendar.get(Calendar.SECOND) - 5));
                mVotingHandler.postDelayed(() -> {
                    mVotingEvents.finishLottie();
                    mIsVotable.set(false);
                }, calendar.getTimeInMillis() - System.currentTimeMillis());

            }
            if (!currentlyPlayingTrack.isVotable()) {
                mIsVotable.set(false);
            }
            mCurrentTrack.set(currentlyPlayingTrack);
            audioPresenterModel.mTitle.set(currentlyPlayingTrack.getTitle()) ;
            audioPresenterModel.mSubtitle.set(currentlyPlayingTrack.getInterpreter()) ;
            // Vote marks come from the last successful vote ids in the media logic, so a track
            // voted on earlier stays locked.
            mVotedUpCurrentTrack
                        .set(!TextUtils.isEmpty(currentlyPlayingTrack.getTitleId()) && currentlyPlayingTrack.getTitleId().equals(mDataModel.getMediaLogic().getLastSuccessfullyVotedUpTitleId()));
            mVotedDownCurrentTrack
                        .set(!TextUtils.isEmpty(currentlyPlayingTrack.getTitleId()) && currentlyPlayingTrack.getTitleId().equals(mDataModel.getMediaLogic().getLastSuccessfullyVotedDownTitleId()));
            // Progress updates run only in the maxi player, with this presenter as their callback.
            if (mLiveStreamProgressHelper != null && !audioPresenterModel.mIsMiniPlayer) {
                mLiveStreamProgressHelper.startProgressUpdate(currentlyPlayingTrack);
                mLiveStreamProgressHelper.registerLiveStreamProgressCallback(this);
            }

            // The image is replaced only when it differs from the URL the variant helper computes.
            if (audioPresenterModel.mImageUrl.get() == null ||
                    !audioPresenterModel.mImageUrl.get().equals(mPlayerVariantHelper
                            .getHeaderImageUrl(audioPresenterModel, mediaContent, currentlyPlayingTrack))) {
                audioPresenterModel.mImageUrl.set(mPlayerVariantHelper
                        .getHeaderImageUrl(audioPresenterModel, mediaContent, currentlyPlayingTrack));
            }
        }
        if (hasChanged && liveStreamTracks != null && audioPresenterModel != null && channelPresenterHelper != null) {
            setLiveStreamList(liveStreamTracks, currentlyPlayingTrack);
            // The position comes from equals matching and is -1 when the current track is not in
            // the list.
            int position = liveStreamTracks.indexOf(currentlyPlayingTrack);
            mVotingEvents.scrollToCurrentPosition(position);
        }
    }

    @Override
    public void updateTrackInfoTitles(@Nullable IMediaContent mediaContent,@Nullable ITrackInfo currentlyPlayingTrack) {
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();

        // Only player variant 1 refreshes titles, bar visibility and image here.
        if (1 == mPlayerVariantHelper.getPlayerVariant() &&
                currentlyPlayingTrack != null && audioPresenterModel != null) {
            mPlayerVariantHelper.setPlayerTitles(audioPresenterModel, mediaContent, currentlyPlayingTrack);
            setLiveStreamProgressVisibility();
            audioPresenterModel.mImageUrl.set(mPlayerVariantHelper
                    .getHeaderImageUrl(audioPresenterModel, mediaContent, currentlyPlayingTrack));
        }
    }

    @Override
    public void onTrackInfoFailure(@Nullable IMediaContent mediaContent, boolean hasInvalidResponse) {
        PlayerContentPresenterHelper playerContentPresenterHelper = mPlayerContentPresenterHelper.get();
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null && playerContentPresenterHelper != null) {
            // An invalid response keeps the list and progress. Any other failure clears the list,
            // marks no track info and stops progress. Both cases end loading and fall back to the
            // content's titles and image.
            if (!hasInvalidResponse) {
                playerContentPresenterHelper.clear();
                playerContentPresenterHelper.mHasTrackInfo.set(false);
            }
            audioPresenterModel.mIsTitleListLoading.set(false);
            if (!hasInvalidResponse && mLiveStreamProgressHelper != null) {
                mLiveStreamProgressHelper.stop();
            }
            mPlayerVariantHelper.setPlayerTitles(audioPresenterModel, mediaContent, null);
            if (mediaContent != null) {
                audioPresenterModel.mImageUrl.set(mediaContent.getMediaImage() != null ? mediaContent.getMediaImage().get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH) : null);
            }
        }
    }

    @Override
    public void onPodCastItemPlay(PodCastItemPresenter podCastItemPresenter) {
        String itemId = podCastItemPresenter.getSophoraId();
        PlayerContentPresenterHelper playerContentPresenterHelper = mPlayerContentPresenterHelper.get();
        // Tapping the episode that is already loading does nothing. Otherwise the loading id, row
        // marks and module selection switch to the tapped item.
        if (!TextUtils.equals(mAudioPlayerModule.getCurrentLoadingId(), itemId) && playerContentPresenterHelper != null) {
            mAudioPlayerModule.setCurrentLoadingId(itemId);
            prepareCurrentPodCastAudioItem(playerContentPresenterHelper.mPlayerContentItems);
            mAudioPlayerModule.onAudioSelected(mAudioPlayerModule.getCurrentLoadingId());
            podCastItemPresenter.mIsCurrentlyPlaying.set(true);
        }
    }

    @Override
    public void onChannelClicked(ChannelPresenter channelPresenter) {
        // Wraps the channel id in a new mode-1 scheme and asks the module to play it.
        mAudioPlayerModule.play(new MediaScheme(1, channelPresenter.getId()), false, null);
    }

    @Override
    public void keepScreenOn(boolean keepOn) {
        if (keepOn) {
            // Uses the activity from the constructor, so it works before onPresenterCreated too.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void setProgressFromSeekBar(int progress, boolean fromUser) {
        // Only user drags reach the module; programmatic changes from progress updates are
        // ignored.
        if (fromUser) {
            notifyAudioManagerOnProgressChanged(progress, true);
        }
    }

    public void onVoteClicked(boolean voteUp) {

        // Votes only while the bottom sheet is expanded, the current track is votable, no vote is
        // running and the track has no vote yet. The track is captured first, so the result is
        // matched to it even if the track changes meanwhile.
        if (mAudioPlayerModule.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED) {
            final ITrackInfo trackInfo = mCurrentTrack.get();
            if (!mVoteInProgress.get() && trackInfo != null && trackInfo.isVotable() &&
                    !mVotedDownCurrentTrack.get() && !mVotedUpCurrentTrack.get()) {
                mVoteInProgress.set(true);
                doInBackground(POST_VOTE_TASK, () ->
                        mDataModel.getMediaLogic().postVote(CHANNEL_ID, trackInfo, voteUp))
                        .addOnSuccess(iVoteResult -> {
                            // A null result is treated the same as a failed request.
                            if (iVoteResult != null) {
                                handleVoteResult(iVoteResult, trackInfo.getTitleId(), voteUp);
                            } else {
                                handleVoteError();
                            }
                        })
                        .addOnError(error -> handleVoteError())
                        .execute();
                // Start the vote animation right on the press of the button, without waiting for the request
                if (voteUp) {
                    mVotingEvents.onVoteUp();
                } else {
                    mVotingEvents.onVoteDown();
                }
            }
        }
    }

    private void handleVoteError() {
        // Clearing the in-progress flag lets the user vote again after the dialog.
        mVoteInProgress.set(false);
        DialogHelper.createSimpleDialog(getContext(), R.string.dialog_hint,
                R.string.error_general, R.string.dialog_ok);
    }

    private void setLiveStreamList(List<? extends ITrackInfo> tracks, @Nullable ITrackInfo trackInfo) {
        PlayerContentPresenterHelper playerContentPresenterHelper = mPlayerContentPresenterHelper.get();
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        // Ends loading, marks track info present, then passes the track presenters and the
        // more-charts button to the helper. A resource flag decides whether the button comes
        // first.
        if (playerContentPresenterHelper != null && audioPresenterModel != null) {
            audioPresenterModel.mIsTitleListLoading.set(false);
            playerContentPresenterHelper.mHasTrackInfo.set(true);
            playerContentPresenterHelper.addContentPresenters(ChannelContentPresenter.create(getContext(), trackInfo, tracks), getContext());
            playerContentPresenterHelper.addMoreChartsButton(audioPresenterModel.mPlayListUrlExternal.get(), this,
                    getContext() != null && getContext().getResources()
                            .getBoolean(R.bool.show_title_list_button_as_first));
        }
    }

    private void handleVoteResult(IVoteResult voteResult, String titleId, boolean voteUp) {
        mVoteInProgress.set(false);
        Log.d(TAG, "handleVoteResult: " + titleId + ": " + voteResult.isSuccess() + ", " + voteResult.getResultDescription());
        if (voteResult.isSuccess()) {
            final ITrackInfo currentTrackInfo = mCurrentTrack.get();
            // Vote marks change only if the voted track is still current. The charts dialog opens
            // with the result's charts when a child fragment manager is set.
            if (currentTrackInfo != null && titleId.equals(currentTrackInfo.getTitleId())) {
                mVotedUpCurrentTrack.set(voteUp);
                mVotedDownCurrentTrack.set(!voteUp);
            }
            if (mChildFragmentManager != null) {
                ChartsFragment.newInstance(voteResult.getCharts())
                        .show(mChildFragmentManager, ChartsFragment.class.getSimpleName());
            }
        } else {
            handleVoteError();
        }
    }

    public void closeOnDemandPlayer() {
        // Without a live scheme the player closes. Otherwise it switches back to the live scheme,
        // paused, and marks the on-demand player visible.
        if (mAudioPlayerModule.getLiveStreamScheme() == null
                || mAudioPlayerModule.getLiveStreamScheme().get() == null) {
            mDemandPlayerVisible.set(false);
            onClose();
        } else {
            mDemandPlayerVisible.set(true);
            mAudioPlayerModule.play(mAudioPlayerModule.getLiveStreamScheme().get(), false, null);
            mAudioPlayerModule.pause();
        }
    }

    /**
     * Track list updates arrive as cleanTrackList, one onTrackListChanged per track, then
     * onListChangedFinish, which shows the collected tracks with the current one.
     */
    @Override
    public void cleanTrackList() {
        PlayerContentPresenterHelper playerContentPresenterHelper = mPlayerContentPresenterHelper.get();
        if (playerContentPresenterHelper != null) {
            playerContentPresenterHelper.clear();
        }
        mTrackInfos.clear();
    }

    @Override
    public void onTrackListChanged(ITrackInfo trackInfo) {
        mTrackInfos.add(trackInfo);
    }

    @Override
    public void onListChangedFinish() {
        setLiveStreamList(mTrackInfos, mCurrentTrack.get());
    }

    /**
     * Called at the end of every populatePlayerView.
     */
    public interface IViewInteraction {
        void onPopulateView();
    }

    /**
     * Implemented by the view, which receives voting animations, peek height updates and scroll
     * requests from this presenter.
     */
    public interface IVotingEvents{
        void onVoteUp();
        void onVoteDown();
        void finishLottie();
        void startLottie();
        void setPlayerPeakHeightExpanded();
        void scrollToCurrentPosition(int position);
    }

    @Override
    public void onAudioPlayEvent() {

    }

    @Override
    public void onAudioPauseEvent() {

    }

    @Override
    public void onAudioPlayerClosed() {
        // The module closing the player runs the same steps as the close button.
        onClose();
    }

    /**
     * Holder whose only field is injected. A RuntimeException is logged and leaves the field null,
     * which shareContent's tracking step reads.
     */
    private static class TrackingInjectDelegate {
        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException e) {
                Log.e(TAG, ERROR_INJECTING_TRACKING, e);
                mTrackingModule = null;
            }
        }
    }

    /**
     * Same pattern for the sharing module; getSharingModule returns null after a failed injection.
     */
    private static class ShareInjectDelegate {
        @MVPInject
        private ISharingModule mSharingModule;

        private void inject(Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException e) {
                Log.e(TAG, ERROR_INJECTING_SHARING, e);
                mSharingModule = null;
            }
        }
    }
}
