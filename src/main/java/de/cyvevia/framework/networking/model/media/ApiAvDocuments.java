/*
 * Gson model of a container's documents: separate audio and video counts plus the list of media
 * models. The counts come from the JSON as given and are not derived from the list, so they need
 * not match its size. getMediaModels returns a new empty list when the field is null.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The documents of a container (the episodes of a podcast).
 */
public class ApiAvDocuments {

    @SerializedName("audioCount")
    private int mAudioCount;

    @SerializedName("videoCount")
    private int mVideoCount;

    @SerializedName("mediaModels")
    private List<ApiMediaModel> mMediaModels = new ArrayList<>();

    public int getAudioCount() {
        return mAudioCount;
    }

    public int getVideoCount() {
        return mVideoCount;
    }

    public List<? extends IMediaModel> getMediaModels() {
        return mMediaModels != null ? mMediaModels : new ArrayList<>();
    }
}
