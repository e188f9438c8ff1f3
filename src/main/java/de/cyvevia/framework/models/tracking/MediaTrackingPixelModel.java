/*
 * Copies the ATI pixel into a VideoAtiPixel and keeps only the url of the Sophora pixel, so both
 * fit into a Parcel. There are two ways to build it: from a source pixel set, or through CREATOR,
 * which calls the Parcel constructor. writeToParcel and that constructor must handle the fields in
 * the same order, the ATI pixel first and then the url. A null source or a null pixel leaves its
 * field null, and the matching getter then returns null.
 */
package de.cyvevia.framework.models.tracking;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.model.VideoAtiPixel;
import de.cyvevia.framework.models.media.IAtiPixel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.models.media.ISophoraPixel;

/**
 * Parcelable copy of a media's tracking pixels, so players can keep them in their saved state.
 */
public class MediaTrackingPixelModel implements IMediaTrackingPixel, Parcelable {

    private VideoAtiPixel mAtiPixel;
    private String mSophoraPixelUrl;

    public MediaTrackingPixelModel(IMediaTrackingPixel source) {
        if (source != null) {
            if (source.getAtiPixel() != null) {
                mAtiPixel = new VideoAtiPixel(source.getAtiPixel());
            }
            if (source.getSophoraPixel() != null) {
                // Only the url is kept, since ISophoraPixel offers nothing else.
                mSophoraPixelUrl = source.getSophoraPixel().getUrl();
            }
        }
    }

    protected MediaTrackingPixelModel(Parcel in) {
        // Reads in the order writeToParcel wrote; the class loader lets the parcel rebuild the
        // VideoAtiPixel.
        mAtiPixel = in.readParcelable(VideoAtiPixel.class.getClassLoader());
        mSophoraPixelUrl = in.readString();
    }

    @Override
    public ISophoraPixel getSophoraPixel() {
        // A null url means there is no Sophora pixel, so callers get null and not a pixel with a
        // null url.
        if (mSophoraPixelUrl == null) {
            return null;
        }
        final String url = mSophoraPixelUrl;
        // Each call returns a new lambda over the stored url; ISophoraPixel has one method, so a
        // lambda can implement it.
        return () -> url;
    }

    @Override
    public IAtiPixel getAtiPixel() {
        return mAtiPixel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order breaks the Parcel constructor, which reads the fields back in the
        // same order.
        dest.writeParcelable(mAtiPixel, flags);
        dest.writeString(mSophoraPixelUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaTrackingPixelModel> CREATOR = new Creator<MediaTrackingPixelModel>() {
        @Override
        public MediaTrackingPixelModel createFromParcel(Parcel in) {
            return new MediaTrackingPixelModel(in);
        }

        @Override
        public MediaTrackingPixelModel[] newArray(int size) {
            return new MediaTrackingPixelModel[size];
        }
    };
}
