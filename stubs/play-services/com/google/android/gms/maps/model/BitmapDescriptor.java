// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks: a
// marker icon, here just the drawable resource id it was made from.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(final int resourceId) {
        mResourceId = resourceId;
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
