package de.cyvevia.framework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Helpers for the web views of the app
 */
public final class WebClientHelper {

    private static final String TAG = WebClientHelper.class.getSimpleName();
    private static final String USER_AGENT_PREFIX = "MDRApp";

    private WebClientHelper() {
    }

    /**
     * @return the marker of the app appended to the user agent of the web views, e.g. "MDRApp/1.0 (Android)"
     */
    public static String getUserAgent(Context context) {
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo.versionName != null) {
                version = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
        }
        return USER_AGENT_PREFIX + "/" + version + " (Android)";
    }
}
