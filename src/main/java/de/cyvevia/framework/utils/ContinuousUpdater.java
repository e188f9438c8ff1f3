package de.cyvevia.framework.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Continuously delivers an update on its callback.
 */
public class ContinuousUpdater {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final IUpdatable mCallback;
    private final long mInterval;
    private Runnable mRunnable;

    public ContinuousUpdater(IUpdatable callback, long interval) {
        mCallback = callback;
        mInterval = interval;
    }

    /**
     * Starts a persistent loop to update on the callback
     */
    public void start() {
        stop();
        mRunnable = createRunnable();
        mHandler.post(mRunnable);
    }

    /**
     * Stops the loop
     */
    public void stop() {
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    private void post(Runnable runnable) {
        mHandler.postDelayed(runnable, mInterval);
    }

    private Runnable createRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                mCallback.update();
                if (mRunnable == this) {
                    post(this);
                }
            }
        };
    }

    /**
     * Callback which will be called during the loop
     */
    public interface IUpdatable {

        /**
         * Is getting called during the loop
         */
        void update();
    }

}
