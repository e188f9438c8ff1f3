// Stand-in for the Google Cast framework (play-services-cast-framework), which needs Play services
// and a cast device that Robolectric lacks: the shared cast context, whose SessionManager talks to
// one simulated cast device.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {

    private static CastContext sInstance;

    private final SessionManager mSessionManager;

    private CastContext(final Context context) {
        mSessionManager = new SessionManager();
    }

    public static synchronized CastContext getSharedInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new CastContext(context);
        }
        return sInstance;
    }

    public SessionManager getSessionManager() {
        return mSessionManager;
    }
}
