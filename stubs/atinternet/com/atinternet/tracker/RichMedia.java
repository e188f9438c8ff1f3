// Stand-in for the AT Internet tracker SDK, which no registry serves: one audio or video medium of a
// player; each play, pause, resume, info and stop is sent as one hit.
package com.atinternet.tracker;

import android.util.SparseIntArray;

import java.util.LinkedHashMap;
import java.util.Map;

public class RichMedia {

    public enum BroadcastMode {
        Clip("clip"), Live("live");

        private final String mValue;

        BroadcastMode(final String value) {
            mValue = value;
        }

        public String stringValue() {
            return mValue;
        }
    }

    private final MediaPlayer mPlayer;
    private final String mMediaType;
    private final String mMediaLabel;
    private final int mDuration;
    private BroadcastMode mBroadcastMode;
    private String mChapter1;
    private String mChapter2;
    private String mChapter3;
    private String mMediaTheme1;
    private String mMediaTheme2;
    private String mMediaTheme3;
    private int mMediaLevel2 = -1;
    private boolean mEmbedded;
    private boolean mPlaying;

    RichMedia(final MediaPlayer player, final String mediaType, final BroadcastMode broadcastMode, final String mediaLabel, final int duration) {
        mPlayer = player;
        mMediaType = mediaType;
        mBroadcastMode = broadcastMode;
        mMediaLabel = mediaLabel;
        mDuration = duration;
    }

    RichMedia setChapters(final String chapter1, final String chapter2, final String chapter3) {
        mChapter1 = chapter1;
        mChapter2 = chapter2;
        mChapter3 = chapter3;
        return this;
    }

    public String getMediaType() {
        return mMediaType;
    }

    public String getMediaLabel() {
        return mMediaLabel;
    }

    public int getDuration() {
        return mDuration;
    }

    public BroadcastMode getBroadcastMode() {
        return mBroadcastMode;
    }

    public RichMedia setBroadcastMode(final BroadcastMode broadcastMode) {
        mBroadcastMode = broadcastMode;
        return this;
    }

    public String getMediaTheme1() {
        return mMediaTheme1;
    }

    public RichMedia setMediaTheme1(final String mediaTheme1) {
        mMediaTheme1 = mediaTheme1;
        return this;
    }

    public String getMediaTheme2() {
        return mMediaTheme2;
    }

    public RichMedia setMediaTheme2(final String mediaTheme2) {
        mMediaTheme2 = mediaTheme2;
        return this;
    }

    public String getMediaTheme3() {
        return mMediaTheme3;
    }

    public RichMedia setMediaTheme3(final String mediaTheme3) {
        mMediaTheme3 = mediaTheme3;
        return this;
    }

    public int getMediaLevel2() {
        return mMediaLevel2;
    }

    public RichMedia setMediaLevel2(final int mediaLevel2) {
        mMediaLevel2 = mediaLevel2;
        return this;
    }

    public boolean isEmbedded() {
        return mEmbedded;
    }

    public RichMedia setEmbedded(final boolean embedded) {
        mEmbedded = embedded;
        return this;
    }

    /** @param refreshDurations minute from which on -> refresh period in seconds (logged only) */
    public void sendPlay(final SparseIntArray refreshDurations, final boolean isBuffering) {
        mPlaying = true;
        final Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("buffering", isBuffering);
        if (refreshDurations != null) {
            extra.put("refresh", refreshDurations);
        }
        send("play", extra);
    }

    public void sendInfo(final boolean isBuffering) {
        final Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("buffering", isBuffering);
        send("info", extra);
    }

    public void sendPause() {
        mPlaying = false;
        send("pause", null);
    }

    public void sendResume() {
        mPlaying = true;
        send("resume", null);
    }

    public void sendStop() {
        mPlaying = false;
        send("stop", null);
    }

    void stopIfPlaying() {
        if (mPlaying) {
            sendStop();
        }
    }

    private void send(final String action, final Map<String, Object> extra) {
        final Map<String, Object> params = new LinkedHashMap<>();
        params.put("action", action);
        params.put("player", mPlayer.getPlayerId());
        params.put("type", mMediaType);
        params.put("mode", mBroadcastMode != null ? mBroadcastMode.stringValue() : null);
        params.put("label", mMediaLabel);
        params.put("chapter1", mChapter1);
        params.put("chapter2", mChapter2);
        params.put("chapter3", mChapter3);
        params.put("theme1", mMediaTheme1);
        params.put("theme2", mMediaTheme2);
        params.put("theme3", mMediaTheme3);
        if (mMediaLevel2 >= 0) {
            params.put("level2", mMediaLevel2);
        }
        if (mDuration > 0) {
            params.put("duration", mDuration);
        }
        params.put("embedded", mEmbedded);
        if (extra != null) {
            params.putAll(extra);
        }
        // The real SDK sends rich media hits to its collection server. Here Tracker.send only
        // turns the params into one text line and drops null entries, so unset chapters and themes
        // do not appear.
        mPlayer.getTracker().send("richmedia", params);
    }
}
