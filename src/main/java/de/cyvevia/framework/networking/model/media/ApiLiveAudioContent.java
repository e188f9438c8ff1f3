/*
 * Maps a live audio entry parsed by Gson onto the media content interface. It exposes the playlist
 * and the raw stream list, and it lazily builds a pair of low and high quality URLs. Each URL
 * comes from the stream list by exact audio codec ID match. getMediaStreams builds the pair on its
 * first call and returns that same object afterwards, so the stream list must be filled before
 * that call.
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

public class ApiLiveAudioContent extends AApiMediaContent {

    @SerializedName("playlist")
    private ApiPlayListInfo mPlayListInfo;

    @SerializedName("streams")
    private List<ApiLiveStream> mStreams = new ArrayList<>();

    private static final String HIGH_QUALITY_CODEC_ID = "MP3.128";

    private static final String LOW_QUALITY_CODEC_ID = "MP3.56";

    /**
     * Cache for getMediaStreams, where null means not built yet. Later changes to mStreams are not
     * reflected once it is set.
     */
    private IMediaStreams mMediaStreams = null;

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
        String lowQualityUrl = getLowQualityUrl();
        String hiQualityUrl = getHiQualityUrl();
        return new MediaStream(lowQualityUrl, hiQualityUrl);
    }

    /**
     * Returns the URL of the first stream whose codec ID equals HIGH_QUALITY_CODEC_ID exactly, or
     * null if no stream matches. For codec IDs [X, LOW, HIGH], the third stream's URL is returned.
     */
    private String getHiQualityUrl() {
        Optional<ApiLiveStream> hiQualityLiveStream = Stream.of(mStreams)
                .filter(m -> HIGH_QUALITY_CODEC_ID.equals(m.getAudioCodecId()))
                .findFirst();
        if (hiQualityLiveStream.isPresent()) {
            return hiQualityLiveStream.get().getUrl();
        } else {
            return null;
        }
    }

    /**
     * Uses the same lookup with LOW_QUALITY_CODEC_ID, so each quality URL can be null
     * independently of the other.
     */
    private String getLowQualityUrl() {
        Optional<ApiLiveStream> lowQualityLiveStream = Stream.of(mStreams)
                .filter(m -> LOW_QUALITY_CODEC_ID.equals(m.getAudioCodecId()))
                .findFirst();
        if (lowQualityLiveStream.isPresent()) {
            return lowQualityLiveStream.get().getUrl();
        } else {
            return null;
        }
    }

    @Override
    public List<? extends ILiveStream> getStreams() {
        return mStreams;
    }

    private static class MediaStream implements IMediaStreams {

        final String mLowQualityUrl;
        final String mHiQualityUrl;

        private MediaStream(String mLowQualityUrl, String mHiQualityUrl) {
            this.mLowQualityUrl = mLowQualityUrl;
            this.mHiQualityUrl = mHiQualityUrl;
        }

        @Override
        public String getHighQualityUrl() {
            return mHiQualityUrl;
        }

        @Override
        public String getLowQualityUrl() {
            return mLowQualityUrl;
        }

        /**
         * Live audio offers no downloads here, so each call returns a new empty list. The adaptive
         * URL below is always null.
         */
        @Override
        public List<? extends IMediaDownloads> getDownloads() {
            return new ArrayList<>();
        }

        @Override
        public String getAdaptiveStreamingUrl() {
            return null;
        }
    }
}
