/*
 * Holds adaptive, high-quality and low-quality stream URLs as a Parcelable snapshot of either an
 * IMediaStreams or an IStreams source. A constructor reads the values once. They are then written
 * to and read from a Parcel in the fixed order adaptive, high, low, with CREATOR delegating to the
 * Parcel constructor. Downloads are not carried over: getDownloads returns a fresh empty list on
 * each call.
 */
package de.cyvevia.framework.parcerableModels.media.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import de.cyvevia.framework.models.kultur.IStreams;
import de.cyvevia.framework.models.media.IMediaDownloads;
import de.cyvevia.framework.models.media.IMediaStreams;

import java.util.ArrayList;
import java.util.List;

public class MediaStreamModel implements IMediaStreams, Parcelable {

    private static final String TAG = MediaStreamModel.class.getSimpleName();

    private String mAdaptiveStreamUrl;
    private String mHighQualityStreamUrl;
    private String mLowQualityStreamUrl;

    /**
     * Each quality URL is fetched in its own try block, so a NumberFormatException from one getter
     * is logged and leaves only that field null while the other is still copied.
     */
    public MediaStreamModel(IMediaStreams streams) {
        this.mAdaptiveStreamUrl = streams.getAdaptiveStreamingUrl();
        try {
            this.mHighQualityStreamUrl = streams.getHighQualityUrl();
        } catch (NumberFormatException e) {
            Log.e(TAG, "error while getting the media url", e);
        }
        try {
            this.mLowQualityStreamUrl = streams.getLowQualityUrl();
        } catch (NumberFormatException e) {
            Log.e(TAG, "error while getting the media url", e);
        }
    }

    /**
     * This source supplies only the adaptive URL, so the high and low quality fields stay null;
     * Parcel writes those nulls and readString returns them as null again.
     */
    public MediaStreamModel(IStreams streams) {
        this.mAdaptiveStreamUrl = streams.getAhttpStreamingUrl();
    }

    protected MediaStreamModel(Parcel in) {
        mAdaptiveStreamUrl = in.readString();
        mHighQualityStreamUrl = in.readString();
        mLowQualityStreamUrl = in.readString();
    }

    @Override
    public String getAdaptiveStreamingUrl() {
        return mAdaptiveStreamUrl;
    }

    @Override
    public String getHighQualityUrl() {
        return mHighQualityStreamUrl;
    }

    @Override
    public String getLowQualityUrl() {
        return mLowQualityStreamUrl;
    }

    @Override
    public List<? extends IMediaDownloads> getDownloads() {
        return new ArrayList<>();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAdaptiveStreamUrl);
        dest.writeString(mHighQualityStreamUrl);
        dest.writeString(mLowQualityStreamUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaStreamModel> CREATOR = new Parcelable.Creator<MediaStreamModel>() {
        @Override
        public MediaStreamModel createFromParcel(Parcel in) {
            return new MediaStreamModel(in);
        }

        @Override
        public MediaStreamModel[] newArray(int size) {
            return new MediaStreamModel[size];
        }
    };
}
