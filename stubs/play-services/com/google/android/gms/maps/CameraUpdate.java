// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks: a
// camera move made by CameraUpdateFactory and applied by GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    final LatLng mTarget;
    final Float mZoom;
    final CameraPosition mPosition;
    final LatLngBounds mBounds;
    final int mPadding;

    CameraUpdate(final LatLng target, final Float zoom, final CameraPosition position, final LatLngBounds bounds, final int padding) {
        mTarget = target;
        mZoom = zoom;
        mPosition = position;
        mBounds = bounds;
        mPadding = padding;
    }

    @Override
    public String toString() {
        return "CameraUpdate{target=" + mTarget + ", zoom=" + mZoom + ", position=" + mPosition
                + ", bounds=" + mBounds + ", padding=" + mPadding + "}";
    }
}
