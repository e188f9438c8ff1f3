// Stand-in for the AT Internet tracker SDK, which no registry serves: the rich media players of a
// tracker, numbered from 1.
package com.atinternet.tracker;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaPlayers {

    private final Tracker mTracker;
    private final Map<Integer, MediaPlayer> mPlayers = new LinkedHashMap<>();
    private int mNextId = 1;

    MediaPlayers(final Tracker tracker) {
        mTracker = tracker;
    }

    public synchronized MediaPlayer add() {
        final MediaPlayer player = new MediaPlayer(mTracker, mNextId++);
        mPlayers.put(player.getPlayerId(), player);
        return player;
    }

    public synchronized void remove(final int playerId) {
        final MediaPlayer player = mPlayers.remove(playerId);
        if (player != null) {
            player.stopAll();
        }
        Log.d(ATInternet.TAG, "player removed: " + playerId);
    }
}
