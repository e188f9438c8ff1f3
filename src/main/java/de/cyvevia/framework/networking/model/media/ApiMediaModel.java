/*
 * Gson-bound media item that holds one field per content kind. getMediaContent returns only the
 * field named by the type string, and the other content fields are ignored by that getter. The
 * comment tracking model is held alongside through a plain setter and getter.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.CommentTrackingModel;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;

public class ApiMediaModel implements IMediaModel {

    @SerializedName("htmlUrl")
    private String mHtmlUrl;

    @SerializedName("type")
    private String mType;

    @SerializedName("sophoraId")
    private String mSophoraId;

    @SerializedName("video")
    private ApiVideoContent mVideoContent;

    @SerializedName("videoLivestream")
    private ApiLiveVideoContent mVideoLiveContent;

    @SerializedName("audio")
    private ApiAudioContent mAudioContent;

    /**
     * Parsed as the same class as audio, so an avContainer entry is served through the same
     * content type as plain audio.
     */
    @SerializedName("avContainer")
    private ApiAudioContent mAvContainer;

    @SerializedName("audioLivestream")
    private ApiLiveAudioContent mAudioLiveContent;

    /**
     * Carries no serialized name and is held for setCommentTrackingModel and
     * getCommentTrackingModel.
     */
    private CommentTrackingModel mCommentTrackingModel;

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getSophoraId() {
        return mSophoraId;
    }

    @Override
    public String getHtmlUrl() {
        return mHtmlUrl;
    }

    @Override
    public IMediaContent getMediaContent() {

        // Type strings must match exactly, including case. For "audioLivestream" the
        // audioLivestream field is returned, and any type not listed yields null.
        switch (mType) {
            case "video":
                return mVideoContent;
            case "audioLivestream":
                return mAudioLiveContent;
            case "videoLivestream":
                return mVideoLiveContent;
            case "audio":
                return mAudioContent;
            case "avContainer":
                return mAvContainer;
            default:
                return null;
        }
    }

    @Override
    public CommentTrackingModel getCommentTrackingModel() {
        return mCommentTrackingModel;
    }

    @Override
    public void setCommentTrackingModel(CommentTrackingModel commentTrackingModel) {
        mCommentTrackingModel = commentTrackingModel;
    }
}
