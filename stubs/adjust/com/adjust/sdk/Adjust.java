// Stand-in for the Adjust attribution SDK, which no registry serves: each call the app makes is
// logged (tag "Adjust") and kept in a small in-memory list that tests can read; while disabled,
// session calls are dropped.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class Adjust {

    static final String TAG = "Adjust";
    private static final int MAX_HITS = 200;

    private static final Deque<String> sHits = new ArrayDeque<>();
    private static AdjustConfig sConfig;
    private static boolean sEnabled = true;

    private Adjust() {
    }

    public static synchronized void onCreate(final AdjustConfig config) {
        sConfig = config;
        record("create appToken=" + config.getAppToken() + " environment=" + config.getEnvironment());
    }

    public static synchronized void onResume() {
        record("resume");
    }

    public static synchronized void onPause() {
        record("pause");
    }

    public static synchronized void setEnabled(final boolean enabled) {
        sEnabled = enabled;
        Log.i(TAG, "setEnabled: " + enabled);
    }

    public static synchronized boolean isEnabled() {
        return sEnabled;
    }

    /** The last calls recorded (oldest first), at most 200. */
    public static List<String> getLastHits() {
        synchronized (sHits) {
            return new ArrayList<>(sHits);
        }
    }

    public static void clearHits() {
        synchronized (sHits) {
            sHits.clear();
        }
    }

    private static void record(final String hit) {
        if (!sEnabled) {
            Log.d(TAG, "disabled, dropped: " + hit);
            return;
        }
        if (sConfig == null) {
            Log.w(TAG, "not created, dropped: " + hit);
            return;
        }
        Log.i(TAG, hit);
        synchronized (sHits) {
            if (sHits.size() >= MAX_HITS) {
                sHits.removeFirst();
            }
            sHits.addLast(hit);
        }
    }
}
