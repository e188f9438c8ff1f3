// Stand-in for the Google Cast framework (play-services-cast-framework), which needs Play services
// and a cast device that Robolectric lacks: a session on the simulated cast device with its remote
// media client.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {

    private final CastDevice mCastDevice;
    private final RemoteMediaClient mRemoteMediaClient;

    CastSession(final String sessionId, final CastDevice castDevice) {
        super(sessionId);
        mCastDevice = castDevice;
        mRemoteMediaClient = new RemoteMediaClient();
    }

    public CastDevice getCastDevice() {
        return mCastDevice;
    }

    /** The client while connected, else null. */
    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? mRemoteMediaClient : null;
    }

    RemoteMediaClient getClient() {
        return mRemoteMediaClient;
    }
}
