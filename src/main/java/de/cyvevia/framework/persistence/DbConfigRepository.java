/*
 * Stores the app configuration as JSON in the default shared preferences and falls back to
 * configuration bundled as raw resources when nothing is stored. writeConfig wraps the given
 * IConfig in an ApiConfig together with the valid default channels and commits it under one key.
 * restoreConfig parses that key back with Gson or, when the key is absent, builds a config from
 * the appconfig and channels raw resources.
 */
package de.cyvevia.framework.persistence;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.logic.mock.MockConfig;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.networking.model.ApiConfig;
import de.cyvevia.framework.networking.model.ApiStream;
import de.cyvevia.framework.util.RawResourceReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DbConfigRepository implements IDbConfigRepository {

    private static final String TAG = DbConfigRepository.class.getSimpleName();
    private static final String PREF_CONFIG = TAG + ".conf";

    /**
     * Channels are attached before removeInvalidObjects runs; an IOException while reading the
     * appconfig resource yields a MockConfig instead.
     */
    private static IConfig loadDefaultConfig(Context context) {
        try {
            ApiConfig apiConfig = RawResourceReader.readObject(context, R.raw.appconfig, ApiConfig.class);
            apiConfig.setDefaultChannels(getDefaultChannels(context));
            apiConfig.removeInvalidObjects();
            return apiConfig;
        } catch (IOException e) {
            Log.e(TAG, "Error while creating a default appconfig from a raw resource.", e);
            return new MockConfig();
        }
    }

    public void writeConfig(Context context, IConfig configs) {
        Gson gson = new Gson();
        String json = gson.toJson(new ApiConfig(configs, getDefaultChannels(context)));
        // commit writes synchronously on the calling thread, unlike apply.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .edit()
                .putString(PREF_CONFIG, json).commit();
    }

    public IConfig restoreConfig(Context context) {
        IConfig appConfig;
        String json = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getString(PREF_CONFIG, null);
        if (json != null) {
            Gson gson = new Gson();
            appConfig = gson.fromJson(json, ApiConfig.class);
        } else {
            appConfig = loadDefaultConfig(context);
        }
        return appConfig;
    }


    /**
     * Reads the channels resource as an array and keeps only streams whose isValid is true; if the
     * resource can't be read, the error is logged and an empty list is returned instead of
     * throwing.
     */
    private static List<ApiStream> getDefaultChannels(Context context) {
        try {
            List<ApiStream> modelsChannels = new ArrayList<>();
            List<ApiStream> allChannels = Arrays.asList(RawResourceReader.readObject(context, R.raw.channels, ApiStream[].class));
            for (ApiStream stream : allChannels) {
                if (stream.isValid()) {
                    modelsChannels.add(stream);
                }
            }
            return modelsChannels;
        } catch (IOException e) {
            Log.e(TAG, "Error while creating a default appconfig from a raw resource.", e);
            return new ArrayList<>();
        }
    }
}
