/*
 * Plays one item at a time from a list of media models through an ExoPlayer instance, and reports
 * playback to the injected tracking module. init builds the player once with an adaptive track
 * selector. prepare picks a model, caps the bitrate according to the quality setting and hands a
 * media source to the player; for API 19 livestreams it first resolves a stream URL from an m3u
 * playlist on a background task. The player calls back onPlayerStateChanged, which maps states for
 * the callback and sends tracking events. That tracking is driven by flags shared with prepare,
 * onPause and dismissPlayer. dismissPlayer releases the player, so init must run again before
 * reuse.
 */
package de.cyvevia.framework.logic.delegate;

import android.app.Service;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.AdaptiveTrackSelection;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerCallback;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerDelegate;
import de.cyvevia.framework.logic.interfaces.IPlayerEventListener;
import de.cyvevia.framework.logic.models.AudioMediaContent;
import de.cyvevia.framework.logic.models.MediaModel;
import de.cyvevia.framework.logic.models.MediaStreamsModel;
import de.cyvevia.framework.models.media.ILiveStream;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.tracking.PlayerEventType;
import de.cyvevia.framework.tracking.PlayerSource;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.util.AudioPlayerState;
import de.cyvevia.framework.utils.Constants;
import de.cyvevia.framework.utils.MediaSourceHelper;
import de.cyvevia.framework.utils.NotificationBuilder;
import de.cyvevia.framework.utils.RichMediaAudioTrackingHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalAudioPlayerDelegate implements IAudioPlayerDelegate, Player.EventListener {

    private static final String TAG = LocalAudioPlayerDelegate.class.getSimpleName();

    /**
     * Prefix checked on playlist lines and direct stream URLs; a URL with any other prefix, https
     * included, is not matched.
     */
    private static final String SCHEME_HTTP = "http://";
    /**
     * Substrings searched in stream URLs to choose between the two qualities, according to the
     * high-quality setting.
     */
    private static final String QUALITY_LOW = "low";
    private static final String QUALITY_HIGH = "high";
    private static final String PARAMETER_AUDIO = "audio";
    /**
     * Suffix that marks a stream URL as a playlist in findStreamUrlFromM3u.
     */
    private static final String ENDING_M3U = "m3u";

    /**
     * Values for ".type" in the close event: the on-demand value when the model type is "audio",
     * the livestream value for any other type.
     */
    private static final String TRACKING_TYPE_LIVESTREAM = "livestreammini";
    private static final String TRACKING_TYPE_ONDEMAND = "podcastmini";

    /**
     * Filled by MVPInjector in the constructor, like mTrackingModule.
     */
    @MVPInject
    private ISettingsModule mSettingsModule;

    @MVPInject
    private ITrackingModule mTrackingModule;

    /**
     * Set by prepare; on the API 19 livestream path it is replaced by a copy holding the resolved
     * stream; cleared by dismissPlayer. The tracking methods do nothing while it is null.
     */
    private IMediaModel mCurrentMediaModel = null;
    /**
     * Null before init and after dismissPlayer; the public playback methods check it and do
     * nothing while it is null.
     */
    private SimpleExoPlayer mSimpleExoPlayer;
    private IAudioPlayerCallback mPlayerStateCallback;
    private Context mContext;
    /**
     * Previous ExoPlayer state seen by trackStateChange. It starts at ENDED, so a first BUFFERING
     * state counts as a change.
     */
    private int mLastPlaybackState = Player.STATE_ENDED;
    /**
     * When true, the next start event is sent as AUDIO_AUTO_PLAY instead of a user start;
     * trackUserStart clears it afterwards.
     */
    private boolean mIsAutoPlay = false;
    /**
     * Cleared the first time the player reaches READY with playWhenReady set; nothing in this
     * class sets it back.
     */
    private boolean mIsFirstStart = true;
    /**
     * Set by setPlaylistPosition for user-initiated moves; this class never clears it.
     */
    private boolean mIsFromUser = false;
    /**
     * True after onPause or dismissPlayer, false after prepare or onPlay. It keeps repeated pauses
     * from sending more pause events, and it makes a pending API 19 prepare drop its result.
     */
    private boolean mPlayerStopped = false;
    /**
     * True once the current item has reached READY while playing. It decides between a play event
     * and pause plus info events on buffering, and between play and resume on READY. prepare
     * resets it, and so does ENDED while playing.
     */
    private boolean mWasAlreadyStarted = false;
    /**
     * True from a BUFFERING state until the next READY. It tells the READY branch whether to close
     * a buffering span with an info event.
     */
    private boolean mWasBuffering = false;
    /**
     * Fixed label sent as "rm.label" with rich-media and close events.
     */
    private String mPlayerUuid = "f82cb0e0-1b28-4564-a789-7948872b7444";
    /**
     * Kept so that prepare can cap the bitrate on the same selector the player was built with.
     */
    private AdaptiveTrackSelection.AdaptiveTrackSelectionFactory mAdaptiveTrackSelectionFactory;

    /**
     * Null until setExtraTrackingParams is called; the rich-media tracking methods return early
     * while it is null.
     */
    private Map<String, String> mExtraTrackingParams;

    public LocalAudioPlayerDelegate(final Context context, IAudioPlayerCallback listener) {
        mContext = context;
        mPlayerStateCallback = listener;
        MVPInjector.inject(context, this);
    }

    @Override
    public void init() {
        // Later calls to init keep the existing player and its selector.
        if (mSimpleExoPlayer == null) {
            mAdaptiveTrackSelectionFactory = new AdaptiveTrackSelection.AdaptiveTrackSelectionFactory(new DefaultBandwidthMeter());
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(mContext, mAdaptiveTrackSelectionFactory);
            mSimpleExoPlayer = new SimpleExoPlayer.Builder(
                    mContext).setTrackSelector(
                    trackSelector).build();
            // Registering this object routes player state, error and speed changes into the
            // listener methods below.
            mSimpleExoPlayer.addListener(this);
        }
    }

    @Override
    public void prepare(ISettingsModule settingsModule, List<IMediaModel> mediaModels, int index) {
        // A call before init, or with an index past the end of the list, does nothing at all,
        // including the INIT event.
        if (mContext != null && mSimpleExoPlayer != null && index < mediaModels.size()) {
            // If the previous item had started playing, a stop event is sent for it while
            // mCurrentMediaModel still refers to it.
            if (mWasAlreadyStarted) {
                trackRichMediaEvent(TrackingEventType.AV_PLAYER_STOP);
            }
            mWasAlreadyStarted = false;
            mPlayerStopped = false;


            if (mAdaptiveTrackSelectionFactory != null) {
                final boolean useHQ = MediaSourceHelper.getUseHighQualityStream(mContext, settingsModule);
                // The bitrate is capped exactly when the user does not want the high-quality
                // stream.
                mAdaptiveTrackSelectionFactory.setCapBitrate(!useHQ);
            }


            mCurrentMediaModel = mediaModels.get(index);

            // On API 19 the livestream URL is first resolved from its m3u playlist off the main
            // thread; every other case prepares synchronously.
            if ("audioLivestream".equals(mCurrentMediaModel.getType()) && Build.VERSION.SDK_INT == 19) {
                final IMediaContent audioContent = mCurrentMediaModel.getMediaContent();
                // Captured so that onPostExecute can tell whether the same item is still current
                // when the lookup finishes.
                final IMediaModel requestedModel = mCurrentMediaModel;
                new AsyncTask<Void, Void, String>() {

                    @Override
                    protected String doInBackground(final Void... params) {
                        return findStreamUrlFromM3u(audioContent);
                    }

                    @Override
                    protected void onPostExecute(final String streamUrl) {
                        // The result is used only if no other prepare, pause or dismiss happened
                        // in the meantime; otherwise it is dropped without preparing the player.
                        if (mCurrentMediaModel != null && mCurrentMediaModel == requestedModel && !mPlayerStopped) {
                            // The resolved URL is set as both the high and the low quality, so the
                            // source helper receives it whichever quality it picks. An empty
                            // result is passed on unchanged.
                            final MediaStreamsModel stream = new MediaStreamsModel(mCurrentMediaModel.getMediaContent().getMediaStreams());
                            stream.setHighQuality(streamUrl);
                            stream.setLowQuality(streamUrl);
                            final AudioMediaContent mediaContent = new AudioMediaContent(mCurrentMediaModel.getMediaContent());
                            mediaContent.setMediaStreamsModel(stream);
                            // From here on, tracking reads the copied model, because the copy
                            // replaces the original.
                            mCurrentMediaModel = new MediaModel(mCurrentMediaModel);
                            ((MediaModel) mCurrentMediaModel).setMediaContent(mediaContent);

                            final MediaSource mediaSource = MediaSourceHelper.createMediaSource(mContext, settingsModule,
                                    mCurrentMediaModel);
                            mSimpleExoPlayer.prepare(mediaSource);
                        }
                    }

                }.execute();

            } else {
                final MediaSource mediaSource = MediaSourceHelper.createMediaSource(mContext, settingsModule,
                        mCurrentMediaModel);
                mSimpleExoPlayer.prepare(mediaSource);
            }

            // Sent immediately, on the asynchronous path before the player has a source.
            trackStreamAction(PlayerEventType.INIT);
        }
    }


    // Picks an m3u playlist matching the quality setting and returns the first matching stream line from it,
    // or a direct http stream when no playlist is available.
    private String findStreamUrlFromM3u(final IMediaContent audioContent) {
        String streamUrl = "";
        String m3uUrl = "";
        final boolean useHQ = MediaSourceHelper.getUseHighQualityStream(mContext, mSettingsModule);

        // First pass: a playlist URL whose text holds the wanted quality word. For example, with
        // high quality on, a URL ending in m3u and containing "high" is taken, and one containing
        // only "low" is skipped.
        for (final ILiveStream stream : audioContent.getStreams()) {
            if (stream.getUrl().endsWith(ENDING_M3U) && stream.getUrl().contains(useHQ ? QUALITY_HIGH : QUALITY_LOW)) {
                m3uUrl = stream.getUrl();
                break;
            }
        }

        // Second pass: any playlist at all, ignoring quality.
        if (TextUtils.isEmpty(m3uUrl)) {
            for (final ILiveStream stream : audioContent.getStreams()) {
                if (stream.getUrl().endsWith(ENDING_M3U)) {
                    m3uUrl = stream.getUrl();
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(m3uUrl)) {
            try {
                final URL url = new URL(m3uUrl);
                // try-with-resources closes the reader and the underlying connection stream, also
                // when a read fails.
                try (final BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {

                    String audioStreamUrl;
                    while ((audioStreamUrl = in.readLine()) != null) {
                        if (audioStreamUrl.startsWith(SCHEME_HTTP) && audioStreamUrl.contains(useHQ ? QUALITY_HIGH : QUALITY_LOW)) {
                            streamUrl = audioStreamUrl;
                            break;
                        }
                    }
                }

            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        // The direct-stream fallback runs only when no playlist URL was found at all. If a
        // playlist was found but had no matching line, the empty string is returned.
        if (TextUtils.isEmpty(m3uUrl)) {
            for (final ILiveStream stream : audioContent.getStreams()) {
                if (stream.getUrl().startsWith(SCHEME_HTTP) && !stream.getUrl().endsWith(ENDING_M3U)
                        && stream.getUrl().contains(useHQ ? QUALITY_HIGH : QUALITY_LOW)) {
                    streamUrl = stream.getUrl();
                    break;
                }
            }
        }
        return streamUrl;
    }

    @Override
    public void onPlay(int windowIndex, boolean playWhenReady, long windowPosition) {
        if (mSimpleExoPlayer != null) {
            mPlayerStopped = false;
            // The volume is set to zero while playback is requested and the optional seek is
            // applied, then the saved level is restored.
            float volume = mSimpleExoPlayer.getVolume();
            mSimpleExoPlayer.setVolume(0);
            mSimpleExoPlayer.setPlayWhenReady(true);
            if (playWhenReady) {
                setSeekPosition(windowIndex, windowPosition, false, false);
            }
            mSimpleExoPlayer.setVolume(volume);
        }
    }

    @Override
    public void onPause() {
        if (mSimpleExoPlayer != null) {
            Log.d(TAG, "Send onPause");
            // Only the first pause after playing sends a pause event; repeated calls just pause
            // the player again.
            if (!mPlayerStopped) trackRichMediaEvent(TrackingEventType.AV_PLAYER_PAUSE);
            mPlayerStopped = true;
            mSimpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void setPlaylistPosition(Service service, List<IMediaModel> models, MediaScheme mediaScheme, int position, boolean play,
                                    boolean isFromUser, long progressMillis) {
        if (mSimpleExoPlayer != null) {
            // User moves seek within window 0 to progressMillis and apply the requested play
            // state; the position argument is not used on this path.
            if (isFromUser) {
                mIsFromUser = isFromUser;
                setSeekPosition(0, progressMillis, false, false);
                mSimpleExoPlayer.setPlayWhenReady(play);
            } else {
                // Other moves only show the player notification in the foreground, and do not
                // touch the player.
                service.startForeground(Constants.PLAYER_NOTIFICATION_ID, NotificationBuilder.createPlayerNotification(true, models, mediaScheme, null, position, service));
                if (play) {
                    // Handler() binds to the calling thread's looper, so stopForeground(false)
                    // runs after the current work; false keeps the notification shown.
                    new Handler().post(() -> {
                        service.stopForeground(false);
                    });
                }
            }
        }
    }

    @Override
    public void setSeekPosition(int position, long newDurationInMillis, boolean isDurationSeeked, boolean fromUser) {
        if (mSimpleExoPlayer != null) {
            long duration = 0;
            if (isDurationSeeked) {
                duration = mSimpleExoPlayer.getCurrentPosition();
            }
            mSimpleExoPlayer.seekTo(position, newDurationInMillis + duration);
            if (fromUser) {
                trackStreamAction(PlayerEventType.SEEK_START);
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.setVolume(volume);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        mIsAutoPlay = autoPlay;
    }

    @Override
    public void updateProgressChange(IPlayerEventListener eventListener) {
        if (mSimpleExoPlayer != null) {
            // The duration is passed on as ExoPlayer reports it, so it can be unset while the
            // media is still loading.
            eventListener.onProgressChanged(mSimpleExoPlayer.getCurrentPosition(), mSimpleExoPlayer.getDuration());
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mSimpleExoPlayer != null) {
            return mSimpleExoPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void changePlaybackSpeed(float speed) {
        if (mSimpleExoPlayer != null) {
            // Only the speed changes; pitch stays at 1.0.
            mSimpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed, 1.0f));
        }
    }

    @Override
    public void playListEnded() {
        // Only pauses; the player keeps its source and position.
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Tracking runs before release, because the close event reads the position from the player and
     * both events need mCurrentMediaModel. Clearing both fields afterwards turns the other methods
     * into no-ops until init and prepare run again.
     */
    @Override
    public void dismissPlayer() {
        if (mSimpleExoPlayer != null) {
            trackStreamAction(PlayerEventType.END);

            if (mCurrentMediaModel != null) {
                trackPlayerCloseAction(mCurrentMediaModel.getType());
            }

            mPlayerStopped = true;

            mSimpleExoPlayer.stop();
            mSimpleExoPlayer.release();
            mSimpleExoPlayer = null;
            mCurrentMediaModel = null;
        }
    }

    @Override
    public boolean isPlayerActive() {
        // True while the player holds a non-empty timeline; false before any prepare and after
        // dismissPlayer.
        return mSimpleExoPlayer != null && mSimpleExoPlayer.getCurrentTimeline() != Timeline.EMPTY;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (mPlayerStateCallback != null) {
            switch (playbackState) {
                case Player.STATE_IDLE:
                    mPlayerStateCallback.onPlayerStateEventChanged(playWhenReady, AudioPlayerState.STATE_IDLE);
                    break;
                case Player.STATE_BUFFERING:
                    if (playWhenReady) {
                        // This is the first time this item plays, so buffering here counts as the
                        // start.
                        if (!mWasAlreadyStarted) {
                            trackUserStart();
                            trackRichMediaEvent(TrackingEventType.AV_PLAYER_PLAY, true);
                            Log.d(TAG, "Send onPlay(true)");
                        } else {
                            // Playback had started already, so the stall is reported as a pause
                            // plus a buffering info event.
                            trackRichMediaEvent(TrackingEventType.AV_PLAYER_PAUSE);
                            trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, true);
                            Log.d(TAG, "Send buffering");
                        }
                    }
                    mWasBuffering = true;
                    mPlayerStateCallback.onPlayerStateEventChanged(playWhenReady, AudioPlayerState.STATE_BUFFERING);
                    break;
                case Player.STATE_READY:
                    if (playWhenReady) {
                        if (!mWasAlreadyStarted) {
                            mWasAlreadyStarted = true;
                            // A buffering phase already sent the start events, so only the
                            // buffering span is closed here.
                            if (mWasBuffering) {
                                trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, false);
                                Log.d(TAG, "End of play event");
                            } else {
                                trackUserStart();
                                trackRichMediaEvent(TrackingEventType.AV_PLAYER_PLAY, false);
                                Log.d(TAG, "Send onPlay(false)");
                            }
                        } else {
                            if (mWasBuffering) {
                                trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, false);
                                Log.d(TAG, "Send end of buffering");
                            }
                            trackRichMediaEvent(TrackingEventType.AV_PLAYER_RESUME);
                            Log.d(TAG, "Resume event");
                        }
                    }
                    mPlayerStateCallback.onPlayerStateEventChanged(playWhenReady, AudioPlayerState.STATE_READY);
                    // Cleared after the branch above has read it, so the next READY without
                    // buffering skips the info event.
                    mWasBuffering = false;
                    break;
                case Player.STATE_ENDED:
                    mPlayerStateCallback.onPlayerStateEventChanged(playWhenReady, AudioPlayerState.STATE_ENDED);
                    // Only an end reached while playing resets the start flag, so replaying the
                    // item counts as a new start.
                    if (playWhenReady) {
                        mWasAlreadyStarted = false;
                        Log.d(TAG, "Send stop event");
                    }
                    break;
            }
        }
        // Stream-event tracking runs even when no callback is set.
        trackStateChange(playbackState, playWhenReady);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (mPlayerStateCallback != null) {
            // Errors are only forwarded; the player is not stopped or released here.
            mPlayerStateCallback.onPlayerError(error);
        }
    }

    @Override
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        if (mPlayerStateCallback != null) {
            mPlayerStateCallback.onPlaybackParametersChanged(playbackParameters.speed);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * Audio type 5 goes to comment tracking; any other type goes to RichMediaAudioTrackingHelper.
     * A non-numeric "audio.type" makes parseInt throw NumberFormatException.
     */
    private void trackRichMediaEvent(TrackingEventType event, Boolean isBuffering) {
        if (mExtraTrackingParams == null)
            return;
        final String audioType = mExtraTrackingParams.get("audio.type");
        if (mCurrentMediaModel != null && audioType != null) {
            final int type = Integer.parseInt(audioType);
            if (type != 5) {
                RichMediaAudioTrackingHelper.trackRichMediaEvent(mTrackingModule, mPlayerUuid, mCurrentMediaModel.getMediaContent().getMediaTracking(), null, event, isBuffering, mExtraTrackingParams);
            } else {
                trackAudioCommentRichMedia(event, isBuffering);
            }
        }
    }

    /**
     * Same routing as the private overload without a buffering flag; type 5 is tracked with
     * buffering false.
     */
    public void trackRichMediaEvent(TrackingEventType trackingEventType) {
        if (mExtraTrackingParams == null)
            return;
        final String audioType = mExtraTrackingParams.get("audio.type");

        if (mCurrentMediaModel != null && audioType != null) {
            final int type = Integer.parseInt(audioType);
            if (type != 5) {
                RichMediaAudioTrackingHelper.trackRichMediaEvent(mTrackingModule, mPlayerUuid, mCurrentMediaModel.getMediaContent().getMediaTracking(), null, trackingEventType, mExtraTrackingParams);
            } else {
                trackAudioCommentRichMedia(trackingEventType, false);
            }
        }
    }

    /**
     * The extra params are merged over the comment model's map. Label, buffering flag and duration
     * are put last, so they replace any same keys from the extras.
     */
    private void trackAudioCommentRichMedia(TrackingEventType trackingEventType, Boolean isBuffering) {
        if (mCurrentMediaModel != null && mCurrentMediaModel.getCommentTrackingModel() != null) {
            Map<String, String> trackingParams = mCurrentMediaModel.getCommentTrackingModel().prepareTrackingMap();
            trackingParams.putAll(mExtraTrackingParams);
            trackingParams.put("rm.label", mPlayerUuid);
            trackingParams.put("rm.isbuffering", String.valueOf(isBuffering));
            trackingParams.put("rm.duration", String.valueOf(mCurrentMediaModel.getMediaContent().getDuration()));
            mTrackingModule.trackAction(trackingEventType, null, null, trackingParams);
        }
    }

    private void trackUserStart() {
        if (mExtraTrackingParams == null)
            return;
        final String audioType = mExtraTrackingParams.get("audio.type");
        if (mCurrentMediaModel != null && audioType != null) {
            final int type = Integer.parseInt(audioType);
            // Non-comment types send a user-start or autoplay event through track, with a copy of
            // the extra params.
            if (type != 5) {
                final IMediaTrackingPixel trackingModel = mCurrentMediaModel.getMediaContent().getMediaTracking();
                Map<String, String> trackingParams;
                if (mExtraTrackingParams != null) {
                    trackingParams = new HashMap<>(mExtraTrackingParams);
                } else {
                    trackingParams = new HashMap<>();
                }
                track(!mIsAutoPlay ? TrackingEventType.AUDIO_PLAYER_USER_START : TrackingEventType.AUDIO_AUTO_PLAY, trackingModel, trackingParams);
            } else {
                if (mCurrentMediaModel.getCommentTrackingModel() != null) {
                    Map<String, String> trackingParams = mCurrentMediaModel.getCommentTrackingModel().prepareTrackingMap();
                    trackingParams.putAll(mExtraTrackingParams);
                    mTrackingModule.trackAction(TrackingEventType.AV_PLAYER_USER_START, null, null, trackingParams);
                }
            }
            // Cleared after any start event for a current model, so only the first start after
            // setAutoPlay(true) counts as autoplay.
            mIsAutoPlay = false;
        }
    }

    private void track(TrackingEventType eventType, IMediaTrackingPixel model, Map<String, String> trackingParams) {
        // ".type" is put first, so a ".type" entry in trackingParams replaces the model type.
        Map<String, String> params = new HashMap<>();
        params.put(".type", mCurrentMediaModel.getType());
        if (trackingParams != null)
            params.putAll(trackingParams);
        mTrackingModule.trackAction(new TrackingInfo(model, params), eventType);
    }

    private void trackStateChange(int playbackState, boolean playWhenReady) {
        // Buffering start and stop are sent only on transitions. For example, BUFFERING then READY
        // sends BUFFERING_STOP and then PLAY.
        if (mLastPlaybackState != playbackState && playbackState == Player.STATE_BUFFERING) {
            trackStreamAction(PlayerEventType.BUFFERING_START);
        } else if (mLastPlaybackState != playbackState && mLastPlaybackState == Player.STATE_BUFFERING) {
            trackStreamAction(PlayerEventType.BUFFERING_STOP);
        }

        // END and PLAY or PAUSE are sent on every callback in those states, even when the state is
        // unchanged.
        if (playbackState == Player.STATE_ENDED) {
            trackStreamAction(PlayerEventType.END);
        }

        if (playbackState == Player.STATE_READY) {
            if (playWhenReady && mIsFirstStart) {
                mIsFirstStart = false;
            }
            trackStreamAction(playWhenReady ? PlayerEventType.PLAY : PlayerEventType.PAUSE);
        }

        mLastPlaybackState = playbackState;
    }

    private void trackPlayerCloseAction(final String mediaType) {
        if (mCurrentMediaModel != null) {
            Map<String, String> params = new HashMap<>();
            // The extra params are added last, so they can replace ".type", position and label.
            params.put(".type", TextUtils.equals(mediaType, PARAMETER_AUDIO) ? TRACKING_TYPE_ONDEMAND : TRACKING_TYPE_LIVESTREAM);
            params.put("media.position", String.valueOf(getCurrentPosition()));
            params.put("rm.label", mPlayerUuid);
            if (mExtraTrackingParams != null) {
                params.putAll(mExtraTrackingParams);
            }
            mTrackingModule.trackAction(new TrackingInfo(mCurrentMediaModel.getMediaContent().getMediaTracking(), params), TrackingEventType.AUDIO_PLAYER_CLOSE);
        }
    }

    /**
     * Here the extra params go in first, so the model type and the position replace any same keys
     * from them.
     */
    public void trackPlayerAction(TrackingEventType trackingEventType) {
        if (mCurrentMediaModel != null) {
            Map<String, String> params = new HashMap<>();
            if (mExtraTrackingParams != null) {
                params.putAll(mExtraTrackingParams);
            }
            params.put(".type", mCurrentMediaModel.getType());
            params.put("media.position", String.valueOf(getCurrentPosition()));

            mTrackingModule.trackAction(new TrackingInfo(mCurrentMediaModel.getMediaContent().getMediaTracking(), params), trackingEventType);
        }
    }

    /**
     * Stream events carry only the model type, and no extra params.
     */
    private void trackStreamAction(PlayerEventType eventType) {
        if (mCurrentMediaModel != null) {
            Map<String, String> params = new HashMap<>();
            params.put(".type", mCurrentMediaModel.getType());

            mTrackingModule.trackPlayerEvent(new TrackingInfo(mCurrentMediaModel.getMediaContent().getMediaTracking(), params), eventType, PlayerSource.AUDIO);
        }
    }

    /**
     * The map is stored as passed, not copied; later changes by the caller show up in every event.
     */
    public void setExtraTrackingParams(final Map<String, String> params) {
        mExtraTrackingParams = params;
    }

    public Map<String, String> getExtraTrackingParams() {
        return mExtraTrackingParams;
    }
}
