/*
 * Video view that stacks a SurfaceView and a SubtitleView and drives playback through an
 * IPlayerDelegate. setVideo releases any old player and, for a non-null model, builds a
 * LocalPlayerDelegate, loads the video and subtitle URLs, applies volume and start position, and
 * starts playback. On detach the current position is written back to the model in whole seconds
 * before the player is released, so setting the same model again resumes there. Player callbacks
 * keep the screen on only while playback is wanted.
 */
package de.cyvevia.framework.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.SubtitleView;

import de.cyvevia.framework.logic.models.VideoModel;
import de.cyvevia.framework.ui.views.listener.PlayerEventListener;
import de.cyvevia.framework.utils.video.IPlayerDelegate;
import de.cyvevia.framework.utils.video.LocalPlayerDelegate;

import java.util.concurrent.TimeUnit;

/**
 * A plain video view: plays the video of a {@link VideoModel} with its subtitles, from the
 * model's seek position and at its volume (in percent, 0 keeps full volume). The player is
 * released when the view leaves the window.
 */
public class CustomVideoView extends FrameLayout implements PlayerEventListener.IPlayerEventListenerLite {

    /**
     * Converts the model's percent volume to a factor: 50 becomes 0.5f.
     */
    private static final float PERCENT = 100f;

    private final SurfaceView mSurfaceView;
    private final SubtitleView mSubtitleView;
    private IPlayerDelegate mPlayerDelegate;
    private VideoModel mVideo;

    public CustomVideoView(@NonNull Context context) {
        this(context, null);
    }

    public CustomVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        // The surface is added first and the subtitles after it, so subtitles draw on top of the
        // video.
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSubtitleView = new SubtitleView(context);
        addView(mSubtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public VideoModel getVideo() {
        return mVideo;
    }

    public void setVideo(VideoModel video) {
        mVideo = video;
        // Releasing before the null check means setVideo(null) stops playback.
        releasePlayer();
        if (video == null) {
            return;
        }
        mPlayerDelegate = new LocalPlayerDelegate(getContext());
        mPlayerDelegate.initPlayer(getContext(), mSurfaceView, new PlayerEventListener(this));
        mPlayerDelegate.load(getContext(), video.getVideoUrl(), video.getSubtitleUrl(), false);
        mPlayerDelegate.setTextRendererOutput(mSubtitleView::setCues);
        // A volume of 0 or less keeps the delegate's own volume instead of muting.
        if (video.getVolume() > 0) {
            mPlayerDelegate.setVolume(video.getVolume() / PERCENT);
        }
        if (video.getSeekSeconds() > 0) {
            // Example: 90 seconds becomes seekTo(90000).
            mPlayerDelegate.seekTo(TimeUnit.SECONDS.toMillis(video.getSeekSeconds()));
        }
        mPlayerDelegate.setPlayWhenReady(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mVideo != null && mPlayerDelegate != null) {
            // toSeconds truncates: a position of 12750 ms is stored as 12 seconds.
            mVideo.setSeekSeconds((int) TimeUnit.MILLISECONDS.toSeconds(mPlayerDelegate.getCurrentPosition()));
        }
        releasePlayer();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The screen stays on while playWhenReady is true, whatever the buffering state.
        setKeepScreenOn(playWhenReady);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        setKeepScreenOn(false);
    }

    private void releasePlayer() {
        if (mPlayerDelegate != null) {
            mPlayerDelegate.onDestroy();
            mPlayerDelegate = null;
        }
    }
}
