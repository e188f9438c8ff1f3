/*
 * Polls a playlist API for track information and keeps the callbacks told which track is playing.
 * preparePolling stores the playlist URL and startPolling posts the first poll with no delay. Each
 * poll fetches the track list on a background AsyncTask and passes it to handleTrackInfoResult on
 * the handler's thread. That method picks the current track, notifies both callbacks, and
 * schedules the next poll for just after that track ends. mPollingRunnable is the one live poll:
 * stopPolling removes it, and results from any replaced runnable are dropped.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.listener.ICurrentTitleChangeCallback;
import de.cyvevia.framework.listener.IPollingTaskCallback;
import de.cyvevia.framework.listener.ITrackInfoPollingCallback;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.modules.IDataModule;

import java.util.ArrayList;
import java.util.List;

public class TrackInfoPollingHandler {

    private static final String TAG = TrackInfoPollingHandler.class.getSimpleName();
    /**
     * Created with the default constructor, so it posts to the looper of the thread that builds
     * this object, and every poll and callback runs there.
     */
    private final Handler mHandler = new Handler();
    private final ITrackInfoPollingCallback mCallback;
    private final int mApiProcessingDelay;
    private RandomPollingIntervalGenerator mIntervalGenerator;
    private String mPlayListUrl = null;
    private Runnable mPollingRunnable;

    // factor for the polling delay when no current track is known
    private static final int TEN = 10;

    @MVPInject
    private IDataModule mDataModule;

    private ICurrentTitleChangeCallback mCurrentTitleChangeCallback;

    public TrackInfoPollingHandler(final Context context, final ITrackInfoPollingCallback callback) {
        mCallback = callback;
        // Adds this many milliseconds after a track's end time, so the next poll asks for the
        // playlist only once the API has caught up.
        mApiProcessingDelay = context.getResources().getInteger(R.integer.polling_api_processing_delay);
        final int pollingIntervalMin = context.getResources().getInteger(R.integer.polling_interval_min);
        final int pollingIntervalMax = context.getResources().getInteger(R.integer.polling_interval_max);
        mIntervalGenerator = new RandomPollingIntervalGenerator(pollingIntervalMin, pollingIntervalMax);
        MVPInjector.inject(context, this);
    }

    /**
     * A null mediaContent leaves the URL null, so the next startPolling reports a failure and does
     * not poll.
     */
    public void preparePolling(IMediaContent mediaContent) {
        mPlayListUrl = null;
        if (mediaContent != null) {
            mPlayListUrl = mediaContent.getPlayList().getApiLink();
        }
    }

    public void startPolling() {
        if (!TextUtils.isEmpty(mPlayListUrl)) {
            startRunnable(mPlayListUrl,0);
        } else if (mCallback != null) {
            // Passes false here, while a failed fetch passes true, so the callback can tell a
            // missing URL from a failed request.
            mCallback.onTrackInfoFailure(false);
            if(mCurrentTitleChangeCallback!=null) {
                mCurrentTitleChangeCallback.onCurrentTitleChanged(null);
            }
        }
    }

    public void stopPolling() {
        if (mPollingRunnable != null) {
            mHandler.removeCallbacks(mPollingRunnable);
            mPollingRunnable = null;
        }
    }

    public void clearPolling() {
        mPlayListUrl = null;
        stopPolling();
    }

    public boolean hasPollingRunnable() {
        return mPollingRunnable != null;
    }

    private void startRunnable(final String url, final long delayMillis) {
        startRunnable(url, new ArrayList<>(),delayMillis);
    }

    private void startRunnable(final String url, final List<? extends ITrackInfo> liveStreamMdrTrackInfos, final long delayMillis) {
        // Cancels any pending poll first, so at most one runnable is posted at a time.
        stopPolling();
        mPollingRunnable = createPollRunnable(url, liveStreamMdrTrackInfos);
        mHandler.postDelayed(mPollingRunnable, delayMillis);
    }

    private Runnable createPollRunnable(final String url, final List<? extends ITrackInfo> trackInfos) {
        return new Runnable() {
            @Override
            public void run() {
                if (trackInfos.isEmpty()) {
                    // With no cached track list it fetches one. The mPollingRunnable == this check
                    // drops the result when stopPolling or a newer runnable has replaced this one
                    // while the task ran.
                    new PollingAsyncTask(mDataModule, url, (final List<? extends ITrackInfo> liveStreamMdrTrackInfos) -> {
                        if (mPollingRunnable == this) {
                            handleTrackInfoResult(url, liveStreamMdrTrackInfos);
                        }
                    }).execute();
                } else {
                    handleTrackInfoResult(url, trackInfos);
                }
            }
        };
    }

    private void handleTrackInfoResult(final String playlistUr, final List<? extends ITrackInfo> trackInfos) {

        // Null means the background fetch threw. Polling then stops for good until startPolling is
        // called again.
        if (trackInfos == null) {
            if (mCallback != null) {
                mCallback.onTrackInfoFailure(true);
                if(mCurrentTitleChangeCallback!=null) {
                    mCurrentTitleChangeCallback.onCurrentTitleChanged(null);
                }
            }
            stopPolling();
            return;
        }

        final ITrackInfo lastLive = findCurrentTrackInfo(trackInfos);
        notifyCallback(lastLive, trackInfos);

        long delayMillis = 0;

        final long now = System.currentTimeMillis();

        // Example: now 100000, end 130000, processing delay 2000 and random interval 5000 give
        // 30000 + 2000 + 5000 = 37000 ms, so the next poll falls just after the track ends.
        if (lastLive != null && lastLive.getEndTime().getTime() + mApiProcessingDelay + mIntervalGenerator.getMax() >= now) {
            delayMillis += (lastLive.getEndTime().getTime() - now) + mApiProcessingDelay + mIntervalGenerator.getNewValue();
        } else {
            // With no current track it waits ten random intervals, for example 5000 × 10 = 50000
            // ms.
            delayMillis += mIntervalGenerator.getNewValue() * TEN;
            trackInfos.clear();
        }

        // Never waits less than the generator's minimum. The two-argument startRunnable then
        // queues an empty list, so the next run fetches again.
        delayMillis = Math.max(mIntervalGenerator.getMin(), delayMillis);
        startRunnable(playlistUr, delayMillis);
    }


    /**
     * Both bounds are inclusive, and the first matching track in list order wins.
     */
    private static ITrackInfo findCurrentTrackInfo(final List<? extends ITrackInfo> trackInfos) {
        final long now = System.currentTimeMillis();
        final Optional<? extends ITrackInfo> current = Stream.of(trackInfos)
                .filter((trackInfo) -> trackInfo.getStartTime().getTime() <= now && now <= trackInfo.getEndTime().getTime())
                .findFirst();
        return current.isPresent() ? current.get() : null;
    }

    /**
     * Keeps only tracks that have already ended, and returns the one with the latest start time,
     * or null.
     */
    private static ITrackInfo findLastTrackInfo(final List<? extends ITrackInfo> trackInfos) {
        final long now = System.currentTimeMillis();
        final Optional<? extends ITrackInfo> last = Stream.of(trackInfos)
                .filter((trackInfo) -> trackInfo.getStartTime().getTime() <= now && trackInfo.getEndTime().getTime() < now)
                .max((lhs, rhs) -> (int) (lhs.getStartTime().getTime() - rhs.getStartTime().getTime()));
        return last.isPresent() ? last.get() : null;
    }

    /**
     * Reports the current track, or else the most recently finished one. The title callback fires
     * only while mCallback is set.
     */
    private void notifyCallback(final ITrackInfo live, final List<? extends ITrackInfo> trackInfos) {
        if (mCallback != null) {
            if(live == null) {
                mCallback.onTrackInfoChanged(findLastTrackInfo(trackInfos), trackInfos);
            } else {
                mCallback.onTrackInfoChanged(live, trackInfos);
            }
            if(mCurrentTitleChangeCallback!=null) {
                mCurrentTitleChangeCallback.onCurrentTitleChanged(live == null? findLastTrackInfo(trackInfos) : live);
            }
        }
    }

    public void setCurrentTitleChangeCallback(ICurrentTitleChangeCallback callback) {
        mCurrentTitleChangeCallback = callback;
    }

    /**
     * Static, so it holds no reference to the handler. It returns its result through mCallback on
     * the main thread.
     */
    private static class PollingAsyncTask extends AsyncTask<Void, Void, List<? extends ITrackInfo>> {

        private final IDataModule mDataModule;
        private final String mUrl;
        private final IPollingTaskCallback<List<? extends ITrackInfo>> mCallback;

        private PollingAsyncTask(final IDataModule dataModule,
                                 final String url,
                                 final IPollingTaskCallback<List<? extends ITrackInfo>> callback) {
            mDataModule = dataModule;
            mUrl = url;
            mCallback = callback;
        }

        @Override
        protected List<? extends ITrackInfo> doInBackground(final Void... voids) {
            Log.d(TAG, "doInBackground: Polling " + mUrl);
            List<? extends ITrackInfo> trackInfos = null;
            try {
                // A RuntimeException is logged and turned into a null result, which
                // handleTrackInfoResult treats as a failure.
                trackInfos = mDataModule.getMediaLogic().getTrackInformation(mUrl);
            } catch (final RuntimeException exception) {
                Log.e(TAG, "error while polling track list", exception);
            }
            return trackInfos;
        }

        @Override
        protected void onPostExecute(final List<? extends ITrackInfo> trackInfos) {
            super.onPostExecute(trackInfos);
            mCallback.onResult(trackInfos);
        }
    }

}
