/*
 * Carries a URL and a string-to-string parameter map from an IComScorePixel across an Android
 * Parcel. The map is written by hand as its size followed by alternating key and value strings.
 * The Parcel constructor reads the size first and then that many pairs.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IComScorePixel;

import java.util.HashMap;
import java.util.Map;

public class VideoComScorePixel implements IComScorePixel, Parcelable {

    public static final String KEY_M_CID = "m_cid";

    private String mUrl;
    private Map<String, String> mParameters;

    public VideoComScorePixel(IComScorePixel comScorePixel) {
        this.mUrl = comScorePixel.getUrl();
        this.mParameters = comScorePixel.getParameters();
    }

    protected VideoComScorePixel(Parcel in) {
        mUrl = in.readString();
        int mapSize = in.readInt();
        // The count sizes the HashMap up front. For example, a count of 3 reads six strings in the
        // order key, value, key, value, key, value.
        mParameters = new HashMap<>(mapSize);

        for (int i = 0; i < mapSize; i++) {
            mParameters.put(in.readString(), in.readString());
        }
    }

    @Override
    public Map<String, String> getParameters() {
        return mParameters;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeInt(mParameters.size());

        // Entries are written in the map's iteration order. The reader does not depend on that
        // order, because each pair is put back by its key.
        for (Map.Entry<String, String> entry : mParameters.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<VideoComScorePixel> CREATOR = new Creator<VideoComScorePixel>() {
        @Override
        public VideoComScorePixel createFromParcel(Parcel in) {
            return new VideoComScorePixel(in);
        }

        @Override
        public VideoComScorePixel[] newArray(int size) {
            return new VideoComScorePixel[size];
        }
    };

}
