// Stand-in for the AT Internet tracker SDK, which no registry serves: shared part of a player's
// media lists (keyed by media label; removing a playing medium stops it).
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

abstract class RichMediaList {

    final MediaPlayer mPlayer;
    private final Map<String, RichMedia> mMedia = new LinkedHashMap<>();

    RichMediaList(final MediaPlayer player) {
        mPlayer = player;
    }

    synchronized RichMedia put(final RichMedia media) {
        mMedia.put(media.getMediaLabel(), media);
        return media;
    }

    public synchronized void remove(final String mediaLabel) {
        final RichMedia media = mMedia.remove(mediaLabel);
        if (media != null) {
            media.stopIfPlaying();
        }
    }

    public synchronized void removeAll() {
        for (final String label : new ArrayList<>(mMedia.keySet())) {
            remove(label);
        }
    }
}
