/*
 * Wraps a video player behind playback calls: a caller sets it up with initPlayer, loads a video
 * URL with an optional subtitle URL and bitrate cap flag, then drives speed, volume, play state
 * and seeking, and ends with onDestroy.
 */
package de.cyvevia.framework.utils.video;

import android.content.Context;
import android.view.SurfaceView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.TextOutput;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;

public interface IPlayerDelegate {

    void initPlayer(Context pContext, SurfaceView pSurfaceView, Player.EventListener pEventListener);

    void load(Context pContext, String pVideoUrl, String pSubTitleUrl, boolean capBitRate);

    void onPlayBackSpeedChanged(VideoPlaybackSpeed pVideoPlaybackSpeed);

    void setVolume(float pAudioVolume);

    void setPlayWhenReady(boolean pPlayWhenReady);

    void seekTo(long pPosition);

    long getCurrentPosition();

    long getDuration();

    void setTextRendererOutput(TextOutput pTextOutput);

    void onDestroy();
}
