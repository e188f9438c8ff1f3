/*
 * Static helpers that read the app's own package version, keep a UI-test flag in the default
 * shared preferences, and read public static fields of a BuildConfig class by reflection. The
 * version getters fall back to an empty string or zero when the context is null or the package
 * lookup fails, and they log the failure. The build-config lookup derives a class name from the
 * package name and tries up to two candidate names before it gives up with null.
 */
package de.cyvevia.framework.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import java.lang.reflect.Field;

public class AppConfigHelper
{
    private static String TAG = AppConfigHelper.class.getSimpleName();
    /**
     * Preference key shared by setUITestRunning and isUITestRunning. Both methods read the same
     * default preferences file, so the flag written by one is seen by the other.
     */
    private static String KEY_UI_TEST_RUNNING = "key.ui.test.running";

    //----------------------------------------------------------------------------------------------
    //region Public Static Methods
    //----------------------------------------------------------------------------------------------
    public static String getAppVersionName(Context context)
    {
        // Stays empty when the context is null or the package cannot be found.
        String available = "";

        if(context != null)
        {
            try
            {
                PackageInfo info = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                // The positional format gives, for example, 2.3.1 (231) for versionName 2.3.1 and
                // versionCode 231.
                available = String.format("%1$s (%2$s)", info.versionName, info.versionCode);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                Log.e(TAG, "error getting app info", e);
            }
        }

        return available;
    }

    public static int getAppVersionCode(Context context)
    {
        // Stays 0 when the context is null or the lookup fails.
        int versionCode = 0;

        if(context != null)
        {
            try
            {
                versionCode = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionCode;
            }
            catch (PackageManager.NameNotFoundException e)
            {
                Log.e(TAG, "error getting app info", e);
            }
        }
        return versionCode;
    }

    public static void setUITestRunning(Context context, boolean isRunning)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() updates the in-memory value at once and writes it to disk asynchronously.
        preferences.edit().putBoolean(KEY_UI_TEST_RUNNING, isRunning).apply();
    }

    public static boolean isUITestRunning(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false until setUITestRunning has stored a value.
        return preferences.getBoolean(KEY_UI_TEST_RUNNING, false);
    }

    /**
     * Returns a build config value of the current application for the given
     * input field name.
     *
     * @param fieldName The build config field name
     * @return The value for the given build config field
     */
    public static Object getBuildConfigValue(Context context, String fieldName)
    {
        // Starts from the runtime package name, which can differ from the package that holds the
        // BuildConfig class.
        String buildConfigClassName = context.getPackageName();
        try
        {
            // replace removes every occurrence, so a.b.dev.core becomes a.b and the lookup tries
            // a.b.BuildConfig.
            buildConfigClassName = buildConfigClassName.replace(".dev", "");
            buildConfigClassName = buildConfigClassName.replace(".core", "");
            Class<?> clazz = Class.forName(buildConfigClassName + ".BuildConfig");

            Field field = clazz.getField(fieldName);
            // fieldName must name a public static field, because get(null) reads it without an
            // instance.
            return field.get(null);
        }
        catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException ex)
        {
            try
            {
                // Second attempt on the already stripped name, with a fixed package prefix swapped
                // for com.
                buildConfigClassName =
                        buildConfigClassName.replace("de.cyvevia.smartphone.android", "com");
                Class<?> clazz = Class.forName(buildConfigClassName + ".BuildConfig");

                Field field = clazz.getField(fieldName);
                return field.get(null);
            }
            catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException ex2)
            {
                Log.e(TAG, "getBuildConfigValue: Could not determine Build Config Field "
                        + fieldName + ", because " + ex2.getClass().getSimpleName() + " occurred.");
                ex2.printStackTrace();

                // Null is returned only after both class names have failed, so callers must handle
                // a missing value.
                return null;
            }
        }
    }
    //endregion
}
