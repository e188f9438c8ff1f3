// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks:
// nothing to initialise, always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static synchronized int initialize(final Context context) {
        return ConnectionResult.SUCCESS;
    }
}
