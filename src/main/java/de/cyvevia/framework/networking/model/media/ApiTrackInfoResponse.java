package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The track list of a live stream, read from its playlist's api link.
 */
public class ApiTrackInfoResponse {

    @SerializedName("tracks")
    private List<ApiTrackInfo> mTracks = new ArrayList<>();

    public List<ApiTrackInfo> getTrackInformation() {
        return mTracks != null ? mTracks : new ArrayList<>();
    }
}
