/*
 * Holds rich-media tracking values, seven strings, an int duration and a SparseIntArray of refresh
 * durations, in a form that can cross an Android Parcel. The copy constructor snapshots any
 * IAtiRichMedia and wraps its refresh durations in SparseIntArrayParcelable so the nested array
 * can be parcelled too. writeToParcel and the Parcel constructor share one layout: seven strings,
 * the int, then the nested parcelable.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import de.cyvevia.framework.models.media.IAtiRichMedia;
import de.cyvevia.framework.utils.SparseIntArrayParcelable;

public class VideoAtiRichMedia implements IAtiRichMedia, Parcelable {

    private String mMediaType;
    private String mMediaLevel2;
    private String mMediaLabel;
    private String mMediaTheme1;
    private String mMediaTheme2;
    private String mMediaTheme3;
    private String mBroadCastMode;
    private int mDuration;
    /**
     * Declared as the parcelable subclass so it can be written with writeParcelable, while
     * getRefreshDuration still returns it as a plain SparseIntArray.
     */
    private SparseIntArrayParcelable mRefreshDuration;

    /**
     * Leaves every field unset: the strings and mRefreshDuration stay null and mDuration stays 0.
     */
    public VideoAtiRichMedia() {
    }

    public VideoAtiRichMedia(IAtiRichMedia atiRichMedia) {
        this.mMediaType = atiRichMedia.getMediaType();
        this.mMediaLevel2 = atiRichMedia.getMediaLevel2();
        this.mMediaLabel = atiRichMedia.getMediaLabel();
        this.mMediaTheme1 = atiRichMedia.getMediaTheme1();
        this.mMediaTheme2 = atiRichMedia.getMediaTheme2();
        this.mMediaTheme3 = atiRichMedia.getMediaTheme3();
        this.mBroadCastMode = atiRichMedia.getBroadCastMode();
        this.mDuration = atiRichMedia.getDuration();

        // A null source array becomes an empty SparseIntArrayParcelable, so objects built by this
        // constructor always hold a non-null refresh-duration array.
        if (atiRichMedia.getRefreshDuration() != null) {
            this.mRefreshDuration = new SparseIntArrayParcelable(atiRichMedia.getRefreshDuration());
        } else {
            this.mRefreshDuration = new SparseIntArrayParcelable();
        }
    }

    protected VideoAtiRichMedia(Parcel in) {
        mMediaType = in.readString();
        mMediaLevel2 = in.readString();
        mMediaLabel = in.readString();
        mMediaTheme1 = in.readString();
        mMediaTheme2 = in.readString();
        mMediaTheme3 = in.readString();
        mBroadCastMode = in.readString();
        mDuration = in.readInt();
        // Passing the class loader of SparseIntArrayParcelable lets the nested object be resolved.
        // If null was written, null is read back.
        mRefreshDuration = in.readParcelable(SparseIntArrayParcelable.class.getClassLoader());
    }

    public static final Creator<VideoAtiRichMedia> CREATOR = new Creator<VideoAtiRichMedia>() {
        @Override
        public VideoAtiRichMedia createFromParcel(Parcel in) {
            return new VideoAtiRichMedia(in);
        }

        @Override
        public VideoAtiRichMedia[] newArray(int size) {
            return new VideoAtiRichMedia[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMediaType);
        dest.writeString(mMediaLevel2);
        dest.writeString(mMediaLabel);
        dest.writeString(mMediaTheme1);
        dest.writeString(mMediaTheme2);
        dest.writeString(mMediaTheme3);
        dest.writeString(mBroadCastMode);
        // The int sits between the strings and the nested parcelable, matching where the Parcel
        // constructor reads it.
        dest.writeInt(mDuration);
        dest.writeParcelable(mRefreshDuration, flags);
    }

    @Override
    public String getMediaType() {
        return mMediaType;
    }

    @Override
    public String getMediaLevel2() {
        return mMediaLevel2;
    }

    @Override
    public String getMediaLabel() {
        return mMediaLabel;
    }

    @Override
    public String getMediaTheme1() {
        return mMediaTheme1;
    }

    @Override
    public String getMediaTheme2() {
        return mMediaTheme2;
    }

    @Override
    public String getMediaTheme3() {
        return mMediaTheme3;
    }

    @Override
    public String getBroadCastMode() {
        return mBroadCastMode;
    }

    @Override
    public SparseIntArray getRefreshDuration() {
        return mRefreshDuration;
    }

    @Override
    public int getDuration() {
        return mDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
