/*
 * Maps a live video entry parsed by Gson onto the media content interface. getMediaStreams lazily
 * picks a single URL from the stream list, preferring one ending in .m3u or .m3u8, and caches a
 * MediaStream holding it. The first call fixes the result for the object's lifetime.
 */
package de.cyvevia.framework.networking.model.media;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.ILiveStream;
import de.cyvevia.framework.models.media.IMediaDownloads;
import de.cyvevia.framework.models.media.IMediaStreams;
import de.cyvevia.framework.models.media.IPlaylist;

import java.util.ArrayList;
import java.util.List;

public class ApiLiveVideoContent extends AApiMediaContent {

    @SerializedName("playlist")
    private ApiPlayListInfo mPlayListInfo;

    @SerializedName("streams")
    private List<ApiLiveStream> mStreams = new ArrayList<>();

    /**
     * Cache filled by the first getMediaStreams call, where null means not built yet.
     */
    private IMediaStreams mMediaStreams = null;

    private static final String ADAPTIVE_EXTENSION_M3U8 = ".m3u8";
    private static final String ADAPTIVE_EXTENSION_M3U = ".m3u";

    @Override
    public IPlaylist getPlayList() {
        return mPlayListInfo;
    }

    @Override
    public IMediaStreams getMediaStreams() {
        if (mMediaStreams == null) {
            mMediaStreams = createMediaStreams();
        }
        return mMediaStreams;
    }

    private IMediaStreams createMediaStreams() {
        String adaptiveStreamingUrl = getVideoUrl();
        // The same URL fills both the low and the high quality slot, so callers asking for either
        // quality get the one chosen stream.
        return new MediaStream(adaptiveStreamingUrl, adaptiveStreamingUrl);
    }

    private String getVideoUrl() {
        // With no streams at all, both quality URLs end up null.
        if (mStreams == null || mStreams.isEmpty()) {
            return null;
        } else {
            // Both suffixes are checked because ".m3u8" does not end with ".m3u". For URLs [a.mp4,
            // b.m3u8, c.m3u], the first match, b.m3u8, wins.
            Optional<ApiLiveStream> m3uStream = Stream.of(mStreams).filter(m -> m.getUrl().endsWith(ADAPTIVE_EXTENSION_M3U) || m.getUrl().endsWith(ADAPTIVE_EXTENSION_M3U8)).findFirst();
            if (m3uStream.isPresent()) {
                return m3uStream.get().getUrl();
            } else {
                // When no URL has a playlist suffix, the first stream is used whatever its format.
                return mStreams.get(0).getUrl();
            }
        }
    }

    @Override
    public List<? extends ILiveStream> getStreams() {
        return mStreams;
    }

    private static class MediaStream implements IMediaStreams {

        final String mLowQualityUrl;
        final String mHighQualityUrl;

        private MediaStream(String mLowQualityUrl, String mHighQualityUrl) {
            this.mLowQualityUrl = mLowQualityUrl;
            this.mHighQualityUrl = mHighQualityUrl;
        }

        @Override
        public String getHighQualityUrl() {
            return mHighQualityUrl;
        }

        @Override
        public String getLowQualityUrl() {
            return mLowQualityUrl;
        }

        @Override
        public List<? extends IMediaDownloads> getDownloads() {
            return new ArrayList<>();
        }

        /**
         * Always returns null, even when the chosen URL is an .m3u8 playlist, so that URL is
         * reachable only through the quality getters.
         */
        @Override
        public String getAdaptiveStreamingUrl() {
            return null;
        }
    }
}
