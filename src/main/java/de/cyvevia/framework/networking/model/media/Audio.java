/*
 * Gson-bound audio item whose getters return the parsed fields unchanged. Nested broadcast,
 * tracking pixel and stream objects are exposed through their interfaces. getImage always returns
 * null because no image key is mapped, unlike Video.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.kultur.IStreams;
import de.cyvevia.framework.models.media.IAudio;
import de.cyvevia.framework.models.media.IMediaBroadcast;
import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;

public class Audio implements IAudio {

    @SerializedName("broadcast")
    private ApiMediaBroadcast mBroadcast;

    /**
     * This is a boxed Long, so a missing duration key leaves it null and getDuration then returns
     * null. Callers unboxing it need a null check.
     */
    @SerializedName("duration")
    private Long mDuration;

    /**
     * Tracking pixels for this item, through which ApiMediaTrackingPixel gives access to its
     * sophora and atInternet entries.
     */
    @SerializedName("measure")
    private ApiMediaTrackingPixel mMeasure;

    @SerializedName("rights")
    private String mRights;

    @SerializedName("shortTitle")
    private String mShortTitle;

    /**
     * Uses the same Streams type as Video and is handed out as IStreams.
     */
    @SerializedName("streams")
    private Streams mStreams;

    @SerializedName("text")
    private String mText;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("topline")
    private String mTopline;

    @SerializedName("transmissionType")
    private String mTransmissionType;

    @Override
    public IMediaBroadcast getBroadcast() {
        return mBroadcast;
    }

    @Override
    public Long getDuration() {
        return mDuration;
    }

    @Override
    public IMediaTrackingPixel getMeasure() {
        return mMeasure;
    }

    @Override
    public String getRights() {
        return mRights;
    }

    @Override
    public String getShortTitle() {
        return mShortTitle;
    }

    @Override
    public IStreams getStreams() {
        return mStreams;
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
    public String getTransmissionType() {
        return mTransmissionType;
    }

    @Override
    public IMediaImageModel getImage() {
        return null;
    }
}
