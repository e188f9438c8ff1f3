// Stand-in for the AT Internet tracker SDK, which no registry serves: a tracker that keeps its
// configuration, hands out screens, publishers and rich media players, and passes their hits to
// ATInternet, which logs and keeps them.
package com.atinternet.tracker;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tracker {

    public interface UserIdCallback {
        void onUserIdReceived(String userId);
    }

    private final Map<String, Object> mConfig = new HashMap<>();
    private final Screens mScreens = new Screens(this);
    private final Publishers mPublishers = new Publishers(this);
    private final MediaPlayers mPlayers = new MediaPlayers(this);
    private String mUserId;

    Tracker() {
    }

    public void setConfig(final Map<String, Object> config, final SetConfigCallback callback, final boolean sync) {
        synchronized (mConfig) {
            if (config != null) {
                mConfig.putAll(config);
            }
        }
        Log.d(ATInternet.TAG, "setConfig: " + config);
        if (callback != null) {
            callback.setConfigEnd();
        }
    }

    public Map<String, Object> getConfig() {
        synchronized (mConfig) {
            return new HashMap<>(mConfig);
        }
    }

    public Screens Screens() {
        return mScreens;
    }

    public Publishers Publishers() {
        return mPublishers;
    }

    public MediaPlayers Players() {
        return mPlayers;
    }

    /** Answers a visitor id generated once per process. */
    public void getUserId(final UserIdCallback callback) {
        synchronized (this) {
            if (mUserId == null) {
                mUserId = UUID.randomUUID().toString();
            }
        }
        if (callback != null) {
            callback.onUserIdReceived(mUserId);
        }
    }

    void send(final String type, final Map<String, ?> params) {
        final StringBuilder hit = new StringBuilder(type);
        for (final Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                hit.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        ATInternet.recordHit(hit.toString());
    }
}
