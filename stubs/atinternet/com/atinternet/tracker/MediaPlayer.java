// Stand-in for the AT Internet tracker SDK, which no registry serves: one rich media player with its
// audio, video, live audio and live video lists.
package com.atinternet.tracker;

public class MediaPlayer {

    private final Tracker mTracker;
    private final int mPlayerId;
    private final Audios mAudios;
    private final Videos mVideos;
    private final LiveAudios mLiveAudios;
    private final LiveVideos mLiveVideos;

    MediaPlayer(final Tracker tracker, final int playerId) {
        mTracker = tracker;
        mPlayerId = playerId;
        mAudios = new Audios(this);
        mVideos = new Videos(this);
        mLiveAudios = new LiveAudios(this);
        mLiveVideos = new LiveVideos(this);
    }

    public int getPlayerId() {
        return mPlayerId;
    }

    public Audios Audios() {
        return mAudios;
    }

    public Videos Videos() {
        return mVideos;
    }

    public LiveAudios LiveAudios() {
        return mLiveAudios;
    }

    public LiveVideos LiveVideos() {
        return mLiveVideos;
    }

    Tracker getTracker() {
        return mTracker;
    }

    void stopAll() {
        mAudios.removeAll();
        mVideos.removeAll();
        mLiveAudios.removeAll();
        mLiveVideos.removeAll();
    }
}
