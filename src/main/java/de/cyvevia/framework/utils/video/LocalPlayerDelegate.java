/*
 * Implements the player contract on ExoPlayer's SimpleExoPlayer, using an adaptive track selector
 * whose bitrate cap is set again on each load. initPlayer creates the player and the track
 * selection factory, load builds a media source through MediaSourceCreator and prepares it, and
 * onDestroy releases the player and clears the field. Every control method checks for a player
 * first, so calls before initPlayer or after onDestroy do nothing, and both getters then return 0.
 */
package de.cyvevia.framework.utils.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.utils.AdaptiveVideoTrackSelection;
import de.cyvevia.framework.utils.MediaSourceCreator;

public class LocalPlayerDelegate implements IPlayerDelegate {

    // Seeking to the very end is avoided by staying a few frames before it
    private static final int SEEK_END_OFFSET = 3 * 16;
    private MediaSourceCreator mMediaSourceCreator;
    private SimpleExoPlayer mPlayer;
    private AdaptiveVideoTrackSelection.AdaptiveTrackSelectionFactory mAdaptiveTrackSelectionFactory;


    public LocalPlayerDelegate(Context context) {
        mMediaSourceCreator = new MediaSourceCreator(context);
    }

    @Override
    public void onDestroy() {
        // A repeated call, or one before initPlayer, is ignored; nulling the field afterwards
        // makes the other methods see the delegate as uninitialised.
        if (mPlayer == null) {
            return;
        }

        mPlayer.release();
        mPlayer = null;
    }

    @Override
    public void initPlayer(Context pContext, SurfaceView pSurfaceView, Player.EventListener pEventListener) {
        // The factory is kept in a field so that load can change its bitrate cap later without
        // rebuilding the player.
        mAdaptiveTrackSelectionFactory = new AdaptiveVideoTrackSelection.AdaptiveTrackSelectionFactory(new DefaultBandwidthMeter());
        mPlayer = new SimpleExoPlayer.Builder(pContext).setTrackSelector(new DefaultTrackSelector(pContext, mAdaptiveTrackSelectionFactory)).build();
        mPlayer.setVideoSurfaceView(pSurfaceView);
        mPlayer.addListener(pEventListener);
    }

    @Override
    public void load(Context pContext, String pVideoUrl, String pSubTitleUrl, boolean capBitRate) {
        // An empty URL or a missing player leaves the current source untouched.
        if (TextUtils.isEmpty(pVideoUrl) || mPlayer == null) {
            return;
        }

        // An empty subtitle URL is passed on as a null Uri rather than parsed.
        Uri subTitleUri = TextUtils.isEmpty(pSubTitleUrl) ? null : Uri.parse(pSubTitleUrl);
        MediaSource mediaSource = mMediaSourceCreator.buildMediaSource(pContext, Uri.parse(pVideoUrl), subTitleUri);

        if (mAdaptiveTrackSelectionFactory != null) {
            mAdaptiveTrackSelectionFactory.setCapBitrate(capBitRate);
        }

        mPlayer.prepare(mediaSource);
    }

    @Override
    public void onPlayBackSpeedChanged(VideoPlaybackSpeed pVideoPlaybackSpeed) {
        if (mPlayer != null) {
            // Pitch stays at 1, so only the speed taken from the enum changes.
            mPlayer.setPlaybackParameters(new PlaybackParameters(pVideoPlaybackSpeed.getPlaybackSpeed(), 1));
        }
    }

    @Override
    public void setVolume(float pAudioVolume) {
        if (mPlayer != null) {
            mPlayer.setVolume(pAudioVolume);
        }
    }

    @Override
    public void setPlayWhenReady(boolean pPlayWhenReady) {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(pPlayWhenReady);
        }
    }

    @Override
    public void seekTo(long pPosition) {
        if (mPlayer == null) {
            return;
        }

        // Example: with a duration of 60000 ms, any request at or past 60000 seeks to 59952 (60000
        // minus 48). A duration of 0 or below, which includes ExoPlayer's negative value for an
        // unknown duration, skips the clamp. Math.max keeps a clip shorter than 48 ms from getting
        // a negative position.
        final long maxDuration = getDuration();
        if (maxDuration > 0 && pPosition >= maxDuration) {
            pPosition = Math.max(0, maxDuration - SEEK_END_OFFSET);
        }
        mPlayer.seekTo(pPosition);
    }

    @Override
    public long getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void setTextRendererOutput(TextOutput pTextOutput) {
        // A null output is ignored, and each call adds another output to the player rather than
        // replacing the previous one.
        if (mPlayer == null || pTextOutput == null) {
            return;
        }

        mPlayer.addTextOutput(pTextOutput);
    }
}
