// Stand-in for the Google Cast framework (play-services-cast-framework), which needs Play services
// and a cast device that Robolectric lacks: the simulated receiver's player. It keeps the loaded
// MediaInfo, position and play/pause state (a buffered stream ends after its duration) and tells its
// listeners on the main looper, as the real client does.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Simulates the receiver's player. A load buffers until the next main-looper turn, then plays or
 * pauses. While playing, a task posted on the main looper moves a stream with a known duration to
 * idle/finished when it ends. The position is mPosition plus the time since mAnchorTime while
 * playing. Unlike the real client, its commands return nothing rather than a PendingResult and
 * never fail.
 */
public class RemoteMediaClient {

    private static final String TAG = "CastStandIn";

    /** Every method has an empty default so that listeners override only what they need. */
    public interface Listener {
        default void onStatusUpdated() {
        }

        default void onMetadataUpdated() {
        }

        default void onQueueStatusUpdated() {
        }

        default void onPreloadStatusUpdated() {
        }

        default void onSendingRemoteMediaRequest() {
        }

        default void onAdBreakStatusUpdated() {
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private final Runnable mFinish = this::finish;

    private MediaInfo mMediaInfo;
    private int mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
    private int mIdleReason = MediaStatus.IDLE_REASON_NONE;
    private long mPosition;
    private long mAnchorTime;
    private double mVolume = 1.0;
    private int mLoadCount;

    public RemoteMediaClient() {
    }

    public void addListener(final Listener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(final Listener listener) {
        mListeners.remove(listener);
    }

    /** Buffers, then plays (autoplay) or pauses at playPosition (negative: from the start). */
    public void load(final MediaInfo mediaInfo, final boolean autoplay, final long playPosition) {
        final int load;
        synchronized (this) {
            mHandler.removeCallbacks(mFinish);
            load = ++mLoadCount;
            mMediaInfo = mediaInfo;
            mPosition = Math.max(0, playPosition);
            mAnchorTime = SystemClock.elapsedRealtime();
            mIdleReason = MediaStatus.IDLE_REASON_NONE;
            mPlayerState = MediaStatus.PLAYER_STATE_BUFFERING;
        }
        Log.i(TAG, "load " + mediaInfo + " autoplay=" + autoplay + " position=" + playPosition);
        notifyListeners(true);
        mHandler.post(() -> {
            synchronized (this) {
                if (load != mLoadCount || mPlayerState != MediaStatus.PLAYER_STATE_BUFFERING) {
                    return;
                }
                mAnchorTime = SystemClock.elapsedRealtime();
                mPlayerState = autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
                scheduleFinish();
            }
            notifyListeners(false);
        });
    }

    public void play() {
        synchronized (this) {
            if (mMediaInfo == null || mPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
                return;
            }
            if (mPlayerState == MediaStatus.PLAYER_STATE_IDLE) {
                mPosition = 0;
            }
            mAnchorTime = SystemClock.elapsedRealtime();
            mIdleReason = MediaStatus.IDLE_REASON_NONE;
            mPlayerState = MediaStatus.PLAYER_STATE_PLAYING;
            scheduleFinish();
        }
        Log.i(TAG, "play");
        notifyListeners(false);
    }

    public void pause() {
        synchronized (this) {
            if (mPlayerState != MediaStatus.PLAYER_STATE_PLAYING && mPlayerState != MediaStatus.PLAYER_STATE_BUFFERING) {
                return;
            }
            mPosition = getApproximateStreamPosition();
            mAnchorTime = SystemClock.elapsedRealtime();
            mPlayerState = MediaStatus.PLAYER_STATE_PAUSED;
            mHandler.removeCallbacks(mFinish);
        }
        Log.i(TAG, "pause at " + mPosition);
        notifyListeners(false);
    }

    public void stop() {
        synchronized (this) {
            if (mPlayerState == MediaStatus.PLAYER_STATE_IDLE) {
                return;
            }
            mHandler.removeCallbacks(mFinish);
            mPosition = 0;
            mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
            mIdleReason = MediaStatus.IDLE_REASON_CANCELED;
        }
        Log.i(TAG, "stop");
        notifyListeners(false);
    }

    public void seek(final long position) {
        synchronized (this) {
            if (mMediaInfo == null) {
                return;
            }
            final long duration = getStreamDuration();
            mPosition = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
            mAnchorTime = SystemClock.elapsedRealtime();
            if (mPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
                scheduleFinish();
            }
        }
        Log.i(TAG, "seek to " + position);
        notifyListeners(false);
    }

    public synchronized void setStreamVolume(final double volume) {
        // Only clamps the volume to 0..1 and stores it, without telling listeners; the real client
        // sends the change to the receiver.
        mVolume = Math.max(0, Math.min(1, volume));
    }

    public synchronized double getStreamVolume() {
        return mVolume;
    }

    public synchronized MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    public synchronized boolean hasMediaSession() {
        return mMediaInfo != null;
    }

    public synchronized long getApproximateStreamPosition() {
        long position = mPosition;
        if (mPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
            position += SystemClock.elapsedRealtime() - mAnchorTime;
        }
        final long duration = getStreamDuration();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public synchronized long getStreamDuration() {
        return mMediaInfo != null ? mMediaInfo.getStreamDuration() : 0;
    }

    public synchronized int getPlayerState() {
        return mPlayerState;
    }

    public synchronized int getIdleReason() {
        return mIdleReason;
    }

    public synchronized boolean isPlaying() {
        return mPlayerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public synchronized boolean isPaused() {
        return mPlayerState == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public synchronized boolean isBuffering() {
        return mPlayerState == MediaStatus.PLAYER_STATE_BUFFERING;
    }

    private void scheduleFinish() {
        mHandler.removeCallbacks(mFinish);
        final long duration = getStreamDuration();
        if (duration > 0 && mMediaInfo.getStreamType() != MediaInfo.STREAM_TYPE_LIVE) {
            mHandler.postDelayed(mFinish, Math.max(0, duration - getApproximateStreamPosition()));
        }
    }

    private void finish() {
        synchronized (this) {
            if (mPlayerState != MediaStatus.PLAYER_STATE_PLAYING) {
                return;
            }
            mPosition = getStreamDuration();
            mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
            mIdleReason = MediaStatus.IDLE_REASON_FINISHED;
        }
        Log.i(TAG, "finished");
        notifyListeners(false);
    }

    private void notifyListeners(final boolean metadataChanged) {
        mHandler.post(() -> {
            for (final Listener listener : mListeners) {
                if (metadataChanged) {
                    listener.onMetadataUpdated();
                }
                listener.onStatusUpdated();
            }
        });
    }
}
