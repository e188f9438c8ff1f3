package de.cyvevia.framework.utils;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;

public class EventLogger implements
        Player.EventListener,
        AudioRendererEventListener,
        VideoRendererEventListener,
        AdaptiveMediaSourceEventListener,
        ExtractorMediaSource.EventListener,
        MetadataRenderer.Output {

    /**
     * TAG
     */
    private static final String TAG = "EventLogger";


    /**
     * Called when the player state changed.
     *
     * @param playWhenReady Whether playback will proceed when the player is ready.
     * @param playbackState The new playback state.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    /**
     * Called when the current loading state changes.
     *
     * @param isLoading Whether the source is currently being loaded.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Called when an error occurs. Logs the error.
     *
     * @param error The error.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.d(TAG, error.toString());
    }

    /**
     * Called when the available or selected tracks change.
     *
     * @param trackGroups     The available tracks.
     * @param trackSelections The track selections for each renderer.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * Called when a load error occurs. Logs the error.
     *
     * @param error The error.
     */
    @Override
    public void onLoadError(IOException error) {
        Log.d(TAG, error.toString());
    }

    /**
     * Called when the video input format changes. Logs the new format.
     *
     * @param fmt The new format.
     */
    @Override
    public void onVideoInputFormatChanged(Format fmt) {
        Log.d(TAG, Format.toLogString(fmt));
    }

    /**
     * Called when the video size changes.
     *
     * @param width                    The video width in pixels.
     * @param height                   The video height in pixels.
     * @param unappliedRotationDegrees The clockwise rotation in degrees that the application should apply.
     * @param pixelWidthHeightRatio    The width to height ratio of each pixel.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // ignored
    }

    /**
     * Called when a frame is rendered for the first time.
     *
     * @param surface The {@link android.view.Surface} to which a first frame has been rendered.
     */
    @Override
    public void onRenderedFirstFrame(Surface surface) {

    }

    /**
     * Called when an audio stream is enabled.
     *
     * @param counters {@link DecoderCounters} that will be updated by the renderer.
     */
    @Override
    public void onAudioEnabled(DecoderCounters counters) {
    }

    /**
     * Called when a decoder is created.
     *
     * @param decoderName              The decoder that was created.
     * @param initializedTimestampMs   The time when initialization finished.
     * @param initializationDurationMs The time taken to initialize the decoder in milliseconds.
     */
    @Override
    public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * Called when an audio input format changes.
     *
     * @param fmt The new format.
     */
    @Override
    public void onAudioInputFormatChanged(Format fmt) {
    }

    /**
     * Called when an audio stream is disabled.
     *
     * @param counters {@link DecoderCounters} that were updated by the renderer.
     */
    @Override
    public void onAudioDisabled(DecoderCounters counters) {
    }

    /**
     * Called when a video stream is enabled.
     *
     * @param counters {@link DecoderCounters} that will be updated by the renderer.
     */
    @Override
    public void onVideoEnabled(DecoderCounters counters) {
    }

    /**
     * Called when a decoder is created.
     *
     * @param decoderName              The decoder that was created.
     * @param initializedTimestampMs   The time when initialization finished.
     * @param initializationDurationMs The time taken to initialize the decoder in milliseconds.
     */
    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * Called when a video stream is disabled.
     *
     * @param counters {@link DecoderCounters} that were updated by the renderer.
     */
    @Override
    public void onVideoDisabled(DecoderCounters counters) {
    }

    /**
     * Called when the audio session id is set.
     *
     * @param sessionId The audio session id.
     */
    @Override
    public void onAudioSessionId(int sessionId) {

    }

    /**
     * Called when the downstream format changes.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The media period identifier.
     * @param mediaLoadData The media load data.
     */
    @Override
    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.MediaLoadData mediaLoadData) {

    }

    /**
     * Called when frames are dropped.
     *
     * @param droppedFrames The number of dropped frames.
     * @param elapsedMs     The time delta since the last dropped frames callback was invoked.
     */
    @Override
    public void onDroppedFrames(int droppedFrames, long elapsedMs) {

    }

    /**
     * Called if a load is canceled.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The media period identifier.
     * @param loadEventInfo The load event.
     * @param mediaLoadData The media load data.
     */
    @Override
    public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

    }

    /**
     * Called if a load completes.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The media period identifier.
     * @param loadEventInfo The load event.
     * @param mediaLoadData The media load data.
     */
    @Override
    public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

    }

    /**
     * Called when a media period is created by the media source.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The media period identifier.
     */
    @Override
    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

    }

    /**
     * Called when a media period is released by the media source.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The media period identifier.
     */
    @Override
    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

    }

    /**
     * Called when a load error occurs.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The media period identifier.
     * @param loadEventInfo The load event.
     * @param mediaLoadData The media load data.
     * @param error         The load error.
     * @param wasCanceled   Whether the load was canceled as a result of the error.
     */
    @Override
    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {

    }

    /**
     * Called when a load starts.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The media period identifier.
     * @param loadEventInfo The load event.
     * @param mediaLoadData The media load data.
     */
    @Override
    public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

    }

    /**
     * Called when a media period is first being read.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The media period identifier.
     */
    @Override
    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

    }

    /**
     * Called when data is removed from the back of a media buffer.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The media period identifier.
     * @param mediaLoadData The media load data.
     */
    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.MediaLoadData mediaLoadData) {

    }

    /**
     * Called when metadata is output.
     *
     * @param metadata The metadata.
     */
    @Override
    public void onMetadata(Metadata metadata) {

    }

    /**
     * Called when the playback parameters are changed.
     *
     * @param playbackParameters The playback parameters.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * Called when the repeat mode changed.
     *
     * @param repeatMode the player repeat mode
     */
    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }
}
