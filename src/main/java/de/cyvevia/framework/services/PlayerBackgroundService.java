/*
 * Runs audio playback for a playlist of media models as an Android service and sends every player
 * command to one of two delegates, local or cast, kept in a SparseArray keyed by PlaybackLocation
 * ordinal. Clients bind through ServiceBinder, load models with addSingleAudioModel or
 * addAudioModels, then call startPlayback. Intents reaching onStartCommand go with this service,
 * as IPlayerServiceActionCallback, to PlayerBackgroundServiceHelper.determineAction. Delegates
 * report back through onPlayerStateEventChanged, onPlayerError and onPlaybackParametersChanged,
 * which update the shared PlayerProperties, the foreground notification, the event listener and a
 * 100 ms progress loop. Audio focus changes pause, duck or resume playback, and a location change
 * pauses one delegate and plays the other.
 */
package de.cyvevia.framework.services;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.exoplayer2.C;
import com.google.android.gms.cast.MediaInfo;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPApplication;
import de.cyvevia.framework.listener.ICurrentTitleChangeCallback;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.PlayerProperties;
import de.cyvevia.framework.logic.delegate.CastAudioPlayerDelegate;
import de.cyvevia.framework.logic.delegate.LocalAudioPlayerDelegate;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerCallback;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerDelegate;
import de.cyvevia.framework.logic.interfaces.IPlayerEventListener;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.observer.AudioEventObserver;
import de.cyvevia.framework.receiver.HeadphonesIntentReceiver;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.util.AudioFocusHelper;
import de.cyvevia.framework.util.AudioPlayerState;
import de.cyvevia.framework.util.PlayServicesHelper;
import de.cyvevia.framework.utils.Constants;
import de.cyvevia.framework.utils.MVPInjectorExtensions;
import de.cyvevia.framework.utils.MediaInfoCreator;
import de.cyvevia.framework.utils.MediaSourceHelper;
import de.cyvevia.framework.utils.NotificationBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class PlayerBackgroundService extends Service
        implements AudioManager.OnAudioFocusChangeListener, IAudioPlayerCallback, CastAudioPlayerDelegate.ICastAudioListener,
        IPlayerServiceActionCallback, ICurrentTitleChangeCallback {

    /**
     * Model type marking a livestream: startPlayback forces speed 1 for it, and state-change
     * notifications show lastTrackInfo only for it.
     */
    public static final String TYPE_AUDIO_LIVE = "audioLivestream";

    /**
     * Window index passed to every delegate seek and play call; addSingleAudioModel also uses it
     * as the playlist index of its single model.
     */
    public static final int EXO_PLAYER_WINDOW_INDEX = 0;

    /**
     * Volume factor applied while ducking on AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK; AUDIOFOCUS_GAIN
     * sets the volume back to 1.0.
     */
    private static final float VOLUME_LOSS_TRANSIENT = 0.5f;

    private static final String TAG = PlayerBackgroundService.class.getSimpleName();

    private final IBinder mBinder = new ServiceBinder();

    @MVPInject
    private AudioFocusHelper mAudioFocusHelper;

    @MVPInject
    private ITrackingModule mTrackingModule;

    @MVPInject
    private ISettingsModule mSettingsModule;

    @MVPInject
    private AudioEventObserver mAudioEventObserver;

    /**
     * The playlist, cleared and refilled in place; getAudioModels returns this same instance, not
     * a copy.
     */
    private final List<IMediaModel> mAudioModels = new ArrayList<>();

    private HeadphonesIntentReceiver mHeadphonesIntentReceiver;

    /**
     * Id of the model loaded by addSingleAudioModel; addAudioModels looks it up in the full list
     * to keep that model selected, then clears it.
     */
    private String mCurrentSingleAudioItemId;

    /**
     * Index into mAudioModels. Some readers check it against the list size first, while others
     * (changePlaybackSpeed, the click handlers, onPlayerError) need a model to exist at it.
     */
    private int mCurrentPlaylistIndex = 0;

    /**
     * The CAST entry exists only when the Play Services check in onCreate passed, so a lookup of
     * CAST can return null.
     */
    private SparseArray<IAudioPlayerDelegate> mAudioPlayerDelegates = new SparseArray<>();

    private PlaybackLocation mPlaybackLocation = PlaybackLocation.LOCAL;

    private boolean mHasPlaybackLocationChanged = false;

    /**
     * Set when models are loaded and when a track ends; the next play through onPlayPause clears
     * it instead of reporting a "play" interaction.
     */
    private boolean mShouldTrackUserStart;

    /**
     * Passed to the delegate and the notification builder; every internal pause clears it, and
     * play actions and location changes set it again.
     */
    private boolean mIsShouldAutoPlay = true;

    /**
     * True only after a transient focus loss while playing; it stops the pause from abandoning
     * focus and lets AUDIOFOCUS_GAIN resume playback.
     */
    private boolean mIsTempAudioLoss;

    /**
     * Set by onPlayerError; the next onPlay(location) rebuilds playback through startPlayback
     * instead of resuming the failed player.
     */
    private boolean mIsPlayerError = false;

    private Map<String, String> mExtraTrackingParams = new HashMap<>();

    private PlayerProperties mPlayerProperties;

    private IPlayerEventListener mPlayerEventListener;

    private MediaSessionCompat mMediaSession;

    private MediaScheme mContentModel;

    private AudioManager mAudioManager;

    /**
     * Last speed chosen through changePlaybackSpeed, applied again by startPlayback unless the
     * model is a livestream.
     */
    private float mPlaybackSpeed = 1;

    /**
     * Non-null only while playing; setting it to null ends the progress loop at its next
     * reschedule.
     */
    private Handler mProgressHandler;

    /**
     * Last title from onCurrentTitleChanged, shown in state-change notifications for livestreams.
     */
    private ITrackInfo lastTrackInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        // Injection must run first, because initPlayer and every later call rely on the injected
        // helpers and modules.
        MVPInjectorExtensions.inject((MVPApplication) getApplication(), this);
        mPlayerProperties = new PlayerProperties(1.0f, false);
        mMediaSession = PlayerBackgroundServiceHelper.createMediaSession(this);
        mMediaSession.setActive(true);
        // A cast delegate is registered only when Play Services are available; the local one
        // always is.
        if (PlayServicesHelper.checkPlayServices(this)) {
            mAudioPlayerDelegates.put(PlaybackLocation.CAST.ordinal(),
                                      new CastAudioPlayerDelegate(getApplicationContext(), this, this));
        }
        mAudioPlayerDelegates.put(PlaybackLocation.LOCAL.ordinal(),
                                  new LocalAudioPlayerDelegate(getApplicationContext(), this));
        initPlayer();

        // When audio becomes noisy, only the local delegate is paused, whatever mPlaybackLocation
        // is. This path skips onInternalPause, so the autoplay flag, audio focus and wifi lock
        // stay as they are.
        mHeadphonesIntentReceiver = new HeadphonesIntentReceiver(() -> {
            mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal()).onPause();
            return Unit.INSTANCE;
        });
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(mHeadphonesIntentReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");

        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can get a null intent, which carries no action to dispatch.
        if (intent != null) {
            PlayerBackgroundServiceHelper.determineAction(intent, this);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "stop player");
        if (mMediaSession != null) {
            mMediaSession.release();
        }
        // dismissPlayer runs after the media session is released, so its null check on the session
        // still finds the released object and only deactivates it.
        unregisterReceiver(mHeadphonesIntentReceiver);
        dismissPlayer();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Dismisses the player and notifies the listener before it is told the task was removed.
        onDismiss();

        if (mPlayerEventListener != null) {
            mPlayerEventListener.onTaskRemoved(getApplicationContext());
        }
    }

    /**
     * Relative seek on the active delegate, followed by an immediate progress push so the UI does
     * not wait for the next 100 ms tick.
     */
    public void setSeekPosition(long seekOffsetMs, boolean isForward, boolean isReset) {
        mAudioPlayerDelegates.get(mPlaybackLocation.ordinal())
                .setSeekPosition(EXO_PLAYER_WINDOW_INDEX, seekOffsetMs, isForward, isReset);
        mAudioPlayerDelegates.get(mPlaybackLocation.ordinal()).updateProgressChange(mPlayerEventListener);
        IMediaTrackingPixel trackingPixel =
                !mAudioModels.isEmpty() ? mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking() : null;
        // The label is whole seconds with a sign, using integer division: -15000 gives "-15s",
        // 30000 gives "+30s" and 1500 gives "+1s". A zero offset reports nothing.
        if (seekOffsetMs != 0) {
            String timeProgress = (seekOffsetMs < 0 ? "" : "+") + (seekOffsetMs / 1000) + "s";
            trackPlayerInteraction(trackingPixel, timeProgress);
        }
    }

    public void onInternalPause() {
        // The flag is cleared only after the pause, so a pending transient loss still keeps focus
        // for this pause; clearing it stops a later AUDIOFOCUS_GAIN from resuming.
        onInternalPause(mPlaybackLocation);
        mIsTempAudioLoss = false;
    }

    public void addSingleAudioModel(IMediaModel mediaModel) {
        mShouldTrackUserStart = true;
        // Every registered delegate is re-initialised before the single model replaces the
        // playlist.
        initPlayer();
        mCurrentPlaylistIndex = EXO_PLAYER_WINDOW_INDEX;
        mCurrentSingleAudioItemId = mediaModel.getSophoraId();
        mAudioModels.clear();
        mAudioModels.add(mediaModel);
    }

    public void addAudioModels(List<? extends IMediaModel> audioModels) {
        mShouldTrackUserStart = true;
        mAudioModels.clear();
        mAudioModels.addAll(audioModels);
        // If the model loaded earlier appears in the new list, the index moves to it: id "b" in
        // [a, b, c] gives index 1. With no match, or a null stored id, the index stays as it was
        // and may lie past the new list end.
        for (final IMediaModel audioModel : mAudioModels) {
            if (audioModel.getSophoraId().equals(mCurrentSingleAudioItemId)) {
                mCurrentPlaylistIndex = mAudioModels.indexOf(audioModel);

                break;
            }
        }

        mCurrentSingleAudioItemId = null;
    }

    public void startPlayback(final long position) {
        // Playback starts only when focus is granted. The speed below is applied in both cases.
        final int result = mAudioFocusHelper.requestAudioFocus(this, getAudioManager(), this);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            setPlaylistPosition(mCurrentPlaylistIndex, true, position);
            if (mMediaSession != null) {
                mMediaSession.setActive(true);
            }
        } else {
            mAudioFocusHelper.abandonAudioFocus(this, getAudioManager(), this);
        }

        // Livestreams always run at speed 1; other models get the last user speed.
        if (mAudioModels.size() > mCurrentPlaylistIndex
                && TYPE_AUDIO_LIVE
                .equals(mAudioModels.get(mCurrentPlaylistIndex).getType())) {
            getCurrentAudioPlayerDelegate().changePlaybackSpeed(1);
        } else {
            getCurrentAudioPlayerDelegate().changePlaybackSpeed(mPlaybackSpeed);
        }
    }

    public void onAudioSelected(final String sophoraId) {
        setShouldAutoPlay(true);
        // An unknown id falls back to the current index, so the current model is reloaded with no
        // start position.
        int position = getPlaylistPositionForSophoraId(sophoraId);
        setPlaylistPosition(position, true, C.TIME_UNSET);
        if (mPlayerEventListener != null) {
            getCurrentAudioPlayerDelegate().updateProgressChange(mPlayerEventListener);
        }
    }

    public void setShouldAutoPlay(final boolean isShouldAutoPlay) {
        mIsShouldAutoPlay = isShouldAutoPlay;
    }

    public boolean isShouldAutoPlay() {
        return mIsShouldAutoPlay;
    }

    public void changePlaybackSpeed(float speedFactor) {
        // Needs a model at the current index. The speed is stored even for livestreams, but
        // startPlayback resets those to 1.
        final IMediaTrackingPixel pixel = mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
        mPlaybackSpeed = speedFactor;
        getCurrentAudioPlayerDelegate().changePlaybackSpeed(speedFactor);
        trackPlayerInteraction(pixel, "x" + speedFactor);
    }

    public void dismissPlayer() {
        // Passing true removes the notification along with foreground state.
        stopForeground(true);
        mAudioModels.clear();

        for (int i = 0; i < mAudioPlayerDelegates.size(); i++) {
            IAudioPlayerDelegate audioPlayerDelegate = mAudioPlayerDelegates.valueAt(i);
            // The local delegate reports stop and then remove before every delegate is dismissed.
            if (audioPlayerDelegate instanceof LocalAudioPlayerDelegate) {
                LocalAudioPlayerDelegate local = (LocalAudioPlayerDelegate) audioPlayerDelegate;
                local.trackRichMediaEvent(TrackingEventType.AV_PLAYER_STOP);
                local.trackRichMediaEvent(TrackingEventType.AV_PLAYER_REMOVE);
            }
            audioPlayerDelegate.dismissPlayer();
        }

        // The speed is reset to 1 both for the listener and in PlayerProperties. The playlist
        // index is kept.
        if(mPlayerEventListener != null) {
            mPlayerEventListener.onPlaybackSpeedChange(1.0f);
        }
        if (mPlayerProperties != null) {
            mPlayerProperties.setPlaySpeed(1.00f);
            mPlayerProperties.setIsPlaying(false);
        }
        if (mMediaSession != null) {
            mMediaSession.setActive(false);
        }
        PlayerBackgroundServiceHelper.releaseWifiLock();
        // Cleared so the next getAudioManager call fetches the system service again.
        mAudioManager = null;
    }

    public boolean isPlayerActive() {
        return getCurrentAudioPlayerDelegate().isPlayerActive();
    }

    public void setPlayerEventListener(IPlayerEventListener playerEventListener) {
        mPlayerEventListener = playerEventListener;
    }

    public void setContentModel(MediaScheme contentModel) {
        mContentModel = contentModel;
    }

    /**
     * Lets a newly attached listener rebuild its UI from PlayerProperties and the current model,
     * but only while the index is inside the playlist.
     */
    public void checkForPlayingAudio() {
        if (mPlayerEventListener != null
            && mCurrentPlaylistIndex < mAudioModels.size()) {
            final IMediaModel currentAudioModel = mAudioModels.get((int) mCurrentPlaylistIndex);
            if (currentAudioModel != null && mPlayerProperties != null) {
                mPlayerEventListener.restorePlayerState(mPlayerProperties, currentAudioModel);
            }
        }
    }

    private void initPlayer() {
        for (int i = 0; i < mAudioPlayerDelegates.size(); i++) {
            mAudioPlayerDelegates.valueAt(i).init();
        }
    }

    private AudioManager getAudioManager() {

        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    public MediaSessionCompat getMediaSession() {
        return mMediaSession;
    }

    /**
     * Out-of-range positions are silently ignored: next on the last item or previous on the first
     * leaves everything unchanged.
     */
    private void setPlaylistPosition(final int position, boolean isUserInteraction, final long playerStartPosition) {
        if (position < 0 || position >= mAudioModels.size()) {
            return;
        }

        mCurrentPlaylistIndex = position;
        // The local delegate is prepared with the playlist whatever the current location is; only
        // afterwards does the active delegate switch position.
        mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal())
                .prepare(mSettingsModule, mAudioModels, mCurrentPlaylistIndex);

        if (mPlayerEventListener != null) {
            mPlayerEventListener.onAudioModelChanged(mAudioModels.get(mCurrentPlaylistIndex));
        }

        getCurrentAudioPlayerDelegate()
                .setPlaylistPosition(this, mAudioModels, mContentModel, mCurrentPlaylistIndex,
                                     mIsShouldAutoPlay, isUserInteraction, playerStartPosition);
    }

    /**
     * Acts only when the current item is the last one: it resets the seek, marks the playlist
     * ended, pushes progress and leaves foreground while keeping the notification. It returns true
     * in that case and false when a next item exists.
     */
    private boolean restartPlayerIfNeeded() {
        int nextPosition = mCurrentPlaylistIndex + 1;
        if (nextPosition >= mAudioModels.size()) {
            IAudioPlayerDelegate currentAudioPlayerDelegate = getCurrentAudioPlayerDelegate();
            currentAudioPlayerDelegate.setSeekPosition(EXO_PLAYER_WINDOW_INDEX, C.TIME_UNSET, false, false);
            currentAudioPlayerDelegate.playListEnded();
            if (mPlayerEventListener != null) {
                currentAudioPlayerDelegate.updateProgressChange(mPlayerEventListener);
            }
            stopForeground(false);
            return true;
        }
        return false;
    }

    /**
     * The autoplay flag stands in for the playing state here. When autoplay is off, foreground
     * state is dropped after 500 ms while the notification stays visible.
     */
    public void refreshNotification(ITrackInfo trackInfo) {
        Notification notification = NotificationBuilder.createPlayerNotification(mIsShouldAutoPlay, mAudioModels, mContentModel,
                trackInfo, mCurrentPlaylistIndex, this);
        if(notification != null) {

            startForeground(Constants.PLAYER_NOTIFICATION_ID, notification);
            if (!mIsShouldAutoPlay) {
                // Handler() binds to the calling thread's Looper, so this must be called on a
                // thread that has one.
                new Handler().postDelayed(() -> stopForeground(false), 500);
            }
        }
    }
    private void handlePlayStateChange(boolean isPlaying, final AudioPlayerState currentState) {
        if (mPlayerProperties != null) {
            mPlayerProperties.setIsPlaying(isPlaying);
        }
        // Without a listener, the end-of-track handling below is skipped as well, so there is no
        // auto-advance.
        if (mPlayerEventListener != null) {
            Log.d(TAG, "Player state: " + currentState.name());
            mPlayerEventListener.onPlayerStateChanged(isPlaying, currentState);
            if (currentState == AudioPlayerState.STATE_ENDED) {
                // At the playlist end the player is reset; otherwise next(false) moves on and sets
                // the local delegate's autoplay to true.
                if (!restartPlayerIfNeeded()) {
                    next(false);
                }
                ((LocalAudioPlayerDelegate)mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal())).
                        trackRichMediaEvent(TrackingEventType.AV_PLAYER_STOP);
                mShouldTrackUserStart = true;
            }
        }

        // Needs a model at the current index. Livestreams pass the last known title; other models
        // pass none.
        if (currentState != AudioPlayerState.STATE_IDLE) {

            boolean isLiveStream = TYPE_AUDIO_LIVE.equals(mAudioModels.get(mCurrentPlaylistIndex).getType());
            Notification notification = NotificationBuilder
                    .createPlayerNotification(isPlaying, mAudioModels, mContentModel,
                            isLiveStream ? lastTrackInfo : null, mCurrentPlaylistIndex, this);
            if(notification != null) {
                startForeground(Constants.PLAYER_NOTIFICATION_ID, notification);
                if (!isPlaying) {
                    new Handler().postDelayed(() -> stopForeground(false), 500);
                }
            }
        }

        // Each playing state creates a main-looper handler and starts the 100 ms loop; leaving the
        // playing state ends it.
        if (isPlaying) {
            mProgressHandler = new Handler(Looper.getMainLooper());
            updatePlayerProgress();
        } else {
            mProgressHandler = null;
            if (currentState != AudioPlayerState.STATE_IDLE) {
                new Handler().post(() -> stopForeground(false));
            }
        }
    }

    public List<IMediaModel> getAudioModels() {
        return mAudioModels;
    }

    /**
     * Every 100 ms, pushes the active delegate's progress to the listener and schedules itself
     * again. It stops when mProgressHandler is null at reschedule or when no listener is set.
     */
    private void updatePlayerProgress() {
        if (mProgressHandler != null) {
            mProgressHandler.postDelayed(() -> {
                if (mPlayerEventListener != null) {
                    getCurrentAudioPlayerDelegate()
                            .updateProgressChange(mPlayerEventListener);
                    updatePlayerProgress();
                }
            }, 100);
        }
    }

    private void onPlay(PlaybackLocation playbackLocation) {
        // After an error the playlist position is set up again from the delegate's position, and
        // the error flag is cleared.
        if (mIsPlayerError) {
            startPlayback(mAudioPlayerDelegates.get(playbackLocation.ordinal()).getCurrentPosition());
            mIsPlayerError = false;
            return;
        }

        PlayerBackgroundServiceHelper.acquireWifiLock(getApplicationContext());
        // The start position comes from the current delegate, not the target one. During a
        // location change mPlaybackLocation still names the old location, so the old delegate's
        // position is handed to the new one.
        mAudioPlayerDelegates.get(playbackLocation.ordinal())
                .onPlay(EXO_PLAYER_WINDOW_INDEX,
                        true,
                        getCurrentAudioPlayerDelegate().getCurrentPosition());

        final IAudioPlayerDelegate currentAudioPlayerDelegate = mAudioPlayerDelegates.get(playbackLocation.ordinal());
        // Only a cast delegate reports STREAMING_START, with empty extra data.
        if (currentAudioPlayerDelegate instanceof CastAudioPlayerDelegate) {
            final IMediaTrackingPixel pixel = mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
            mTrackingModule.trackAction(new TrackingInfo(pixel, new HashMap<>()), TrackingEventType.STREAMING_START);
        }

        if (mMediaSession != null) {
            mMediaSession.setActive(true);
        }
    }

    /**
     * Clears autoplay and pauses the given delegate. Focus is kept during a transient loss and
     * given up otherwise. The notification stays, but foreground state is left.
     */
    private void onInternalPause(PlaybackLocation playbackLocation) {
        mIsShouldAutoPlay = false;
        mAudioPlayerDelegates.get(playbackLocation.ordinal()).onPause();
        if (!mIsTempAudioLoss) {
            mAudioFocusHelper.abandonAudioFocus(this, getAudioManager(), this);
        }
        PlayerBackgroundServiceHelper.releaseWifiLock();
        stopForeground(false);
    }

    /**
     * Returns the first model whose id matches, or the current index when nothing matches.
     */
    private int getPlaylistPositionForSophoraId(final String sophoraId) {
        int position = mCurrentPlaylistIndex;
        for (IMediaModel model : mAudioModels) {
            if (model.getSophoraId().equals(sophoraId)) {
                position = mAudioModels.indexOf(model);

                break;
            }
        }

        return position;
    }

    /**
     * Null when no delegate is registered for the current location.
     */
    final IAudioPlayerDelegate getCurrentAudioPlayerDelegate() {
        return mAudioPlayerDelegates.get(mPlaybackLocation.ordinal());
    }

    // Service Actions
    public void onPlay() {
        // Unlike onPlayPause, a focus refusal here does nothing further.
        IMediaTrackingPixel trackingPixel = preparePlayPause();
        if (mPlayerProperties != null && mAudioFocusHelper.requestAudioFocus(this, getAudioManager(), this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            onPlay(mPlaybackLocation);
            trackPlayerInteraction(trackingPixel, "play");
        }
    }

    @Override
    public void onPlayPause() {
        IMediaTrackingPixel trackingPixel = preparePlayPause();
        // Toggles on the stored playing state: not playing means play after a focus grant, and
        // anything else means pause.
        if (mPlayerProperties != null && !mPlayerProperties.isPlaying()) {
            if (mAudioFocusHelper.requestAudioFocus(this, getAudioManager(), this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                onPlay(mPlaybackLocation);
                // The first play after models are loaded or a track ends reports no "play"
                // interaction.
                if (mShouldTrackUserStart) {
                    mShouldTrackUserStart = false;
                } else {
                    trackPlayerInteraction(trackingPixel, "play");
                }
            } else {
                mAudioFocusHelper.abandonAudioFocus(this, getAudioManager(), this);
            }
        } else {
            trackPlayerInteraction(trackingPixel, "pause");
            onInternalPause(mPlaybackLocation);
        }
    }

    @Override
    public void next(final boolean isAutoInteraction) {
        // The argument is passed on as the isUserInteraction flag. On the last item the position
        // change is ignored, but the interaction is still reported and autoplay still set. The
        // local delegate's autoplay is the inverse of isAutoInteraction.
        if (mAudioModels.size() > mCurrentPlaylistIndex) {
            IMediaTrackingPixel pixel = mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
            setPlaylistPosition(mCurrentPlaylistIndex + 1, isAutoInteraction, C.TIME_UNSET);
            trackPlayerInteraction(pixel, "next");
            if (!isAutoInteraction) {
                ((LocalAudioPlayerDelegate) mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal())).setAutoPlay(true);
            } else {
                ((LocalAudioPlayerDelegate) mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal())).setAutoPlay(false);
            }
        }
    }

    @Override
    public void previous(final boolean isAutoInteraction) {
        if (mAudioModels.size() > mCurrentPlaylistIndex) {
            IMediaTrackingPixel pixel = mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
            // Always passed as a user interaction; from index 0 the target -1 is ignored.
            setPlaylistPosition(mCurrentPlaylistIndex - 1, true, C.TIME_UNSET);
            trackPlayerInteraction(pixel, "previous");
            if (!isAutoInteraction) {
                ((LocalAudioPlayerDelegate) mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal())).setAutoPlay(true);
            } else {
                ((LocalAudioPlayerDelegate) mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal())).setAutoPlay(false);
            }
        }
    }

    @Override
    public void onDismiss() {
        dismissPlayer();
        if(mPlayerEventListener != null) {
            mPlayerEventListener.onDismiss();
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Focus changes from the system steer playback here.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resumes only after a transient loss that happened while playing, and only if not
                // already playing; the volume returns to full in every case.
                if (mIsTempAudioLoss) {
                    if (mPlayerProperties != null && !mPlayerProperties.isPlaying()) {
                        onPlay(mPlaybackLocation);
                    }
                }

                getCurrentAudioPlayerDelegate().setVolume(1.0f);
                mIsTempAudioLoss = false;

                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                // The temporary flag is set only for a transient loss while playing. A permanent
                // loss, or a loss while paused, lets the pause give up focus. The pause always
                // targets the local delegate.
                mIsTempAudioLoss = mPlayerProperties.isPlaying() && focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;

                onInternalPause(PlaybackLocation.LOCAL);

                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                getCurrentAudioPlayerDelegate().setVolume(VOLUME_LOSS_TRANSIENT);

                break;
        }
    }

    @Override
    public MediaInfo getMediaInfo() {
        // Used by the cast side; it returns null once the index lies past the end of the playlist.
        // The stream quality follows the user setting.
        return mCurrentPlaylistIndex < mAudioModels.size()
                ? MediaInfoCreator.createMediaInfo(mAudioModels.get(mCurrentPlaylistIndex),
                                                          MediaSourceHelper.getUseHighQualityStream(getApplicationContext(), mSettingsModule))
                : null;
    }

    @Override
    public void onPlaybackLocationChanged(PlaybackLocation location) {
        // Ignored when the location is unchanged or the playlist is empty.
        mHasPlaybackLocationChanged = mPlaybackLocation != location && !mAudioModels.isEmpty();
        if (mHasPlaybackLocationChanged) {
            // Back to local: pause cast, play local from the cast position, report a disconnect to
            // the listener, then report STREAMING_STOP.
            if (PlaybackLocation.LOCAL == location) {
                onInternalPause(PlaybackLocation.CAST);
                onPlay(PlaybackLocation.LOCAL);
                onCastStateChanged(CastState.DISCONNECTED, null);

                final IMediaTrackingPixel pixel = mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
                mTrackingModule.trackAction(new TrackingInfo(pixel, new HashMap<>()), TrackingEventType.STREAMING_STOP);
            } else {
                onInternalPause(PlaybackLocation.LOCAL);
                onPlay(PlaybackLocation.CAST);
            }
            // onInternalPause cleared autoplay, so it is set again. The location is updated last
            // so that onPlay above reads the old delegate's position.
            mIsShouldAutoPlay = true;

            mPlaybackLocation = location;
        }
    }

    @Override
    public void onCastStateChanged(CastState state, String receiverName) {
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onCastStateChanged(state, receiverName);
        }

        state.equals(CastState.DISCONNECTED);
    }

    @Override
    public void onPlayerStateEventChanged(boolean isPlaying, AudioPlayerState currentState) {
        handlePlayStateChange(isPlaying, currentState);
    }

    @Override
    public void onPlayerError(Throwable e) {
        if(mPlayerEventListener != null) {
            // Needs a model at the current index. The helper decides from the error and the
            // transmission type whether the listener gets a geo-block or a generic error.
            if(PlayerBackgroundServiceHelper.isGeoBlockedError(e,
                    mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getTransmissionType())) {
                mPlayerEventListener.onGeoBlockedError();
            } else {
                mPlayerEventListener.onError(e);
            }
        }
        // Pauses first, then marks the error, so the next onPlay(location) restarts playback
        // through startPlayback.
        onInternalPause(mPlaybackLocation);
        mIsPlayerError = true;
    }

    @Override
    public void onPlaybackParametersChanged(float speed) {
        if(mPlayerEventListener != null) {
            // PlayerProperties is updated only while a listener is attached.
            if (mPlayerProperties != null) {
                mPlayerProperties.setPlaySpeed(speed);
            }
            mPlayerEventListener.onPlaybackSpeedChange(speed);
        }
    }

    /**
     * Sets autoplay and returns the current model's tracking pixel, or null when no model is at
     * the index.
     */
    private IMediaTrackingPixel preparePlayPause() {
        setShouldAutoPlay(true);
        if(!mAudioModels.isEmpty() && mCurrentPlaylistIndex < mAudioModels.size()) {
            return mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
        }
        return null;
    }

    private void trackPlayerInteraction(IMediaTrackingPixel trackingPixel, String interaction) {
        Map<String, String> eventData = new HashMap<>();
        eventData.put(".type", interaction);
    }

    /**
     * Sends an action only while the index is inside the playlist. ".type" starts as the model
     * type, and eventData is merged afterwards, so its entries win: {".type": "play"} replaces the
     * model type.
     */
    private void track(TrackingEventType eventType, IMediaTrackingPixel trackingPixel, Map<String, String> eventData) {
        if (mAudioModels.size() > mCurrentPlaylistIndex) {
            final Map<String, String> data = new HashMap<>();
            data.put(".type", mAudioModels.get(mCurrentPlaylistIndex).getType());
            if (eventData != null) {
                data.putAll(eventData);
            }
            mTrackingModule.trackAction(new TrackingInfo(trackingPixel, data), eventType);
        }
    }

    /**
     * Both click handlers need a model at the current index.
     */
    public void onGoToTrackListClicked() {
        trackPlayerInteraction(mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking(),
                "tracklist");
    }

    public void onAdditionalPodCastContentClick() {
        trackPlayerInteraction(mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking(),
                "episodelist");
    }

    public Map<String, String> getExtraTrackingParams() {
        return mExtraTrackingParams;
    }

    public PlayerProperties getPlayerProperties() {
        return mPlayerProperties;
    }

    /**
     * Keeps the caller's map itself, not a copy, and gives the same instance to the local
     * delegate. updateTrackingParams then writes into that map.
     */
    public void setExtraTrackingParams(Map<String, String> extraTrackingParams) {
        mExtraTrackingParams = extraTrackingParams;
        LocalAudioPlayerDelegate delegate = (LocalAudioPlayerDelegate) mAudioPlayerDelegates
                .get(PlaybackLocation.LOCAL.ordinal());
        if (delegate != null) {
            delegate.setExtraTrackingParams(mExtraTrackingParams);
        }
    }

    public void updateTrackingParams(String key, String value) {
        mExtraTrackingParams.put(key, value);
        LocalAudioPlayerDelegate delegate = (LocalAudioPlayerDelegate) mAudioPlayerDelegates
                .get(PlaybackLocation.LOCAL.ordinal());
        if (delegate != null) {
            delegate.setExtraTrackingParams(mExtraTrackingParams);
        }
    }

    @Override
    public void onCurrentTitleChanged(ITrackInfo trackInfo) {
        // Stored for the livestream notifications built in handlePlayStateChange, then shown right
        // away.
        lastTrackInfo = trackInfo;
        refreshNotification(trackInfo);
    }

    /**
     * The ordinals of these values are the keys in mAudioPlayerDelegates.
     */
    public enum PlaybackLocation {
        LOCAL,
        CAST
    }

    /**
     * Local binder that hands bound clients the service instance, so it only works for clients in
     * the same process.
     */
    public class ServiceBinder extends Binder {
        public PlayerBackgroundService getService() {
            return PlayerBackgroundService.this;
        }
    }
}
