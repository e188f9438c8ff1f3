// Stand-in for the Google Cast framework (play-services-cast-framework), which needs Play services
// and a cast device that Robolectric lacks: starts and ends sessions on one simulated cast device and
// tells the registered listeners, synchronously, on the calling thread.
package com.google.android.gms.cast.framework;

import android.util.Log;

import com.google.android.gms.cast.CastDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps at most one current CastSession, moves it from connecting to connected and later from
 * disconnecting to disconnected, and tells the matching listeners at each step. Unlike the real
 * manager, it does not require calls from the main thread, and no session here ever fails to start
 * or is suspended.
 */
public class SessionManager {

    private static final String TAG = "CastStandIn";

    /** The one simulated receiver. */
    public static final CastDevice SIMULATED_DEVICE = new CastDevice("simulated-cast-device", "Simulated Cast Device");

    private static final class Entry {
        final SessionManagerListener<Session> mListener;
        final Class<?> mSessionClass;

        Entry(final SessionManagerListener<Session> listener, final Class<?> sessionClass) {
            mListener = listener;
            mSessionClass = sessionClass;
        }
    }

    private final List<Entry> mListeners = new CopyOnWriteArrayList<>();
    private CastSession mCurrentSession;
    private int mSessionCount;

    SessionManager() {
    }

    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(final SessionManagerListener<T> listener, final Class<T> sessionClass) {
        if (listener == null) {
            return;
        }
        for (final Entry entry : mListeners) {
            if (entry.mListener == listener && entry.mSessionClass == sessionClass) {
                return;
            }
        }
        mListeners.add(new Entry((SessionManagerListener<Session>) listener, sessionClass));
    }

    public <T extends Session> void removeSessionManagerListener(final SessionManagerListener<T> listener, final Class<T> sessionClass) {
        for (final Entry entry : mListeners) {
            if (entry.mListener == listener && entry.mSessionClass == sessionClass) {
                mListeners.remove(entry);
            }
        }
    }

    public synchronized CastSession getCurrentCastSession() {
        return mCurrentSession;
    }

    public synchronized Session getCurrentSession() {
        return mCurrentSession;
    }

    /**
     * Stand-in only (a device picker does this in the real framework): connects a new session to the
     * simulated device, unless one is connected or connecting already.
     */
    public void startSession() {
        final CastSession session;
        synchronized (this) {
            if (mCurrentSession != null && !mCurrentSession.isDisconnected()) {
                return;
            }
            session = new CastSession("simulated-session-" + (++mSessionCount), SIMULATED_DEVICE);
            mCurrentSession = session;
        }
        Log.i(TAG, "session starting on " + SIMULATED_DEVICE.getFriendlyName());
        session.setState(Session.STATE_CONNECTING);
        for (final Entry entry : listenersFor(session)) {
            entry.mListener.onSessionStarting(session);
        }
        session.setState(Session.STATE_CONNECTED);
        Log.i(TAG, "session started: " + session.getSessionId());
        for (final Entry entry : listenersFor(session)) {
            entry.mListener.onSessionStarted(session, session.getSessionId());
        }
    }

    /** Ends the current session; with stopCasting the receiver's playback is stopped too. */
    public void endCurrentSession(final boolean stopCasting) {
        final CastSession session;
        synchronized (this) {
            session = mCurrentSession;
            if (session == null || session.isDisconnected() || session.isDisconnecting()) {
                return;
            }
        }
        Log.i(TAG, "session ending: " + session.getSessionId() + " stopCasting=" + stopCasting);
        session.setState(Session.STATE_DISCONNECTING);
        for (final Entry entry : listenersFor(session)) {
            entry.mListener.onSessionEnding(session);
        }
        if (stopCasting) {
            session.getClient().stop();
        }
        session.setState(Session.STATE_DISCONNECTED);
        synchronized (this) {
            if (mCurrentSession == session) {
                mCurrentSession = null;
            }
        }
        for (final Entry entry : listenersFor(session)) {
            // Always reports error code 0, because ending a simulated session cannot fail.
            entry.mListener.onSessionEnded(session, 0);
        }
    }

    private List<Entry> listenersFor(final Session session) {
        final List<Entry> result = new CopyOnWriteArrayList<>();
        for (final Entry entry : mListeners) {
            if (entry.mSessionClass == null || entry.mSessionClass.isInstance(session)) {
                result.add(entry);
            }
        }
        return result;
    }
}
