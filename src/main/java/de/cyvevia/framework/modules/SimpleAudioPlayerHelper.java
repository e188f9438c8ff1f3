/*
 * Wraps one ExoPlayer instance to play a single on-demand audio stream at a time. It reports
 * progress and state to an IAudioPlayerCallbacks listener and sends tracking events. A caller
 * prepares a URL with its tracking data, then drives it with play, pause, setPosition, replay or
 * stop. The player's own state callbacks then drive progress polling, screen-on requests,
 * end-of-track handling and most tracking. Progress is polled every 100 ms on the main thread
 * while playWhenReady is set and is given as a 0–100 percentage of the duration. Rich media events
 * are keyed by a card index into a fixed UUID table, whose used flags let trackStopAllPlayers send
 * a remove event for every card that started.
 */
package de.cyvevia.framework.modules;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.logic.interfaces.IScreenOnEvents;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.services.PlayerBackgroundServiceHelper;
import de.cyvevia.framework.tracking.PlayerEventType;
import de.cyvevia.framework.tracking.PlayerSource;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.util.AudioFocusHelper;
import de.cyvevia.framework.util.ConnectivityHelper;
import de.cyvevia.framework.utils.MediaSourceHelper;
import de.cyvevia.framework.utils.PlayerUuidModel;
import de.cyvevia.framework.utils.RichMediaAudioTrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for playing and controlling an audio track.
 */
public class SimpleAudioPlayerHelper implements ISimpleAudioPlayerHelper, Player.EventListener, AudioManager.OnAudioFocusChangeListener {

    private static final String TRACKING_TYPE_VALUE = "ondemand";
    private static final String TRACKING_TYPE_PLAYER_TYPE = "card";

    /**
     * Scale for converting between a position in milliseconds and a 0–100 progress percentage,
     * used in both directions.
     */
    private static final int PERCENT_BASE = 100;

    /**
     * Built once in the constructor with this object as its listener, so all state and error
     * callbacks below come from this player.
     */
    private final ExoPlayer mMediaPlayer;
    private final Context mContext;
    /**
     * Bound to the main looper, so progress callbacks always run on the UI thread whatever thread
     * triggered them.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private static final int PROGRESS_UPDATE_INTERVAL = 100;
    private IAudioPlayerCallbacks mAudioPlayerCallbacks;
    private AudioManager mAudioManager;
    /**
     * Kept so play() can prepare the same stream again after a playback error; stop() clears it.
     */
    private String mLastContentUrl = null;
    private Runnable mUpdateRunnable = null;
    private String mTransmissionType = null;
    /**
     * Set by onPlayerError; the next play() uses it to prepare the last URL again before playing.
     */
    private boolean mIsInErrorState = false;
    private InjectDelegate mInjectDelegate = new InjectDelegate();
    /**
     * True after prepare, replay or the end of the track until play() runs; trackStateChange uses
     * it to tell a first start from a resume or pause.
     */
    private boolean mIsAudioNew = true;
    private MVPEventEmitter<IScreenOnEvents> mScreenOnEventsMVPEventEmitter = MVPEventEmitter.create(IScreenOnEvents.class);

    /**
     * Starts at STATE_ENDED so the first move into STATE_BUFFERING counts as a transition and
     * emits BUFFERING_START.
     */
    private int mLastPlaybackState = ExoPlayer.STATE_ENDED;
    private Map<String, String> mExtraTrackingParams = new HashMap<>();
    /**
     * Card index N uses the UUID at position N; the used flag marks cards whose playback started,
     * for trackStopAllPlayers.
     */
    private ArrayList<PlayerUuidModel> mTrackingUuids = new ArrayList<>();
    private IMediaTrackingPixel mMediaTrackingPixel;
    private String mMediaType;
    /**
     * Whether the start event was sent for the current audio; cleared by prepare and when the
     * track ends.
     */
    private boolean mWasStarted = false;
    private Integer mCurrentCard;
    /**
     * Whether the buffering INFO event after the first start was sent; reset only when prepare is
     * called with progress 0.
     */
    private boolean mStartBufferingFinished = false;
    /**
     * Requested start position or last sought position, as a 0–100 percentage.
     */
    private int mProgress = 0;
    /**
     * Marks a seek to mProgress that onPlayerStateChanged performs once the player is ready and
     * playing.
     */
    private boolean mPositionPending = false;


    public SimpleAudioPlayerHelper(Context context) {
        mContext = context;
        // Fills the delegate's tracking, settings and audio focus fields before any later method
        // reads them.
        mInjectDelegate.inject(context);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(
                context.getApplicationContext());

        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

        mMediaPlayer = new SimpleExoPlayer.Builder(
                context, renderersFactory).setBandwidthMeter(defaultBandwidthMeter).setTrackSelector(new DefaultTrackSelector(context, adaptiveTrackSelectionFactory)).build();

        // Without this registration neither state changes nor errors would reach this object, and
        // no progress, end or tracking handling would happen.
        mMediaPlayer.addListener(this);

        initUuids();
    }

    /**
     * Eighteen entries, all initially unused, so a card index must lie in 0..17 or the list
     * lookups in the tracking methods throw.
     */
    private void initUuids() {
        mTrackingUuids.add(new PlayerUuidModel("0cad673b-bb78-4718-8207-0e1abbe3a734", false));
        mTrackingUuids.add(new PlayerUuidModel("a6504127-4589-473a-9b28-5255eaea7591", false));
        mTrackingUuids.add(new PlayerUuidModel("cc36a583-58f4-4fbc-9b9b-a487b38ec573", false));
        mTrackingUuids.add(new PlayerUuidModel("547e3346-8f0d-49b1-befe-11cbf47b6962", false));
        mTrackingUuids.add(new PlayerUuidModel("9facf663-0a85-45a5-8b88-26ff9cb7ef5f", false));
        mTrackingUuids.add(new PlayerUuidModel("3f4f3255-ce7e-46e9-93c1-67acf5c89e85", false));
        mTrackingUuids.add(new PlayerUuidModel("5274ea08-f6f4-4968-9b2b-aee908fa6358", false));
        mTrackingUuids.add(new PlayerUuidModel("cf0544a4-f587-4421-8b90-3636d676239d", false));
        mTrackingUuids.add(new PlayerUuidModel("40110596-9ac6-489a-bced-f567a0e29d38", false));
        mTrackingUuids.add(new PlayerUuidModel("af2c9961-4422-42c0-9bdd-13f9c5ead60a", false));
        mTrackingUuids.add(new PlayerUuidModel("b8be1cda-e666-453c-bccc-39e7b0d1de44", false));
        mTrackingUuids.add(new PlayerUuidModel("555fb0cb-df45-4cbb-83a5-4babc64fdd82", false));
        mTrackingUuids.add(new PlayerUuidModel("73205985-09f5-4306-b30c-ea86be28d4c3", false));
        mTrackingUuids.add(new PlayerUuidModel("e2ca4625-9602-41e7-a6a7-b9b9716fb004", false));
        mTrackingUuids.add(new PlayerUuidModel("34fb0652-ce17-4f97-bf8d-e4de882389f6", false));
        mTrackingUuids.add(new PlayerUuidModel("c033afdb-e194-49a0-ae18-d02d0558c760", false));
        mTrackingUuids.add(new PlayerUuidModel("3e1f3944-ed69-45b2-b21b-c8929fed313c", false));
        mTrackingUuids.add(new PlayerUuidModel("6e2a5014-9dd4-4c52-a974-b4825b361138", false));
    }

    /***
     * Sets the index of the mediaCard for tracking
     * @param currentCard Integer
     */
    public void setCurrentCard(Integer currentCard) {
        mCurrentCard = currentCard;
    }

    private void updateProgress() {
        if (mUpdateRunnable == null) {
            createUpdateRunnable();
        }
        // Posts rather than runs, so the first progress report comes 100 ms after playback starts
        // or resumes.
        uiHandler.postDelayed(mUpdateRunnable, PROGRESS_UPDATE_INTERVAL);
    }

    private void createUpdateRunnable() {
        mUpdateRunnable = () -> {
            if (mAudioPlayerCallbacks != null) {
                long currentPosition = mMediaPlayer.getCurrentPosition();
                // A current position of 0 reports the stored mProgress so a pending start position
                // is not shown as 0; otherwise, e.g., 30000 ms of 120000 ms gives 30000*100/120000
                // = 25.
                mAudioPlayerCallbacks.onProgressChanged((int) (currentPosition == 0 ? mProgress : mMediaPlayer.getContentPosition() * PERCENT_BASE / mMediaPlayer.getDuration()));
                mAudioPlayerCallbacks.onCurrentTimeChanged(mMediaPlayer.getCurrentPosition());
                // The runnable reschedules itself only while playback is requested, so after a
                // pause the chain ends on its own.
                if (mMediaPlayer.getPlayWhenReady()) {
                    updateProgress();
                }
            }
        };
    }

    private void removeUpdateRunnable() {
        if (mUpdateRunnable != null) {
            uiHandler.removeCallbacks(mUpdateRunnable);
            // Nulled so the next updateProgress creates a fresh runnable.
            mUpdateRunnable = null;
        }
    }

    @Override
    public void prepare(String contentUrl, IMediaTrackingPixel mediaTrackingPixel, String mediaType,
                        String transmissionType, IAudioPlayerCallbacks audioPlayerCallbacks, Map<String, String> extraTrackingParams,
                        Integer currentCard, int progress) {
        // Null arguments keep the previously stored tracking parameters and pixel.
        if (extraTrackingParams != null) {
            mExtraTrackingParams = extraTrackingParams;
        }
        if (mediaTrackingPixel != null) {
            mMediaTrackingPixel = mediaTrackingPixel;
        }

        // The load event is sent even when contentUrl is null and nothing is prepared.
        trackAudioEvent(TrackingEventType.AUDIO_PLAYER_LOAD, TRACKING_TYPE_PLAYER_TYPE);

        if (contentUrl != null) {
            mIsInErrorState = false;
            mLastContentUrl = contentUrl;
            mTransmissionType = transmissionType;
            MediaSource mediaSource = MediaSourceHelper.createMediaSource(mContext, mInjectDelegate.mSettingsModule, contentUrl);
            mMediaPlayer.prepare(mediaSource);
            mProgress = progress;
            mPositionPending = true;
            // A non-zero progress keeps the earlier flag, so resuming at a saved position does not
            // emit the first-buffering INFO event again.
            if (mProgress == 0) {
                mStartBufferingFinished = false;
            }
            mIsAudioNew = true;

            mMediaType = mediaType;
        }
        // Callbacks and card are replaced even with null, and mWasStarted is cleared, so the next
        // ready state counts as a new start.
        mAudioPlayerCallbacks = audioPlayerCallbacks;
        mCurrentCard = currentCard;
        mWasStarted = false;
    }

    private AudioManager getAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    @Override
    public void play() {
        // mLastContentUrl is cleared, then prepare restores it from the saved copy; with no saved
        // URL prepare skips loading and only resets the callbacks and flags.
        if (mIsInErrorState) {
            String lastContentUrl = mLastContentUrl;
            mLastContentUrl = null;
            prepare(lastContentUrl, mMediaTrackingPixel, mMediaType, mTransmissionType, mAudioPlayerCallbacks, mExtraTrackingParams, mCurrentCard, mProgress);
        }
        // Focus is requested before playWhenReady is set; a later focus loss calls pause() through
        // onAudioFocusChange.
        mInjectDelegate.mAudioFocusHelper.requestAudioFocus(this, getAudioManager(), this);
        mMediaPlayer.setPlayWhenReady(true);
        trackAudioInteraction("play");
        if (mIsAudioNew) {
            mIsAudioNew = false;
        }
    }

    @Override
    public void play(int progress) {
        // The seek is deferred until onPlayerStateChanged sees the player ready.
        mProgress = progress;
        mPositionPending = true;
        play();
    }

    @Override
    public void pause() {
        mMediaPlayer.setPlayWhenReady(false);
        trackAudioInteraction("pause");
        if (mAudioPlayerCallbacks != null) {
            mAudioPlayerCallbacks.onPlayerPause();
        }
        removeUpdateRunnable();
        mInjectDelegate.mAudioFocusHelper.abandonAudioFocus(this, getAudioManager(), this);
    }

    @Override
    public void replay() {
        // Setting mIsAudioNew makes the next ready state be tracked like a fresh start rather than
        // a resume.
        mMediaPlayer.seekTo(0);
        mIsAudioNew = true;
        play();
    }

    @Override
    public void stop() {
        // Tracked first, while the player still reports the position reached.
        trackStreamAction(PlayerEventType.END);
        mMediaPlayer.setPlayWhenReady(false);
        // Without callbacks the progress runnable stops reporting, setPosition does nothing and
        // state changes reach no listener.
        mAudioPlayerCallbacks = null;
        mLastContentUrl = null;
        mTransmissionType = null;
        removeUpdateRunnable();
        mInjectDelegate.mAudioFocusHelper.abandonAudioFocus(this, getAudioManager(), this);
    }

    /**
     * Sets the position of the playing audio track
     *
     * @param position number between 0 and 100
     */
    @Override
    public void setPosition(int position) {
        // Nothing is sought when no callbacks are set, e.g. after stop().
        if (mAudioPlayerCallbacks != null) {
            // The duration is a long, so e.g. 40 of a 200000 ms track seeks to 200000*40/100 =
            // 80000 ms without int overflow.
            mMediaPlayer.seekTo(mMediaPlayer.getDuration() * position / PERCENT_BASE);
            mAudioPlayerCallbacks.onProgressChanged(position);
            mProgress = position;
            trackAudioInteraction("seek");

            trackStreamAction(PlayerEventType.SEEK_START);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Keep screen on during playing
        keepScreenOn(playWhenReady, playbackState);

        if (mAudioPlayerCallbacks != null) {
            mAudioPlayerCallbacks.isBuffering(playbackState == ExoPlayer.STATE_BUFFERING);
        }
        // if user has set a new player position during the changing of the player state,
        // we will change the player state to the desired position
        // (see setPosition(int position))
        if (playbackState == ExoPlayer.STATE_READY && playWhenReady && mPositionPending) {
            // Cleared before seeking, so the seek-triggered state changes do not apply it again;
            // with no callbacks set, setPosition skips the seek and it is lost.
            mPositionPending = false;
            // E.g. mProgress 25 on a 120000 ms track seeks only if the position is not already
            // 30000 ms.
            if (mMediaPlayer.getCurrentPosition() != (mMediaPlayer.getDuration() * mProgress / PERCENT_BASE)) {
                setPosition(mProgress);
            }
        }

        // Rewinds and pauses at the end so the next play() starts again from 0, and mIsAudioNew
        // makes that count as a fresh start.
        if (playbackState == ExoPlayer.STATE_ENDED) {
            mMediaPlayer.seekTo(0);
            mMediaPlayer.setPlayWhenReady(false);
            mIsAudioNew = true;
            if (mAudioPlayerCallbacks != null) {
                mAudioPlayerCallbacks.onAudioEnd();
            }
            removeUpdateRunnable();
        } else {
            // Restarts progress polling on every state change while playing; the polling stops
            // itself once playback is paused.
            if (playWhenReady) {
                updateProgress();
            }
        }

        // Runs after the end handling above, so on STATE_ENDED mIsAudioNew is already true.
        trackStateChange(playbackState, playWhenReady);
    }

    private void keepScreenOn(boolean playWhenReady, int playbackState) {

        if (mContext.getResources().getBoolean(R.bool.screenOnWhenAudioPlay)) {

            // Screen is released when idle, ended or paused, and kept on only while playback is
            // requested in the buffering or ready state.
            if (playbackState == ExoPlayer.STATE_IDLE || playbackState == ExoPlayer.STATE_ENDED || !playWhenReady) {
                mScreenOnEventsMVPEventEmitter.getEvents().keepScreenOn(false);
            } else {
                mScreenOnEventsMVPEventEmitter.getEvents().keepScreenOn(true);
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The flag is set before pause() so the next play() prepares the stream again; pause also
        // stops polling and gives up focus.
        mIsInErrorState = true;
        pause();
        int errorMessageId;
        // Checked in order: geo-blocking first, then missing connectivity, otherwise a generic
        // playback error.
        if (PlayerBackgroundServiceHelper.isGeoBlockedError(error, mTransmissionType)) {
            errorMessageId = R.string.error_geo_blocking;
        } else if (!ConnectivityHelper.isOnline(mContext)) {
            errorMessageId = R.string.error_no_internet_connection;
        } else {
            errorMessageId = R.string.error_playing;
        }
        Toast.makeText(mContext, errorMessageId, Toast.LENGTH_LONG).show();
    }

    /**
     * For a new track at progress 0: moving to BUFFERING sends BUFFERING_START, then BUFFERING to
     * READY sends BUFFERING_STOP, USER_START, PLAY and marks the card used. The READY block then
     * sends the PLAY stream event and, since mLastPlaybackState is still BUFFERING, INFO(false).
     */
    private void trackStateChange(int playbackState, boolean playWhenReady) {
        if (mLastPlaybackState != playbackState && playbackState == ExoPlayer.STATE_BUFFERING) {
            trackStreamAction(PlayerEventType.BUFFERING_START);
            // Buffering while already playing is tracked as a pause plus an INFO event marked as
            // buffering.
            if (playWhenReady && mWasStarted) {
                trackRichMediaEvent(TrackingEventType.AV_PLAYER_PAUSE);
                trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, true);
            }
        } else if (mLastPlaybackState != playbackState && mLastPlaybackState == ExoPlayer.STATE_BUFFERING) {
            trackStreamAction(PlayerEventType.BUFFERING_STOP);
            if (!mIsAudioNew && playWhenReady && mWasStarted) {
                trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, false);
            }

            // Only a fresh start from position 0 is counted here; a start from a saved position is
            // handled in the READY branch as a resume.
            if (!mWasStarted && playWhenReady && mProgress == 0) {
                trackAudioEvent(TrackingEventType.AUDIO_PLAYER_USER_START, null);
                trackRichMediaEvent(TrackingEventType.AV_PLAYER_PLAY, true);
                if(mCurrentCard != null) {
                    mTrackingUuids.get(mCurrentCard).setUsed(true);
                }
                mWasStarted = true;
            }
        }
        if (playbackState == ExoPlayer.STATE_ENDED) {
            trackStreamAction(PlayerEventType.END);
            trackRichMediaEvent(TrackingEventType.AV_PLAYER_STOP);
            //reset wasStarted on end (e.g. on next)
            mWasStarted = false;
        }
        if (playbackState == ExoPlayer.STATE_READY) {
            trackStreamAction((playWhenReady ? PlayerEventType.PLAY : PlayerEventType.PAUSE));
            if (playWhenReady) {
                // After the first start and its buffering INFO, each later ready-and-playing state
                // is tracked as a resume.
                if (!mIsAudioNew && mStartBufferingFinished) {
                    trackRichMediaEvent(TrackingEventType.AV_PLAYER_RESUME);
                } else if (mWasStarted && mLastPlaybackState == ExoPlayer.STATE_BUFFERING && !mStartBufferingFinished) {
                    trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, false);
                    mStartBufferingFinished = true;
                } else if (!mWasStarted) {
                    if (mProgress == 0) {
                        trackAudioEvent(TrackingEventType.AUDIO_PLAYER_USER_START, null);
                        trackRichMediaEvent(TrackingEventType.AV_PLAYER_PLAY, false);
                    } else {
                        trackRichMediaEvent(TrackingEventType.AV_PLAYER_RESUME);
                    }
                    if(mCurrentCard != null) {
                        mTrackingUuids.get(mCurrentCard).setUsed(true);
                    }
                    mWasStarted = true;
                }
            }
            // Pausing a track that was not freshly prepared, replayed or ended sends a rich media
            // pause.
            if (!playWhenReady && !mIsAudioNew) {
                trackRichMediaEvent(TrackingEventType.AV_PLAYER_PAUSE);
            }
        }
        // Updated last, so every branch above compares against the previous state.
        mLastPlaybackState = playbackState;

    }

    @Override
    public void trackStopAllPlayers(){
        for(PlayerUuidModel model : mTrackingUuids){
            // Every card that started gets one remove event, sent without the extra tracking
            // parameters.
            if(model.isUsed()){
                model.setUsed(false);

                RichMediaAudioTrackingHelper.trackRichMediaEvent(
                        mInjectDelegate.mTrackingModule,
                        model.getUuid(),
                        mMediaTrackingPixel,
                        mTrackingUuids.indexOf(model),
                        TrackingEventType.AV_PLAYER_REMOVE,
                        null);
            }
        }
        resetUuids();
    }

    private void resetUuids(){
        for(PlayerUuidModel model : mTrackingUuids){
            model.setUsed(false);
        }
    }

    private void trackRichMediaEvent(TrackingEventType eventType){
        // Without a card index no rich media event is sent.
        if (mCurrentCard == null) {
            return;
        }
        RichMediaAudioTrackingHelper.trackRichMediaEvent(
                mInjectDelegate.mTrackingModule,
                mTrackingUuids.get(mCurrentCard).getUuid(),
                mMediaTrackingPixel,
                mCurrentCard,
                eventType,
                mExtraTrackingParams);
    }

    private void trackRichMediaEvent(TrackingEventType eventType, Boolean isStartBuffering){
        if (mCurrentCard == null) {
            return;
        }
        RichMediaAudioTrackingHelper.trackRichMediaEvent(
                mInjectDelegate.mTrackingModule,
                mTrackingUuids.get(mCurrentCard).getUuid(),
                mMediaTrackingPixel,
                mCurrentCard,
                eventType,
                isStartBuffering,
                mExtraTrackingParams);
    }

    private void trackAudioEvent(TrackingEventType eventType, String playerType) {
        // Copies the extra parameters so the added keys do not change the stored map.
        Map<String, String> trackingMap = new HashMap<>(mExtraTrackingParams);
        trackingMap.put(".type", "audio");
        trackingMap.put("audio.type", String.valueOf(0));
        mInjectDelegate.mTrackingModule.trackAction(
                new TrackingInfo(mMediaTrackingPixel, trackingMap),
                eventType);
    }

    private void trackAudioInteraction(String actionOnAudioComponent) {
        if (mMediaTrackingPixel == null) {
            return;
        }
        Map<String, String> trackingMap = new HashMap<>();
        String trackingType = "ondemand" + "_" + actionOnAudioComponent;
        trackingMap.put(".type", trackingType);
    }

    private void trackStreamAction(PlayerEventType eventType) {
        if (mMediaTrackingPixel == null ) {
            return;
        }
        Map<String, String> trackingMap = new HashMap<>();
        trackingMap.put(".type", "ondemand");
        // Position in milliseconds from the player at the moment of the event.
        trackingMap.put(".position", String.valueOf(mMediaPlayer.getCurrentPosition()));
        mInjectDelegate.mTrackingModule.trackPlayerEvent(
                new TrackingInfo(mMediaTrackingPixel, trackingMap),
                eventType,
                PlayerSource.AUDIO
        );
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only transient and permanent losses pause; a loss that allows ducking keeps playing.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            pause();
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        //not interested in this callback of the EventListener implementation
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        //not interested in this callback of the EventListener implementation
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        //not interested in this callback of the EventListener implementation
    }

    @Override
    public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {
        //not interested in this callback of the EventListener implementation
    }

    /**
     * Holds the injected modules; MVPInjector fills the annotated fields, which stay null until
     * inject runs.
     */
    private static class InjectDelegate {
        @MVPInject
        private ITrackingModule mTrackingModule;

        @MVPInject
        private ISettingsModule mSettingsModule;

        @MVPInject
        private AudioFocusHelper mAudioFocusHelper;

        private void inject(Context context) {
            MVPInjector.inject(context, this);
        }
    }
}
