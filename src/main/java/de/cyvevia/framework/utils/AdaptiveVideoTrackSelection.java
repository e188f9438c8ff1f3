/*
 * Chooses one video track from a group for ExoPlayer. With the bitrate cap on, it always picks the
 * lowest bitrate. Otherwise it picks the highest bitrate that fits within a fraction of the
 * measured bandwidth, and buffer-based rules delay switches up or down. evaluateQueueSize uses the
 * same ideal choice to decide how much of the buffered queue can be discarded and fetched again in
 * better quality. The nested factory creates instances and turns the cap on by default.
 */
package de.cyvevia.framework.utils;

import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;

public class AdaptiveVideoTrackSelection extends BaseTrackSelection {

    /**
     * findChunkIndex uses this and the next bound as strict upper limits on a queued chunk's
     * height and width.
     */
    private static final int MAX_CHUNK_HEIGHT = 720;

    private static final int MAX_CHUNK_WIDTH = 1280;

    /**
     * This is the effective bitrate, in bits per second, assumed while the bandwidth meter has no
     * estimate yet.
     */
    private static final int DEFAULT_MAX_INITIAL_BITRATE = 800000;

    private static final int DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000;

    private static final int DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 25000;

    private static final int DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25000;

    /**
     * Only 75% of the estimated bandwidth counts as usable when tracks are compared.
     */
    private static final float DEFAULT_BANDWIDTH_FRACTION = 0.75f;

    private final BandwidthMeter mBandwidthMeter;

    private final int mMaxInitialBitrate;

    private final long mMinDurationForQualityIncreaseUs;

    private final long mMaxDurationForQualityDecreaseUs;

    private final long mMinDurationToRetainAfterDiscardUs;

    private final float mBandwidthFraction;

    private int mSelectedIndex;

    private int mReason;

    /**
     * A value of 0 means the hash has not been computed. A real hash of 0 is therefore recomputed
     * on every call.
     */
    private int mHashCode = 0;

    /**
     * @param group           The {@link TrackGroup}.
     * @param tracks          The indices of the selected tracks within the {@link TrackGroup}.
     * @param bandwidthMeter  Provides an estimate of the currently available bandwidth.
     */
    public AdaptiveVideoTrackSelection(TrackGroup group, int[] tracks, BandwidthMeter bandwidthMeter) {
        super(group, tracks);
        mBandwidthMeter = bandwidthMeter;
        mMaxInitialBitrate = DEFAULT_MAX_INITIAL_BITRATE;
        mMinDurationForQualityIncreaseUs = DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS * 1000L;
        mMaxDurationForQualityDecreaseUs = DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS * 1000L;
        mMinDurationToRetainAfterDiscardUs = DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS * 1000L;
        mBandwidthFraction = DEFAULT_BANDWIDTH_FRACTION;
        // Long.MIN_VALUE skips blacklist checks. mIsCapBitrate is still false at this point, so
        // the first choice is based on bandwidth even when the factory turns the cap on right
        // after construction.
        mSelectedIndex = determineIdealSelectedIndex(Long.MIN_VALUE);
        mReason = C.SELECTION_REASON_INITIAL;
    }

    @Override
    public boolean equals(Object o) {
        // The result is true only for the same instance.
        return this == o && super.equals(o);
    }

    @Override
    public int hashCode() {
        if (mHashCode == 0) {
            mHashCode = super.hashCode();
        }
        return mHashCode;
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long queueDurationUs,
                                    List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        long nowMs = SystemClock.elapsedRealtime();

        // Make initial selection
        int currentSelectedIndex = mSelectedIndex;
        // The ideal index ignores buffer health. The checks below may revert it to the current
        // track.
        mSelectedIndex = determineIdealSelectedIndex(nowMs);

        if (mSelectedIndex == currentSelectedIndex) {
            return;
        }

        // If the current track is blacklisted, the switch is taken at once, with no buffer checks.
        if (!isBlacklisted(currentSelectedIndex, nowMs)) {
            // Revert back to the current selection if conditions are not suitable for switching.
            Format currentFormat = getFormat(currentSelectedIndex);
            Format selectedFormat = getFormat(mSelectedIndex);

            int currentBitrate = currentFormat.bitrate;
            int selectedBitrate = selectedFormat.bitrate;
            // For example, with 6 s buffered, which is under 10 s, a switch to a higher bitrate is
            // refused.
            if (selectedBitrate > currentBitrate && bufferedDurationUs < mMinDurationForQualityIncreaseUs) {
                // The selected track is a higher quality, but we have insufficient buffer to
                // safely switch up.
                mSelectedIndex = currentSelectedIndex;
            } else if (selectedBitrate < currentBitrate && bufferedDurationUs >= mMaxDurationForQualityDecreaseUs) {
                // The selected track is a lower quality, but we have sufficient buffer to defer
                // switching down for now.
                mSelectedIndex = currentSelectedIndex;
            }
        }
        // If we adapted, update the trigger.
        if (mSelectedIndex != currentSelectedIndex) {
            // The reason changes only on a real switch; otherwise it keeps its previous value.
            mReason = C.SELECTION_REASON_ADAPTIVE;
        }
    }

    @Override
    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    @Override
    public int getSelectionReason() {
        return mReason;
    }

    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        if (queue.isEmpty()) {
            return 0;
        }
        int queueSize = queue.size();
        // For example, if the last chunk ends at 40 s and playback is at 20 s, 20 s is buffered.
        // That is under 25 s, so the whole queue is kept.
        long bufferedDurationUs = queue.get(queueSize - 1).endTimeUs - playbackPositionUs;
        if (bufferedDurationUs < mMinDurationToRetainAfterDiscardUs) {
            return queueSize;
        }
        int idealSelectedIndex = determineIdealSelectedIndex(SystemClock.elapsedRealtime());
        Format idealFormat = getFormat(idealSelectedIndex);

        int chunkIndex = findChunkIndex(queue, queueSize, playbackPositionUs, idealFormat);
        // If no chunk qualifies, nothing is discarded.
        if (chunkIndex < 0){
            chunkIndex = queueSize;
        }

        return chunkIndex;
    }

    /**
     * Finds chunk index for provided chunk list
     *
     * @return the index of the first chunk from which the queue may be discarded, or -1 if there is none
     */
    private int findChunkIndex(List<? extends MediaChunk> queue, int queueSize, long playbackPositionUs, Format idealFormat) {
        for (int i = 0; i < queueSize; i++) {
            MediaChunk thisChunk = queue.get(i);
            Format thisFormat = thisChunk.trackFormat;

            // This is how far the chunk's start lies ahead of playback, not the chunk's length.
            long chunckDurationUs = thisChunk.startTimeUs - playbackPositionUs;
            boolean isThisFormatSmallerWidth = thisFormat.width != Format.NO_VALUE && thisFormat.width < MAX_CHUNK_WIDTH;
            boolean isThisFormatSmallerHeight = thisFormat.height != Format.NO_VALUE && thisFormat.height < MAX_CHUNK_HEIGHT;

            // A chunk qualifies only if it starts at least 25 s ahead and is lower in bitrate and
            // in height than the ideal format, and its known dimensions are under the bounds. An
            // unknown width or height never qualifies.
            if (chunckDurationUs >= mMinDurationToRetainAfterDiscardUs
                    && thisFormat.bitrate < idealFormat.bitrate
                    && isThisFormatSmallerHeight && isThisFormatSmallerWidth
                    && thisFormat.height < idealFormat.height) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Enables or disables the bitrate size cap
     *
     * @param isCapBitrate true if cap should be used
     */
    public void setCapBitrate(boolean isCapBitrate) {
        mIsCapBitrate = isCapBitrate;
    }

    /**
     * Computes the ideal selected index ignoring buffer health.
     * <p>
     * param nowMs The current time in the timebase of {SystemClock#elapsedRealtime()}, or
     * Long.MIN_VALUE to ignore blacklisting.
     */
    private int determineIdealSelectedIndex(long nowMs) {
        // The cap overrides bandwidth and blacklisting, and the lowest-bitrate track is returned.
        if (mIsCapBitrate) {
            return getIndexOfSmallestFormat();
        }

        long bitrateEstimate = mBandwidthMeter.getBitrateEstimate();
        long effectiveBitrate =
                bitrateEstimate == -1 /* BandwidthMeter.NO_ESTIMATE of ExoPlayer 2.9 */
                        ? mMaxInitialBitrate
                        : (long) (bitrateEstimate * mBandwidthFraction);
        // BaseTrackSelection orders tracks by decreasing bitrate, so the first track that fits is
        // the best one that fits. If none fits, the last allowed track, which is the lowest, is
        // used, and if all are blacklisted, index 0 is used. For example, an estimate of 2,000,000
        // gives 1,500,000, so with tracks of 3M, 1.2M and 600k the result is index 1. With no
        // estimate, 800,000 gives index 2.
        int lowestBitrateNonBlacklistedIndex = 0;
        for (int i = 0; i < length; i++) {
            if (nowMs == Long.MIN_VALUE || !isBlacklisted(i, nowMs)) {
                Format format = getFormat(i);
                if (format.bitrate <= effectiveBitrate) {
                    return i;
                } else {
                    lowestBitrateNonBlacklistedIndex = i;
                }
            }
        }

        return lowestBitrateNonBlacklistedIndex;

    }

    private int getIndexOfSmallestFormat() {
        int indexOfSmallestFormat = -1;

        for (int i = 0; i < length; i++) {
            Format f = getFormat(i);
            // The strict comparison keeps the first of several tracks with equal bitrate.
            if (indexOfSmallestFormat < 0 || f.bitrate < getFormat(indexOfSmallestFormat).bitrate) {
                indexOfSmallestFormat = i;
            }
        }

        // With no tracks the index stays -1, so it is clamped to 0.
        return Math.max(0, indexOfSmallestFormat);
    }

    /**
     * Instance initializers run before the constructor body, so this is false while the
     * constructor makes its first selection.
     */
    private boolean mIsCapBitrate = false;

    /**
     * Factory for {@link AdaptiveVideoTrackSelection} instances.
     */
    public static final class AdaptiveTrackSelectionFactory implements ExoTrackSelection.Factory {

        private final BandwidthMeter mBandwidthMeter;

        /**
         * The default is true, so instances built by the factory pick the lowest bitrate unless
         * setCapBitrate(false) is called first.
         */
        private boolean mIsCapBitrate = true;

        /**
         * @param bandwidthMeter      Provides an estimate of the currently available bandwidth.
         */
        public AdaptiveTrackSelectionFactory(BandwidthMeter bandwidthMeter) {
            mBandwidthMeter = bandwidthMeter;
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter,
                                                         MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            // ExoPlayer 2.14 asks for all groups at once; each adaptive group gets createTrackSelection
            return TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions,
                    definition -> createTrackSelection(definition.group, bandwidthMeter, definition.tracks));
        }

        public ExoTrackSelection createTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter,
                                                   int... tracks) {

            // The meter given to the factory's constructor is used, not the bandwidthMeter
            // argument of this method.
            AdaptiveVideoTrackSelection trackSelection = new AdaptiveVideoTrackSelection(group, tracks, mBandwidthMeter);

            trackSelection.setCapBitrate(mIsCapBitrate);

            return trackSelection;
        }

        /**
         * Enables or disables the bitrate size cap
         *
         * @param isCapBitrate true if cap should be used
         */
        public void setCapBitrate(boolean isCapBitrate) {
            mIsCapBitrate = isCapBitrate;
        }
    }

}
