/*
 * Holds broadcast details (titles, channel, start and end dates and the broadcasting time) as
 * strings so they can travel in a Parcel. It is built either from any IMediaBroadcast or by
 * CREATOR from a Parcel, and the two parcel methods share one field order.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IMediaBroadcast;

public class MediaBroadcastModel implements IMediaBroadcast, Parcelable {
    /**
     * Android calls CREATOR to rebuild the object, and it uses the protected Parcel constructor.
     */
    public static final Creator<MediaBroadcastModel> CREATOR = new Creator<MediaBroadcastModel>() {
        @Override
        public MediaBroadcastModel createFromParcel(Parcel in) {
            return new MediaBroadcastModel(in);
        }

        @Override
        public MediaBroadcastModel[] newArray(int size) {
            return new MediaBroadcastModel[size];
        }
    };
    private String mTitle;
    private String mSeriesTitle;
    private String mChannel;
    private String mStartDate;
    private String mEndDate;

    /**
     * A null source leaves every field null instead of throwing. The getters and writeString then
     * pass those nulls through, and readString restores them as null.
     */
    public MediaBroadcastModel(IMediaBroadcast mediaBroadcast) {
        if (mediaBroadcast != null) {
            mTitle = mediaBroadcast.getTitle();
            mSeriesTitle = mediaBroadcast.getSeriesTitle();
            mChannel = mediaBroadcast.getChannel();
            mStartDate = mediaBroadcast.getStartDate();
            mEndDate = mediaBroadcast.getEndDate();
            mAVBroadcastingTime = mediaBroadcast.getAVBroadcastingTime();
        }
    }

    /**
     * Reads six strings in the same order that writeToParcel writes them. Reordering either side
     * shifts every later field.
     */
    protected MediaBroadcastModel(Parcel in) {
        mTitle = in.readString();
        mSeriesTitle = in.readString();
        mChannel = in.readString();
        mStartDate = in.readString();
        mEndDate = in.readString();
        mAVBroadcastingTime = in.readString();
    }

    /**
     * This field is declared after the constructors but belongs to the parcel format all the same,
     * as the sixth and last string.
     */
    private String mAVBroadcastingTime;

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSeriesTitle() {
        return mSeriesTitle;
    }

    @Override
    public String getChannel() {
        return mChannel;
    }

    @Override
    public String getStartDate() {
        return mStartDate;
    }

    @Override
    public String getEndDate() {
        return mEndDate;
    }

    @Override
    public String getAVBroadcastingTime() {
        return mAVBroadcastingTime;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mSeriesTitle);
        dest.writeString(mChannel);
        dest.writeString(mStartDate);
        dest.writeString(mEndDate);
        dest.writeString(mAVBroadcastingTime);
    }
}
