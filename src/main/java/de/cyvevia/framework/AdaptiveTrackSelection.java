/*
 * Chooses which track of an adaptive group to play: the highest bitrate that fits within a
 * fraction of the measured bandwidth, or the lowest-bitrate track when capping is on. The
 * constructor makes a first pick without looking at exclusions. updateSelectedTrack then picks
 * again on each call, but holds the current track when the buffer is too short to step up or long
 * enough to put off stepping down. evaluateQueueSize uses the same ideal pick to decide how many
 * buffered chunks to keep. The nested factory builds instances and copies its capping flag into
 * each one.
 */
package de.cyvevia.framework;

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
import java.util.concurrent.TimeUnit;

public class AdaptiveTrackSelection extends BaseTrackSelection {
    /**
     * Chunks at or above 1280 wide or 720 high are never picked for discarding in findChunkIndex.
     */
    private static final int MAX_CHUNK_WIDTH = 1280;
    private static final int DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25000;
    private static final int DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 25000;
    private static final int DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000;
    /**
     * Share of the bandwidth estimate a track may use; an estimate of 2,000,000 bit/s allows
     * tracks up to 1,500,000 bit/s.
     */
    private static final float DEFAULT_BANDWIDTH_FRACTION = 0.75f;
    /**
     * Bitrate ceiling in bits per second, used while the bandwidth meter reports -1.
     */
    private static final int DEFAULT_MAX_INITIAL_BITRATE = 800000;
    private static final int MAX_CHUNK_HEIGHT = 720;

    /**
     * When true, determineIdealSelectedIndex ignores bandwidth and exclusions and picks the
     * lowest-bitrate track.
     */
    private boolean mIsCapBitrate;
    private final BandwidthMeter mBandwidthMeter;
    private final int mMaxInitialBitrate;
    private final long mMinDurationForQualityIncreaseUs;
    private final long mMaxDurationForQualityDecreaseUs;
    private final long mMinDurationToRetainAfterDiscardUs;
    private final float mBandwidthFraction;

    private int mSelectedIndex;
    private int mReason;
    /**
     * Cached hash, where 0 means not yet computed.
     */
    private int mHashCode;

    public AdaptiveTrackSelection(TrackGroup group, int[] tracks, BandwidthMeter bandwidthMeter) {
        super(group, tracks);
        mHashCode = 0;
        mIsCapBitrate = false;
        mBandwidthMeter = bandwidthMeter;
        mMaxInitialBitrate = DEFAULT_MAX_INITIAL_BITRATE;
        // One second in milliseconds is 1000, which is also the factor from milliseconds to
        // microseconds, so 10000 ms becomes 10,000,000 us.
        long millisToUs = TimeUnit.SECONDS.toMillis(1L);
        mMinDurationForQualityIncreaseUs = DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS * millisToUs;
        mMaxDurationForQualityDecreaseUs = DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS * millisToUs;
        // Takes the quality-decrease value, so a chunk must start at least 25 s past playback to
        // be discarded.
        mMinDurationToRetainAfterDiscardUs = mMaxDurationForQualityDecreaseUs;
        mBandwidthFraction = DEFAULT_BANDWIDTH_FRACTION;
        // Long.MIN_VALUE makes the selection loop skip exclusion checks; mBandwidthMeter and the
        // fraction and ceiling fields must be set before this line, and capping is still off here.
        mSelectedIndex = determineIdealSelectedIndex(Long.MIN_VALUE);
        mReason = C.SELECTION_REASON_INITIAL;
    }

    /**
     * Equal only to the very same instance.
     */
    public boolean equals(Object obj) {
        return this == obj && super.equals(obj);
    }

    /**
     * If the parent hash is itself 0, it is computed again on every call.
     */
    public int hashCode() {
        if (mHashCode == 0) {
            mHashCode = super.hashCode();
        }
        return mHashCode;
    }

    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        long nowMs = SystemClock.elapsedRealtime();
        int currentSelectedIndex = mSelectedIndex;
        mSelectedIndex = determineIdealSelectedIndex(nowMs);
        if (mSelectedIndex != currentSelectedIndex) {
            // When the current track is excluded, the new pick is taken at once, whatever the
            // buffer.
            if (!isBlacklisted(currentSelectedIndex, nowMs)) {
                Format currentFormat = getFormat(currentSelectedIndex);
                Format idealFormat = getFormat(mSelectedIndex);
                // Example: with 6 s buffered, a higher-bitrate ideal is refused because 6 s is
                // below 10 s; with 30 s buffered, a lower-bitrate ideal is refused because 30 s is
                // at least 25 s.
                if ((idealFormat.bitrate > currentFormat.bitrate && bufferedDurationUs < mMinDurationForQualityIncreaseUs) || (idealFormat.bitrate < currentFormat.bitrate && bufferedDurationUs >= mMaxDurationForQualityDecreaseUs)) {
                    mSelectedIndex = currentSelectedIndex;
                }
            }
            // The reason changes only on a real switch; otherwise the previous reason, initially
            // INITIAL, stays.
            if (mSelectedIndex != currentSelectedIndex) {
                mReason = C.SELECTION_REASON_ADAPTIVE;
            }
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public int getSelectionReason() {
        return mReason;
    }

    public Object getSelectionData() {
        return null;
    }

    /**
     * Returns how many queued chunks to keep, counted from the head of the queue.
     */
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        if (queue.isEmpty()) {
            return 0;
        }
        int queueSize = queue.size();
        // If the queue ends less than 25 s past the playback position, nothing is discarded.
        if (queue.get(queueSize - 1).endTimeUs - playbackPositionUs < mMinDurationToRetainAfterDiscardUs) {
            return queueSize;
        }
        int idealSelectedIndex = determineIdealSelectedIndex(SystemClock.elapsedRealtime());
        Format idealFormat = getFormat(idealSelectedIndex);
        int chunkIndex = findChunkIndex(queue, queueSize, playbackPositionUs, idealFormat);
        // When no chunk qualifies, the whole queue is kept.
        return chunkIndex < 0 ? queueSize : chunkIndex;
    }

    // Returns the index of the first chunk from which the queue may be discarded, or -1 if there is none.
    private int findChunkIndex(List<? extends MediaChunk> queue, int maxQueueIndex, long playbackPositionUs, Format idealFormat) {
        int chunkIndex = -1;
        for (int index = 0; index < maxQueueIndex; index++) {
            MediaChunk chunk = queue.get(index);
            Format chunkFormat = chunk.trackFormat;
            long durationBeforeThisChunkUs = chunk.startTimeUs - playbackPositionUs;
            // A missing width or height makes the chunk ineligible.
            boolean isWidthBelowMax = chunkFormat.width != Format.NO_VALUE && chunkFormat.width < MAX_CHUNK_WIDTH;
            boolean isHeightBelowMax = chunkFormat.height != Format.NO_VALUE && chunkFormat.height < MAX_CHUNK_HEIGHT;
            // Example: playback at 0 and an ideal 720p track at 2 Mbit/s; an 854x480 chunk at 1
            // Mbit/s starting at 30 s qualifies, so it and every later chunk are dropped.
            if (durationBeforeThisChunkUs >= mMinDurationToRetainAfterDiscardUs && chunkFormat.bitrate < idealFormat.bitrate && isHeightBelowMax && isWidthBelowMax && chunkFormat.height < idealFormat.height) {
                chunkIndex = index;
                break;
            }
        }
        return chunkIndex;
    }

    public void setCapBitrate(boolean capBitrate) {
        mIsCapBitrate = capBitrate;
    }

    private int determineIdealSelectedIndex(long nowMs) {
        if (mIsCapBitrate) {
            return getIndexOfSmallestFormat();
        }

        long effectiveBitrate = mBandwidthMeter.getBitrateEstimate();
        // -1 means there is no estimate yet, so the fixed initial ceiling applies; otherwise the
        // estimate is scaled by the fraction and truncated.
        long maxEffectiveBitrate = effectiveBitrate == -1L ? mMaxInitialBitrate : (long) (effectiveBitrate * mBandwidthFraction);
        int lowestBitrateNonBlacklistedIndex = 0;
        // BaseTrackSelection orders tracks by decreasing bitrate, so the first allowed track that
        // fits is the best one that fits.
        for (int i = 0; i < length; i++) {
            if (nowMs == Long.MIN_VALUE || !isBlacklisted(i, nowMs)) {
                Format format = getFormat(i);
                if (format.bitrate <= maxEffectiveBitrate) return i;
                else lowestBitrateNonBlacklistedIndex = i;
            }
        }
        // If none fits, this is the last allowed track, which has the lowest bitrate; if every
        // track is excluded, it stays 0.
        return lowestBitrateNonBlacklistedIndex;
    }

    /**
     * Scans all tracks and ignores exclusions; on equal bitrates the earlier index wins, and with
     * no tracks it returns 0.
     */
    private int getIndexOfSmallestFormat() {
        int indexOfSmallestFormat = -1;
        for (int i = 0; i < this.length; i++) {
            Format format = getFormat(i);
            if (indexOfSmallestFormat < 0 || format.bitrate < getFormat(indexOfSmallestFormat).bitrate) {
                indexOfSmallestFormat = i;
            }
        }
        return Math.max(0, indexOfSmallestFormat);
    }

    public static final class AdaptiveTrackSelectionFactory implements ExoTrackSelection.Factory {

        private final BandwidthMeter mBandwidthMeter;
        private boolean mIsCapBitrate;

        public AdaptiveTrackSelectionFactory(BandwidthMeter bandwidthMeter) {
            // New selections start capped unless setCapBitrate(false) is called first.
            mIsCapBitrate = true;
            this.mBandwidthMeter = bandwidthMeter;
        }

        /**
         * Affects only the selections created after this call.
         */
        public void setCapBitrate(boolean capBitrate) {
            mIsCapBitrate = capBitrate;
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter,
                                                         MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            // ExoPlayer 2.14 asks for all groups at once; each adaptive group gets createTrackSelection
            return TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions,
                    definition -> createTrackSelection(definition.group, bandwidthMeter, definition.tracks));
        }

        /**
         * The bandwidthMeter argument is not used; every selection gets the meter given to the
         * factory.
         */
        public ExoTrackSelection createTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks) {
            AdaptiveTrackSelection adaptiveTrackSelection = new AdaptiveTrackSelection(group, tracks, mBandwidthMeter);
            adaptiveTrackSelection.setCapBitrate(mIsCapBitrate);
            return adaptiveTrackSelection;
        }
    }
}
