/*
 * Gson-bound video item whose getters return the parsed fields unchanged. Nested subtitles,
 * broadcast, tracking pixels, streams and image are exposed through their interfaces. Unlike
 * Audio, it maps an image key and an aspect ratio, and it keeps duration as text.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.kultur.IStreams;
import de.cyvevia.framework.models.media.IMediaBroadcast;
import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.models.media.IMediaSubTitle;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.models.media.IVideo;

import java.util.ArrayList;
import java.util.List;

public class Video implements IVideo {

    /**
     * The initializer keeps subtitles an empty list rather than null when the JSON has no
     * subtitles key.
     */
    @SerializedName("subtitles")
    private List<ApiMediaSubTitle> mSubtitles = new ArrayList<>();

    /**
     * Kept as the raw string from the JSON with no parsing into seconds here, unlike the Long
     * duration of Audio.
     */
    @SerializedName("duration")
    private String mDuration;

    @SerializedName("text")
    private String mText;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("topline")
    private String mTopline;

    @SerializedName("measure")
    private ApiMediaTrackingPixel mMeasure;

    @SerializedName("shortTitle")
    private String mShortTitle;

    @SerializedName("transmissionType")
    private String mTransmissionType;

    @SerializedName("broadcast")
    private ApiMediaBroadcast mBroadcast;

    @SerializedName("rights")
    private String mRights;

    /**
     * Passed through as text, and nothing here checks or parses its format.
     */
    @SerializedName("aspectRatio")
    private String mAspectRatio;

    @SerializedName("streams")
    private Streams mStreams;

    /**
     * This is an ApiMediaImage, so callers of getImage can request sized URLs through its variant
     * getters. Those getters return null when a variant group is missing.
     */
    @SerializedName("image")
    private ApiMediaImage mMediaImage;

    @Override
    public List<? extends IMediaSubTitle> getSubtitles() {
        return mSubtitles;
    }

    @Override
    public String getDuration() {
        return mDuration;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getTopline() {
        return mTopline;
    }

    @Override
    public IMediaTrackingPixel getMeasure() {
        return mMeasure;
    }

    @Override
    public String getShortTitle() {
        return mShortTitle;
    }

    @Override
    public String getTransmissionType() {
        return mTransmissionType;
    }

    @Override
    public IMediaBroadcast getBroadcast() {
        return mBroadcast;
    }

    @Override
    public String getRights() {
        return mRights;
    }

    @Override
    public String getAspectRatio() {
        return mAspectRatio;
    }

    @Override
    public IStreams getStreams() {
        return mStreams;
    }

    @Override
    public IMediaImageModel getImage() {
        return mMediaImage;
    }
}
