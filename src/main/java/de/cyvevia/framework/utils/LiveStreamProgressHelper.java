/*
 * Simulates the playback progress of a live program between its start and end times.
 * startProgressUpdate derives total and elapsed milliseconds. A self-rescheduling runnable on the
 * main thread then adds one interval per tick and reports both values until elapsed passes total.
 * stop clears the callback, cancels pending ticks and zeroes both values.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.os.Handler;

import de.cyvevia.framework.models.media.ITrackInfo;

import java.util.Date;

public class LiveStreamProgressHelper {

    private final Handler mProgressHandler;
    private ILiveStreamProgressCallback mLiveStreamProgressCallback;
    private long mCurrentTime;
    private long mTotalTime;

    private final Runnable mRunnable = () -> {
        mCurrentTime = mCurrentTime + Constants.PROGRESS_UPDATE_INTERVAL;

        if (mLiveStreamProgressCallback != null) {
            mLiveStreamProgressCallback.onLiveStreamProgressChanged(mCurrentTime, mTotalTime);
        }

        // Example: start 10:00, end 11:00 and a start call at 10:30 give total 3,600,000 and
        // current 1,800,000. After about 18,000 ticks current exceeds total; that value is
        // reported once, then stop runs.
        if (mCurrentTime <= mTotalTime) {
            updatePlayerProgress();
        } else {
            stop();
        }
    };

    public LiveStreamProgressHelper(final Context context) {
        mProgressHandler = new Handler(context.getMainLooper());
    }

    /**
     * stop runs first and also nulls the callback, so a callback must be registered after this
     * call. If either date is null, nothing is scheduled.
     */
    public void startProgressUpdate(final ITrackInfo trackInfo) {
        // Prevent memory leaks and side effects due to not stopped callbacks
        stop();

        final Date startTime = trackInfo.getStartTime();
        final Date endTime = trackInfo.getEndTime();

        if (startTime != null && endTime != null) {
            final long startTime12Am = startTime.getTime();
            mTotalTime = endTime.getTime() - startTime12Am;
            mCurrentTime = new Date().getTime() - startTime12Am;

            if (mLiveStreamProgressCallback != null) {
                mLiveStreamProgressCallback.onLiveStreamProgressChanged(mCurrentTime, mTotalTime);
            }

            updatePlayerProgress();
        }
    }

    public void registerLiveStreamProgressCallback(final ILiveStreamProgressCallback liveStreamProgressCallback) {
        mLiveStreamProgressCallback = liveStreamProgressCallback;
    }

    public void stop() {
        mLiveStreamProgressCallback = null;

        // Stop the updates of the currently running progress
        mProgressHandler.removeCallbacks(mRunnable);

        mCurrentTime = 0L;
        mTotalTime = 0L;
    }

    private void updatePlayerProgress() {
        mProgressHandler.postDelayed(mRunnable, Constants.PROGRESS_UPDATE_INTERVAL);
    }
}
