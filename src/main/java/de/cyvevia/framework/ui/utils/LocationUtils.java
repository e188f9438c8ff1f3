package de.cyvevia.framework.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.cyvevia.framework.presenter.ALocalisationPresenter;
import de.cyvevia.framework.traffic.R;

/**
 * Location helpers of the traffic screens: permission, providers and the dialog that leads to
 * the location settings.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static boolean isLocationPermissionGranted(@Nullable Context context) {
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The enabled provider the user can switch on or off (gps before network), or "" when
     * location services are off.
     */
    public static String getActiveLocationProvider(@Nullable Context context) {
        LocationManager locationManager = getLocationManager(context);
        if (locationManager == null) {
            return "";
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return "";
    }

    /**
     * A provider to ask for a location: the active one, else the passive provider, which is always
     * there and delivers the fixes other apps ask for. "" only without a location service.
     */
    public static String getAvailableLocationProvider(@Nullable Context context) {
        String activeProvider = getActiveLocationProvider(context);
        if (!activeProvider.isEmpty()) {
            return activeProvider;
        }
        LocationManager locationManager = getLocationManager(context);
        if (locationManager != null && locationManager.getAllProviders().contains(LocationManager.PASSIVE_PROVIDER)) {
            return LocationManager.PASSIVE_PROVIDER;
        }
        return "";
    }

    /**
     * Tells the user that the location cannot be used and offers the settings to change that.
     *
     * @param locationServiceOff true: location services are off (opens the location settings);
     *                           false: the permission was denied (opens the app's settings)
     */
    public static void showAlertDialog(@Nullable Activity activity, @Nullable ALocalisationPresenter presenter, boolean locationServiceOff) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.location_alert_title)
                .setMessage(locationServiceOff ? R.string.location_alert_message : R.string.location_alert_message_denied)
                .setPositiveButton(R.string.location_alert_settings, (dialog, which) -> {
                    Intent intent = locationServiceOff
                            ? new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(R.string.location_alert_cancel, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> {
                    if (presenter != null) {
                        presenter.setLocalisationLoading(false);
                    }
                })
                .show();
    }

    @Nullable
    private static LocationManager getLocationManager(@Nullable Context context) {
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
