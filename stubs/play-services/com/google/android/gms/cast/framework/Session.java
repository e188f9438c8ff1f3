// Stand-in for the Google Cast framework (play-services-cast-framework), which needs Play services
// and a cast device that Robolectric lacks: base of a session with its connection state.
package com.google.android.gms.cast.framework;

public abstract class Session {

    static final int STATE_DISCONNECTED = 0;
    static final int STATE_CONNECTING = 1;
    static final int STATE_CONNECTED = 2;
    static final int STATE_DISCONNECTING = 3;

    private final String mSessionId;
    private int mState = STATE_DISCONNECTED;

    Session(final String sessionId) {
        mSessionId = sessionId;
    }

    public final String getSessionId() {
        return mSessionId;
    }

    public synchronized boolean isConnected() {
        return mState == STATE_CONNECTED;
    }

    public synchronized boolean isConnecting() {
        return mState == STATE_CONNECTING;
    }

    public synchronized boolean isDisconnecting() {
        return mState == STATE_DISCONNECTING;
    }

    public synchronized boolean isDisconnected() {
        return mState == STATE_DISCONNECTED;
    }

    synchronized void setState(final int state) {
        mState = state;
    }
}
