// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks: a
// marker icon, here just the drawable resource id (or the bitmap) it was made from.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int mResourceId;
    private final android.graphics.Bitmap mBitmap;

    BitmapDescriptor(final int resourceId) {
        this(resourceId, null);
    }

    BitmapDescriptor(final int resourceId, final android.graphics.Bitmap bitmap) {
        mResourceId = resourceId;
        mBitmap = bitmap;
    }

    /** Stand-in only: the bitmap of this icon when it was made from one, else null. */
    public android.graphics.Bitmap getBitmap() {
        return mBitmap;
    }

    /** Stand-in only: the drawable resource of this icon, 0 for the default marker. */
    public int getResourceId() {
        return mResourceId;
    }

    @Override
    public String toString() {
        return "BitmapDescriptor{resource=0x" + Integer.toHexString(mResourceId) + "}";
    }
}
