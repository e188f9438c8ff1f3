/*
 * Builds ExoPlayer sources from either a media model or a raw URL. For a model,
 * getUseHighQualityStream chooses between the high and low quality URL from connectivity and user
 * settings, but only for the audio livestream type; every other model uses the adaptive streaming
 * URL. The chosen URL becomes an HLS source when ExoPlayer infers HLS from it, and a plain
 * extractor source otherwise. The result is always wrapped in a ConcatenatingMediaSource of one
 * item.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaStreams;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.util.ConnectivityHelper;

import java.util.ArrayList;
import java.util.List;

public class MediaSourceHelper {

    private MediaSourceHelper() {
    }

    public static MediaSource createMediaSource(Context context, ISettingsModule settings, IMediaModel mediaModel) {
        List<MediaSource> mediaSourceList = new ArrayList<>();

        // The package name is used as the user agent, and a new factory is made on every call, so
        // nothing is cached between calls.
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context.getApplicationContext(), context.getPackageName()));

        boolean useHighQuality = getUseHighQualityStream(context, settings);
        // Only the exact type string "audioLivestream" selects the quality-specific URLs; the
        // quality check still runs for other types, but its result is then ignored.
        boolean singleAudioLiveStreamItem = "audioLivestream".equals(mediaModel.getType());

        mediaSourceList.add(createSingleMediaSource(mediaModel.getMediaContent(), factory, useHighQuality, singleAudioLiveStreamItem));
        // The list always holds exactly one source, so the concatenation plays just that item.
        return new ConcatenatingMediaSource(mediaSourceList.toArray(new MediaSource[mediaSourceList.size()]));
    }

    public static MediaSource createMediaSource(Context context, ISettingsModule settings, String url) {
        List<MediaSource> mediaSourceList = new ArrayList<>();

        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context.getApplicationContext(), context.getPackageName()));

        mediaSourceList.add(createSingleMediaSource(url, factory));
        return new ConcatenatingMediaSource(mediaSourceList.toArray(new MediaSource[mediaSourceList.size()]));
    }

    private static MediaSource createSingleMediaSource(IMediaContent mediaContent, DataSource.Factory factory, boolean useHighQuality, boolean singleAudio) {

        IMediaStreams streams = mediaContent.getMediaStreams();
        String mediaUrl;
        if (singleAudio) {
            if (useHighQuality) {
                mediaUrl = streams.getHighQualityUrl();
            } else {
                mediaUrl = streams.getLowQualityUrl();
            }
        } else {
            mediaUrl = streams.getAdaptiveStreamingUrl();
        }
        Log.d("MediaSource", "url " + mediaUrl + " " + singleAudio + " a:" + streams.getAdaptiveStreamingUrl() + " h:" + streams.getHighQualityUrl() + " l:" + streams.getLowQualityUrl());
        Uri mediaUri = Uri.parse(mediaUrl);

        if (Util.inferContentType(mediaUri) == C.TYPE_HLS) {
            return new HlsMediaSource.Factory(factory).createMediaSource(mediaUri);
        } else {
            // Passing a null handler and listener means no load events are reported for this
            // source.
            return new ProgressiveMediaSource.Factory(factory, new DefaultExtractorsFactory()).createMediaSource(mediaUri);
        }
    }

    private static MediaSource createSingleMediaSource(String mediaUrl, DataSource.Factory factory) {
        Uri mediaUri = Uri.parse(mediaUrl);
        if (Util.inferContentType(mediaUri) == C.TYPE_HLS) {
            return new HlsMediaSource.Factory(factory).createMediaSource(mediaUri);
        } else {
            return new ProgressiveMediaSource.Factory(factory, new DefaultExtractorsFactory()).createMediaSource(mediaUri);
        }
    }

    /**
     * When offline the result is true, since there is no connection type to check. When online,
     * Wi-Fi reads the Wi-Fi setting and any other connection reads the mobile setting. For
     * example, being online on mobile data with the mobile setting off gives false, so a
     * livestream plays the low quality URL.
     */
    public static boolean getUseHighQualityStream(Context context, ISettingsModule settings) {
        boolean hasConnection = ConnectivityHelper.isOnline(context.getApplicationContext());
        boolean useHighQuality = true;

        if (hasConnection) {
            boolean hasWiFi = ConnectivityHelper.hasWifi(context.getApplicationContext());

            if (hasWiFi) {
                useHighQuality = settings.useHighQualityForWifi();
            } else {
                useHighQuality = settings.useHighQualityForMobile();
            }
        }
        return useHighQuality;
    }
}
