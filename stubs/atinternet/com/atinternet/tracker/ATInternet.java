// Stand-in for the AT Internet tracker SDK, which no registry serves: entry point that hands out one
// default Tracker, keeps the opt-out flag and records every hit the app sends (logged with tag
// "ATInternet" and kept in a small in-memory list that tests can read).
package com.atinternet.tracker;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class ATInternet {

    static final String TAG = "ATInternet";
    private static final int MAX_HITS = 200;

    private static final ATInternet sInstance = new ATInternet();
    private static final Deque<String> sHits = new ArrayDeque<>();
    private static volatile boolean sOptedOut;

    private Tracker mDefaultTracker;

    private ATInternet() {
    }

    public static ATInternet getInstance() {
        return sInstance;
    }

    public synchronized Tracker getDefaultTracker() {
        if (mDefaultTracker == null) {
            mDefaultTracker = new Tracker();
        }
        return mDefaultTracker;
    }

    /** While opted out, hits are dropped and not recorded. */
    public static void optOut(final Context context, final boolean optOut) {
        sOptedOut = optOut;
        Log.i(TAG, "optOut: " + optOut);
    }

    public static boolean optOutEnabled(final Context context) {
        return sOptedOut;
    }

    /** The last hits sent (oldest first), at most 200. */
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

    static void recordHit(final String hit) {
        if (sOptedOut) {
            Log.d(TAG, "opt-out, hit dropped: " + hit);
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
