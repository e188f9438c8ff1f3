/*
 * Wraps a subtitle's type and URL as a Parcelable, built from either an IMediaSubTitle or an
 * ISubtitles source, both of which supply the same two getters. The Parcel constructor reads type
 * then URL, matching writeToParcel, and CREATOR uses it to rebuild instances.
 */
package de.cyvevia.framework.parcerableModels.media.video;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.kultur.ISubtitles;
import de.cyvevia.framework.models.media.IMediaSubTitle;

public class MediaSubTitle implements IMediaSubTitle, Parcelable {

    private String mType;
    private String mUrl;

    public MediaSubTitle(IMediaSubTitle mediaSubTitle) {
        this.mType = mediaSubTitle.getType();
        this.mUrl = mediaSubTitle.getUrl();
    }

    public MediaSubTitle(ISubtitles subtitles) {
        this.mType = subtitles.getType();
        this.mUrl = subtitles.getUrl();
    }

    /**
     * Field order here must mirror writeToParcel; swapping it would put the URL into mType after a
     * round trip.
     */
    protected MediaSubTitle(Parcel in) {
        mType = in.readString();
        mUrl = in.readString();
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(mUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaSubTitle> CREATOR = new Parcelable.Creator<MediaSubTitle>() {
        @Override
        public MediaSubTitle createFromParcel(Parcel in) {
            return new MediaSubTitle(in);
        }

        @Override
        public MediaSubTitle[] newArray(int size) {
            return new MediaSubTitle[size];
        }
    };
}
