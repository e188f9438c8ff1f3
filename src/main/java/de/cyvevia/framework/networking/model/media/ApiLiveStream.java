/*
 * Gson-bound description of one live stream entry, where each JSON key fills one field that its
 * getter returns unchanged. The live audio and video content classes choose among these entries by
 * getAudioCodecId and getUrl.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.ILiveStream;

public class ApiLiveStream implements ILiveStream {

    @SerializedName("profileName")
    private String mProfileName;

    @SerializedName("codecAudio")
    private String mAudioCodec;

    @SerializedName("audioCodecId")
    private String mAudioCodecId;

    @SerializedName("bitrateAudio")
    private String mAudioBitrate;

    @SerializedName("url")
    private String mUrl;

    @SerializedName("urlLabel")
    private String mUrlLabel;

    /**
     * This is a primitive boolean, so an absent urlDisplayed key reads as false.
     */
    @SerializedName("urlDisplayed")
    private boolean mUrlDisplayed;

    @Override
    public String getProfileName() {
        return mProfileName;
    }

    @Override
    public String getAudioCodec() {
        return mAudioCodec;
    }

    @Override
    public String getAudioCodecId() {
        return mAudioCodecId;
    }

    @Override
    public String getAudioBitrate() {
        return mAudioBitrate;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getUrlLabel() {
        return mUrlLabel;
    }

    @Override
    public boolean isUrlDisplayed() {
        return mUrlDisplayed;
    }
}
