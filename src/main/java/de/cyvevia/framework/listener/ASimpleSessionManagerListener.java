package de.cyvevia.framework.listener;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Folds the nine steps of a cast session's life into the three its users care about:
 * the application connected (session started or resumed), is connecting (starting or resuming)
 * and disconnected (ended, suspended or failed to start or resume).
 */
public abstract class ASimpleSessionManagerListener<T extends Session> implements SessionManagerListener<T> {

    public abstract void onApplicationConnected(T session);

    public abstract void onApplicationConnecting(T session);

    public abstract void onApplicationDisconnected();

    @Override
    public void onSessionStarting(T session) {
        onApplicationConnecting(session);
    }

    @Override
    public void onSessionStarted(T session, String sessionId) {
        onApplicationConnected(session);
    }

    @Override
    public void onSessionStartFailed(T session, int error) {
        onApplicationDisconnected();
    }

    @Override
    public void onSessionEnding(T session) {
    }

    @Override
    public void onSessionEnded(T session, int error) {
        onApplicationDisconnected();
    }

    @Override
    public void onSessionResuming(T session, String sessionId) {
        onApplicationConnecting(session);
    }

    @Override
    public void onSessionResumed(T session, boolean wasSuspended) {
        onApplicationConnected(session);
    }

    @Override
    public void onSessionResumeFailed(T session, int error) {
        onApplicationDisconnected();
    }

    @Override
    public void onSessionSuspended(T session, int reason) {
        onApplicationDisconnected();
    }
}
