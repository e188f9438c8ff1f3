/*
 * Wraps one private SharedPreferences file named "settings", with a getter and a setter for each
 * supported type. Getters return the given default when the key is missing; setters write with
 * apply(), so the new value is readable at once while the disk write may still be pending.
 */
package de.cyvevia.framework.persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key value store of the settings (shared preferences).
 */
public class SettingsDB {

    public static final String PREFERENCES_NAME = "settings";

    private final SharedPreferences mPreferences;

    public SettingsDB(final Context context) {
        // The application context keeps the store from holding on to an activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Lets a caller tell a stored value from the default; after a boolean, long, float or int
     * setter it is true even when the value passed was null.
     */
    public boolean hasValue(final String key) {
        return mPreferences.contains(key);
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(final String key, final Boolean value) {
        // A null value is not removed but stored as false, and the long, float and int setters
        // store 0 the same way; only setString passes null on, which SharedPreferences treats as
        // removing the key.
        mPreferences.edit().putBoolean(key, value != null && value).apply();
    }

    public long getLong(final String key, final long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public void setLong(final String key, final Long value) {
        mPreferences.edit().putLong(key, value != null ? value : 0L).apply();
    }

    public float getFloat(final String key, final float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public void setFloat(final String key, final Float value) {
        mPreferences.edit().putFloat(key, value != null ? value : 0f).apply();
    }

    public String getString(final String key, final String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void setString(final String key, final String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public int getInt(final String key, final int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public void setInt(final String key, final Integer value) {
        mPreferences.edit().putInt(key, value != null ? value : 0).apply();
    }
}
