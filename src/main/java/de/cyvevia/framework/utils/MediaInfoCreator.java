/*
 * Turns a media model into a Cast MediaInfo. It builds metadata with a title, a subtitle and one
 * image, picks a stream URL by bit rate and model type, and derives the MIME type from that URL.
 * It then sets a live or buffered stream type with a matching duration.
 */
package de.cyvevia.framework.utils;

import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaStreams;

import java.util.concurrent.TimeUnit;

/**
 * Helper for creating media info objects
 */
public class MediaInfoCreator {

    private MediaInfoCreator() {
    }

    /**
     * Creates a {@link MediaInfo} which will be used e.g. for the the cast API
     *
     * @param mediaModel     the  IMediaModel
     * @param isHighBitRate  true if HBR
     * @return the finished info ready to use
     */
    public static MediaInfo createMediaInfo(IMediaModel mediaModel, final Boolean isHighBitRate) {

        // The metadata is typed as a music track for every model type.
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        IMediaContent mediaContent = mediaModel.getMediaContent();
        // The top line becomes the cast title and the short title the subtitle.
        String trackInfo = mediaContent.getShortTitle();
        String trackTitle = mediaContent.getTopLine();
        String trackImageUrl = mediaContent.getMediaImage().get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH);

        mediaMetadata.putString(MediaMetadata.KEY_TITLE, trackTitle);
        mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, trackInfo);

        final WebImage webImage = new WebImage(Uri.parse(trackImageUrl));
        mediaMetadata.addImage(webImage);

        String url;
        final IMediaStreams mediaStreams = mediaModel.getMediaContent().getMediaStreams();

        // High bit rate takes the high-quality URL for "audioLivestream" and the adaptive URL
        // otherwise. Low bit rate always takes the low-quality URL. A null flag throws on
        // unboxing.
        if (isHighBitRate) {
            if ("audioLivestream".equals(mediaModel.getType())) {
                url = mediaStreams.getHighQualityUrl();
            } else {
                url = mediaStreams.getAdaptiveStreamingUrl();
            }

        } else {
            url = mediaStreams.getLowQualityUrl();
        }

        // Live streams report an unknown duration; others convert seconds to milliseconds, e.g.
        // 240 s becomes 240,000 ms.
        final boolean isLiveStream = "audioLivestream".equals(mediaModel.getType());
        return new MediaInfo.Builder(url)
                .setStreamType(isLiveStream ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(MimeTypeHelper.getMimeTypeFromAudioUrl(url))
                .setMetadata(mediaMetadata)
                .setStreamDuration(isLiveStream ? MediaInfo.UNKNOWN_DURATION : mediaModel.getMediaContent().getDuration() * TimeUnit.SECONDS.toMillis(1))
                .build();
    }
}
