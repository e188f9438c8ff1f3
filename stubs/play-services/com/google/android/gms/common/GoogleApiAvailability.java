// Stand-in for Google Play services (play-services-base), which needs Play services on a device that
// Robolectric lacks: reports the services as available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Reports Play services as available for any context, unlike the real class, which checks the
 * device.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability sInstance = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return sInstance;
    }

    public int isGooglePlayServicesAvailable(final Context context) {
        return ConnectionResult.SUCCESS;
    }

    public boolean isUserResolvableError(final int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    public Dialog getErrorDialog(final Activity activity, final int errorCode, final int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services unavailable (" + errorCode + ")")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
