// Stand-in for the INFOnline measurement library, which no registry serves: one session per type
// that queues logged events and, on sendLoggedEvents(), logs each one (tag "INFOnline") and keeps it
// in a small in-memory list that tests can read. A terminated session drops events.
package de.infonline.lib;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IOLSession {

    public interface MultiIdentifierCallback {
        void onMultiIdentifierReceived(String multiIdentifier);
    }

    static final String TAG = "INFOnline";
    private static final int MAX_HITS = 200;

    private static final Map<IOLSessionType, IOLSession> sSessions = new EnumMap<>(IOLSessionType.class);
    private static final Deque<String> sHits = new ArrayDeque<>();

    private final IOLSessionType mType;
    private final List<IOLEvent> mPending = new ArrayList<>();
    private String mOfferId;
    private IOLSessionPrivacySetting mPrivacySetting;
    private boolean mDebug;
    private boolean mActive;
    private String mMultiIdentifier;

    private IOLSession(final IOLSessionType type) {
        mType = type;
    }

    public static IOLSession getSessionForType(final IOLSessionType type) {
        synchronized (sSessions) {
            IOLSession session = sSessions.get(type);
            if (session == null) {
                session = new IOLSession(type);
                sSessions.put(type, session);
            }
            return session;
        }
    }

    public synchronized void initIOLSession(final Context context, final String offerIdentifier, final boolean debugMode, final IOLSessionPrivacySetting privacySetting) {
        mOfferId = offerIdentifier;
        mDebug = debugMode;
        mPrivacySetting = privacySetting;
        mActive = true;
        Log.i(TAG, mType + " init offer=" + offerIdentifier + " privacy=" + privacySetting + " debug=" + debugMode);
    }

    public synchronized void startSession() {
        mActive = true;
        Log.i(TAG, mType + " startSession");
    }

    public synchronized void terminateSession() {
        mActive = false;
        mPending.clear();
        Log.i(TAG, mType + " terminateSession");
    }

    public synchronized boolean isSessionActive() {
        return mActive;
    }

    public synchronized void logEvent(final IOLEvent event) {
        if (!mActive) {
            Log.d(TAG, mType + " session terminated, event dropped: " + event);
            return;
        }
        Log.d(TAG, mType + " logEvent " + event);
        mPending.add(event);
    }

    /**
     * Unlike the real INFOnline library, which transmits the queued events to its measurement
     * service, this stub sends nothing over the network. Each pending event only goes to logcat
     * and into the static hit list, where the oldest entry is dropped once 200 are held.
     */
    public synchronized void sendLoggedEvents() {
        for (final IOLEvent event : mPending) {
            final String hit = mType + " offer=" + mOfferId + " " + event;
            Log.i(TAG, hit);
            synchronized (sHits) {
                if (sHits.size() >= MAX_HITS) {
                    sHits.removeFirst();
                }
                sHits.addLast(hit);
            }
        }
        mPending.clear();
    }

    /** Answers an identifier generated once per session object. */
    public void requestMultiIdentifier(final MultiIdentifierCallback callback) {
        final String identifier;
        synchronized (this) {
            if (mMultiIdentifier == null) {
                mMultiIdentifier = UUID.randomUUID().toString().replace("-", "");
            }
            identifier = mMultiIdentifier;
        }
        if (callback != null) {
            callback.onMultiIdentifierReceived(identifier);
        }
    }

    /** The last events sent (oldest first), at most 200. */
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
}
