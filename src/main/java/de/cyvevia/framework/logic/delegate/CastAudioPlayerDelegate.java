/*
 * Plays audio on a Google Cast receiver behind the IAudioPlayerDelegate interface. A session
 * listener keeps track of the current CastSession. Playback commands go through that session's
 * RemoteMediaClient and do nothing while there is no session. The media to load comes from
 * ICastAudioListener.getMediaInfo, and playback location and cast state changes are reported back
 * to that listener. Remote status updates are turned into AudioPlayerState values and passed to
 * the IAudioPlayerCallback only when the receiver's state changes. init registers the session
 * listener, and dismissPlayer ends the session and unregisters it.
 */
package de.cyvevia.framework.logic.delegate;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import de.cyvevia.framework.listener.ASimpleRemoteMediaClientListener;
import de.cyvevia.framework.listener.ASimpleSessionManagerListener;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerCallback;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerDelegate;
import de.cyvevia.framework.logic.interfaces.IPlayerEventListener;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.services.PlayerBackgroundService;
import de.cyvevia.framework.util.AudioPlayerState;

import java.util.List;

public class CastAudioPlayerDelegate implements IAudioPlayerDelegate {

    private static final String TAG = CastAudioPlayerDelegate.class.getSimpleName();

    private final Handler mHandler;
    private SessionManager mSessionManager;
    private CastSession mCurrentCastSession;

    /**
     * Last stream position sampled by updateProgressChange while playing, in the remote client's
     * milliseconds; getCurrentPosition returns it, so it can lag the receiver. It is reset to 0 on
     * each load, stop and playlist end.
     */
    private long lastCastAudioTime = 0;
    /**
     * Starts at -1, which is not a MediaStatus player state, so the first status update is always
     * forwarded.
     */
    private int lastRemoteMediaState = -1;

    private IAudioPlayerCallback mPlayerStateCallback;
    private ICastAudioListener mCastAudioListener;
    private IMediaTrackingPixel mIMediaTrackingPixel;

    //region Audio Listeners

    public interface ICastAudioListener {
        void onPlaybackLocationChanged(PlayerBackgroundService.PlaybackLocation location);

        void onCastStateChanged(CastState castState, String deviceName);

        MediaInfo getMediaInfo();
    }

    /**
     * The session is stored on connect even when no ICastAudioListener is set; the CAST report and
     * state check need the listener. A disconnect calls stopCasting(false), which keeps this
     * listener registered so a later connection is still seen.
     */
    private final ASimpleSessionManagerListener<CastSession> mSessionManagerListener = new ASimpleSessionManagerListener<CastSession>() {
        @Override
        public void onApplicationConnected(CastSession castSession) {
            mCurrentCastSession = castSession;
            if (mCastAudioListener != null) {
                mCastAudioListener.onPlaybackLocationChanged(PlayerBackgroundService.PlaybackLocation.CAST);
                checkCastState(castSession);
            }
        }

        @Override
        public void onApplicationConnecting(CastSession castSession) {
            checkCastState(castSession);
        }

        @Override
        public void onApplicationDisconnected() {
            stopCasting(false);
        }
    };

    private final ASimpleRemoteMediaClientListener mRemoteMediaListener = new SimpleRemoteMediaClientListener();

    //endregion Audio Listeners

    public CastAudioPlayerDelegate(final Context context, ICastAudioListener listener, IAudioPlayerCallback callback) {
        this.mSessionManager = CastContext.getSharedInstance(context).getSessionManager();

        this.mPlayerStateCallback = callback;
        this.mCastAudioListener = listener;

        // Bound to the main looper so stopCasting can post the session teardown onto the main
        // thread from whatever thread calls it.
        this.mHandler = new Handler(context.getMainLooper());
    }

    @Override
    public void init() {
        if (mSessionManager != null) {
            mSessionManager.addSessionManagerListener(mSessionManagerListener, CastSession.class);
            mCurrentCastSession = mSessionManager.getCurrentCastSession();
        }
        // Reports CAST or LOCAL based on any session that already existed before this delegate
        // registered.
        changePlaybackLocationIfNeeded();
    }

    @Override
    public void prepare(ISettingsModule settingsModule, List<IMediaModel> playlist, int playlistPosition) {
        changePlaybackLocationIfNeeded();
    }

    @Override
    public void onPlay(int currentPosition, boolean isReady, long lastPosition) {
        // A player that is not ready loads from C.TIME_UNSET, the receiver's default start,
        // instead of lastPosition. If the receiver is paused, streamCast only resumes and ignores
        // the position.
        streamCast(true, false, !isReady ? C.TIME_UNSET : lastPosition);
    }

    @Override
    public void onPause() {
        pauseCast();
    }

    @Override
    public void setPlaylistPosition(Service context, List<IMediaModel> playlist, MediaScheme mediaScheme, int playlistPosition, boolean setPlaylist, boolean startPlaying, long seekPosition) {
        // reload is true, so the media is always loaded again even when paused; setPlaylist
        // decides autoplay and the other arguments are unused here.
        streamCast(setPlaylist, true, seekPosition);
    }

    @Override
    public void setSeekPosition(int targetPlaylistPosition, long newPosition, boolean overwrite, boolean snapToDefaultSettings) {
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient != null) {
            long startingPosition = 0;
            // With overwrite the seek is relative: at 30000 ms with newPosition 10000 it seeks to
            // 40000. Without it, newPosition is used as an absolute position.
            if (overwrite)
                startingPosition = remoteMediaClient.getApproximateStreamPosition();

            remoteMediaClient.seek(startingPosition + newPosition);
        }
    }

    @Override
    public void changePlaybackSpeed(float speed) {

    }

    @Override
    public void setVolume(float volume) {
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.setStreamVolume(volume);
        }
    }

    @Override
    public void updateProgressChange(IPlayerEventListener listener) {
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        // Progress is reported and cached only while playing and not buffering, so pauses and
        // buffering keep the last cached position.
        if (remoteMediaClient != null && !remoteMediaClient.isBuffering()) {
            if (remoteMediaClient.isPlaying()) {
                listener.onProgressChanged(remoteMediaClient.getApproximateStreamPosition(), remoteMediaClient.getStreamDuration());
                lastCastAudioTime = remoteMediaClient.getApproximateStreamPosition();
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        return lastCastAudioTime;
    }

    @Override
    public void playListEnded() {
        lastCastAudioTime = 0;
        // Reloads the current media without autoplay from the default start position, leaving the
        // receiver ready at the beginning.
        streamCast(false, true, C.TIME_UNSET);
    }

    @Override
    public void dismissPlayer() {
        stopCasting(true);
    }

    @Override
    public boolean isPlayerActive() {
        // Active means a session exists and it returned a remote client; connection state is not
        // checked here.
        return getRemoteClient() != null;
    }

    private void streamCast(boolean playback, boolean reload, long lastPosition) {
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient != null) {
            // A paused receiver is resumed unless a reload is asked for. Otherwise the media is
            // loaded with autoplay set by playback and started at lastPosition.
            if (remoteMediaClient.isPaused() && !reload)
                remoteMediaClient.play();
            else {
                remoteMediaClient.load(getMediaInfo(), playback, lastPosition);
                // The status listener is attached on each load, so state updates only flow after
                // media has been loaded through this method.
                remoteMediaClient.addListener(mRemoteMediaListener);
                // The cached position belongs to the previous item, so it starts again from 0.
                lastCastAudioTime = 0;
            }
        }
    }

    private void pauseCast() {
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient != null)
            remoteMediaClient.pause();
    }

    /**
     * killSession true also unregisters the session listener, so no later Cast connection reaches
     * this delegate; false keeps it listening.
     */
    private void stopCasting(boolean killSession) {
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.removeListener(mRemoteMediaListener);
            remoteMediaClient.stop();
        }
        // Clearing the session first makes getRemoteClient return null, so commands after a stop
        // are no-ops.
        mCurrentCastSession = null;

        mHandler.post(() -> {
            if (mSessionManager != null) {
                // The argument true asks the framework to also stop the receiver application.
                mSessionManager.endCurrentSession(true);
                if (killSession) {
                    mSessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession.class);
                }
            }
        });

        // The listener is told playback moved back to the device and the cast is disconnected,
        // with no device name.
        if (mCastAudioListener != null) {
            mCastAudioListener.onPlaybackLocationChanged(PlayerBackgroundService.PlaybackLocation.LOCAL);
            mCastAudioListener.onCastStateChanged(CastState.DISCONNECTED, null);
        }
        lastCastAudioTime = 0;
    }

    private void changePlaybackLocationIfNeeded() {
        if (mCastAudioListener != null) {
            // A session that is still connecting already counts as CAST.
            if (mCurrentCastSession != null && (mCurrentCastSession.isConnected() || mCurrentCastSession.isConnecting()))
                mCastAudioListener.onPlaybackLocationChanged(PlayerBackgroundService.PlaybackLocation.CAST);
            else
                mCastAudioListener.onPlaybackLocationChanged(PlayerBackgroundService.PlaybackLocation.LOCAL);
        }
    }

    private RemoteMediaClient getRemoteClient() {
        RemoteMediaClient remoteMediaClient = null;
        if (mCurrentCastSession != null)
            remoteMediaClient = mCurrentCastSession.getRemoteMediaClient();
        return remoteMediaClient;
    }

    private MediaInfo getMediaInfo() {
        // Stays null when no listener is set, so load then receives null media.
        MediaInfo mediaInfo = null;
        if (mCastAudioListener != null)
            mediaInfo = mCastAudioListener.getMediaInfo();
        return mediaInfo;
    }

    private void checkCastState(CastSession castSession) {
        if (mCastAudioListener != null) {
            // CONNECTED needs both a device and a live connection and carries the device's
            // friendly name. Any other state, such as a disconnected session, reports nothing.
            if (castSession.getCastDevice() != null && castSession.isConnected()) {
                mCastAudioListener.onCastStateChanged(CastState.CONNECTED, castSession.getCastDevice().getFriendlyName());
            } else if (castSession.isConnecting()) {
                mCastAudioListener.onCastStateChanged(CastState.CONNECTING, null);
            }
        }
    }

    private class SimpleRemoteMediaClientListener extends ASimpleRemoteMediaClientListener {
        @Override
        public void onStatusUpdated() {
            onRemoteMediaStatusUpdated();
        }

        private void onRemoteMediaStatusUpdated() {
            RemoteMediaClient remoteMediaClient = getRemoteClient();
            if (remoteMediaClient != null) {
                int state = remoteMediaClient.getPlayerState();
                AudioPlayerState audioPlayerState;
                // Only changes are forwarded. For example, repeated PLAYING updates after the
                // first are ignored.
                if (state != lastRemoteMediaState) {
                    lastRemoteMediaState = state;
                    // PLAYER_STATE_PAUSED and other states fall to UNKNOWN; paused versus playing
                    // is carried by the boolean passed to the callback instead.
                    switch (lastRemoteMediaState) {
                        case MediaStatus.PLAYER_STATE_BUFFERING:
                            audioPlayerState = AudioPlayerState.STATE_BUFFERING;
                            break;
                        case MediaStatus.PLAYER_STATE_PLAYING:
                            audioPlayerState = AudioPlayerState.STATE_READY;
                            break;
                        case MediaStatus.PLAYER_STATE_IDLE:
                            // IDLE is reported as ENDED only when the receiver finished the item;
                            // other idle reasons report IDLE.
                            if (MediaStatus.IDLE_REASON_FINISHED == remoteMediaClient.getIdleReason())
                                audioPlayerState = AudioPlayerState.STATE_ENDED;
                            else
                                audioPlayerState = AudioPlayerState.STATE_IDLE;
                            break;
                        default:
                            audioPlayerState = AudioPlayerState.UNKNOWN;
                            break;
                    }

                    if (mPlayerStateCallback != null) {
                        Log.d(TAG, "Player state: " + audioPlayerState);
                        // The first argument is true unless the remote client reports paused.
                        mPlayerStateCallback.onPlayerStateEventChanged(!remoteMediaClient.isPaused(), audioPlayerState);
                    }
                }
            }
        }
    }
}
