/*
 * Turns a media URI and an optional subtitle URI into one ExoPlayer MediaSource. The constructor
 * builds a shared DataSource.Factory and a Handler once. buildMediaSource then picks the source
 * class from the content type that ExoPlayer infers from the URI. createSubTitleSource builds a
 * side-loaded text track whose MIME type comes from the subtitle file's extension. When a subtitle
 * source exists, it is merged with the media source so both play together; otherwise the media
 * source is returned alone.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

/**
 * Helper class to hide media source creation complexity.
 */
public class MediaSourceCreator {

    private static final String EXTENSION_VTT = "vtt";
    private static final String EXTENSION_XML = "xml";
    private static final String EXTENSION_LANGUAGE_DE = "de";

    private DataSource.Factory mediaDataSourceFactory;
    private Handler mainHandler;

    public MediaSourceCreator(Context context) {
        mediaDataSourceFactory = buildDataSourceFactory(context);
        // new Handler() binds to the calling thread's Looper, so this must be constructed on a
        // thread that has one; SS, DASH and extractor sources post their events through it, with
        // no listener attached.
        mainHandler = new Handler();
    }

    public MediaSource buildMediaSource(Context context, Uri mediaUri, Uri subtitleFile) {
        MediaSource subtitleMediaSource = createSubTitleSource(subtitleFile);
        @C.ContentType int type = Util.inferContentType(mediaUri);
        MediaSource mediaSource;
        // SS and DASH load their manifest through a fresh factory built from context and their
        // chunks through the shared one; any type outside these four cases throws.
        switch (type) {
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                        buildDataSourceFactory(context)).createMediaSource(mediaUri);
                break;
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        buildDataSourceFactory(context)).createMediaSource(mediaUri);
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(mediaUri);
                break;
            case C.TYPE_OTHER:
                mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(mediaUri);
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }

        return subtitleMediaSource != null ? new MergingMediaSource(mediaSource, subtitleMediaSource) : mediaSource;

    }

    private MediaSource createSubTitleSource(Uri subtitleUri) {
        if (subtitleUri != null) {
            String subLastPathSegment = subtitleUri.getLastPathSegment();
            // Takes everything after the last dot of the last segment: "film.vtt" and
            // "film.de.vtt" both give "vtt"; with no dot, lastIndexOf gives
            // -1 and the whole segment is used.
            String subtitleExtension = subLastPathSegment.substring(subLastPathSegment.lastIndexOf('.') + 1);
            Format textFormat = Format.createTextSampleFormat(null, getSubTitleMimeType(subtitleExtension), Format.NO_VALUE, EXTENSION_LANGUAGE_DE);
            return new SingleSampleMediaSource.Factory(mediaDataSourceFactory).createMediaSource(subtitleUri, textFormat, C.TIME_UNSET);
        } else {
            return null;
        }
    }

    private static DataSource.Factory buildDataSourceFactory(Context context) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The package name is the HTTP user agent, and one bandwidth meter is shared by both
        // factories.
        String appname = context.getPackageName();
        return new DefaultDataSourceFactory(context, bandwidthMeter, new DefaultHttpDataSourceFactory(appname, bandwidthMeter));
    }

    private static String getSubTitleMimeType(String extension) {
        // The match is case-sensitive: only lowercase "vtt" and "xml" select WebVTT and TTML, and
        // anything else, such as "srt" or "VTT", is treated as SubRip.
        switch (extension) {
            case EXTENSION_VTT:
                return MimeTypes.TEXT_VTT;
            case EXTENSION_XML:
                return MimeTypes.APPLICATION_TTML;
            default:
                return MimeTypes.APPLICATION_SUBRIP;
        }
    }
}
