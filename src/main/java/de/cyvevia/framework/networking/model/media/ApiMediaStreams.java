package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaDownloads;
import de.cyvevia.framework.models.media.IMediaStreams;

import java.util.ArrayList;
import java.util.List;

/**
 * The streams of an on-demand audio or video: one adaptive streaming url, which also serves as
 * the high and low quality url.
 */
public class ApiMediaStreams implements IMediaStreams {

    @SerializedName("ahttpStreamingUrl")
    private String mAdaptiveStreamingUrl;

    @Override
    public String getAdaptiveStreamingUrl() {
        return mAdaptiveStreamingUrl;
    }

    @Override
    public String getHighQualityUrl() {
        return mAdaptiveStreamingUrl;
    }

    @Override
    public String getLowQualityUrl() {
        return mAdaptiveStreamingUrl;
    }

    @Override
    public List<? extends IMediaDownloads> getDownloads() {
        return new ArrayList<>();
    }
}
