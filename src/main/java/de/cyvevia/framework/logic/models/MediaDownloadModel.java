/*
 * Holds one downloadable media file (type, bitrate text, file size, URL and weight) in a form that
 * can be parcelled. The copy constructor takes the values from any IMediaDownloads. The private
 * Parcel constructor, which only CREATOR can reach, reads four strings and then an int in the same
 * order writeToParcel writes them.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IMediaDownloads;

public class MediaDownloadModel implements IMediaDownloads, Parcelable {
    /**
     * CREATOR is the only way to reach the private Parcel constructor from outside this class.
     */
    public static final Creator<MediaDownloadModel> CREATOR = new Creator<MediaDownloadModel>() {
        @Override
        public MediaDownloadModel createFromParcel(Parcel in) {
            return new MediaDownloadModel(in);
        }

        @Override
        public MediaDownloadModel[] newArray(int size) {
            return new MediaDownloadModel[size];
        }
    };
    private String mMediaType;
    private String mBitrate;
    private String mFileSize;
    private String mUrl;
    /**
     * The weight is a primitive int, so it is always present and is written with writeInt, without
     * a presence byte.
     */
    private int mWeight;

    /**
     * The source must be non-null, because its getters are called without a check.
     */
    public MediaDownloadModel(IMediaDownloads downloads) {
        this.mMediaType = downloads.getMediaType();
        // The bitrate is kept as the source's string form, so no numeric parsing happens here.
        this.mBitrate = downloads.getBitrateString();
        this.mFileSize = downloads.getFileSize();
        this.mUrl = downloads.getUrl();
        this.mWeight = downloads.getWeight();
    }

    /**
     * The read order (media type, bitrate, file size, URL, weight) must mirror writeToParcel.
     * Swapping the last string and the int would misread the data.
     */
    private MediaDownloadModel(Parcel in) {
        mMediaType = in.readString();
        mBitrate = in.readString();
        mFileSize = in.readString();
        mUrl = in.readString();
        mWeight = in.readInt();
    }

    /**
     * Strings may be null, and writeString and readString keep them null when the object is
     * rebuilt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMediaType);
        dest.writeString(mBitrate);
        dest.writeString(mFileSize);
        dest.writeString(mUrl);
        dest.writeInt(mWeight);
    }

    @Override
    public String getMediaType() {
        return mMediaType;
    }

    @Override
    public String getBitrateString() {
        return mBitrate;
    }

    @Override
    public String getFileSize() {
        return mFileSize;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public int getWeight() {
        return mWeight;
    }

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
