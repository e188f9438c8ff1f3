/*
 * Parcelable holder of tracking parameters. The constructor copies the given map, writeToParcel
 * writes the entry count followed by each key and value, and the parcel constructor reads them
 * back in that order. prepareTrackingMap returns a fresh copy, so entries a caller adds never
 * reach the stored map.
 */
package de.cyvevia.framework.models.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking parameters of an audio comment (content mode 5), which has no tracking pixel of its own.
 */
public class CommentTrackingModel implements Parcelable {

    private final HashMap<String, String> mTrackingParams = new HashMap<>();

    public CommentTrackingModel(Map<String, String> trackingParams) {
        if (trackingParams != null) {
            // Copied, so later changes to the caller's map are not seen; null gives an empty map.
            mTrackingParams.putAll(trackingParams);
        }
    }

    protected CommentTrackingModel(Parcel in) {
        int size = in.readInt();
        // Must mirror writeToParcel: a count, then key and value pairs in the same order.
        for (int i = 0; i < size; i++) {
            mTrackingParams.put(in.readString(), in.readString());
        }
    }

    /**
     * @return a new mutable map holding the tracking parameters; the caller may add its own.
     */
    public Map<String, String> prepareTrackingMap() {
        return new HashMap<>(mTrackingParams);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTrackingParams.size());
        for (Map.Entry<String, String> entry : mTrackingParams.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentTrackingModel> CREATOR = new Creator<CommentTrackingModel>() {
        @Override
        public CommentTrackingModel createFromParcel(Parcel in) {
            return new CommentTrackingModel(in);
        }

        @Override
        public CommentTrackingModel[] newArray(int size) {
            return new CommentTrackingModel[size];
        }
    };
}
