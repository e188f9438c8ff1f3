/*
 * Snapshots an IAtiPixel into parcelable parts: its page as a VideoAtiPage, its rich media as a
 * VideoAtiRichMedia, and its custom variables as a string map. The Parcel layout is page, rich
 * media, then the map, and the protected constructor reads them back in that order.
 */
package de.cyvevia.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IAtiPage;
import de.cyvevia.framework.models.media.IAtiPixel;

import java.util.HashMap;
import java.util.Map;

public class VideoAtiPixel implements IAtiPixel, Parcelable {

    private Map<String, String> mCustomVars = new HashMap<>();
    private VideoAtiPage mPage;
    private VideoAtiRichMedia mRichMedia;

    protected VideoAtiPixel(Parcel in) {
        mPage = in.readParcelable(VideoAtiPage.class.getClassLoader());
        mRichMedia = in.readParcelable(VideoAtiRichMedia.class.getClassLoader());
        // readMap fills the map created at field initialisation, so that map must exist before
        // this call.
        in.readMap(mCustomVars, VideoAtiPixel.class.getClassLoader());
    }

    public VideoAtiPixel(IAtiPixel atiPixel) {
        mPage = new VideoAtiPage(atiPixel.getPage());
        mRichMedia = new VideoAtiRichMedia(atiPixel.getRichMedia());

        // Fetches custom variables for keys "0" through "16" inclusive, which is 17 entries. A
        // missing variable is stored as a null value, and getCustomVar returns null for any key
        // outside this range.
        for (int i = 0; i <= 16; i++) {
            mCustomVars.put(String.valueOf(i), atiPixel.getCustomVar(String.valueOf(i)));
        }
    }

    public static final Creator<VideoAtiPixel> CREATOR = new Creator<VideoAtiPixel>() {
        @Override
        public VideoAtiPixel createFromParcel(Parcel in) {
            return new VideoAtiPixel(in);
        }

        @Override
        public VideoAtiPixel[] newArray(int size) {
            return new VideoAtiPixel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mPage, flags);
        dest.writeParcelable(mRichMedia, flags);
        dest.writeMap(mCustomVars);
    }

    @Override
    public String getCustomVar(String index) {
        return mCustomVars.get(index);
    }

    @Override
    public IAtiPage getPage() {
        return mPage;
    }

    @Override
    public VideoAtiRichMedia getRichMedia() {
        return mRichMedia;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
