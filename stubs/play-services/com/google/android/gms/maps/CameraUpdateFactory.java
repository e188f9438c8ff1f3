// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks:
// makes camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Builds plain camera-move records for GoogleMap, usable before the maps SDK is initialized,
 * unlike the real factory.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(latLng, null, null, null, 0);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(latLng, zoom, null, null, 0);
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate(null, null, cameraPosition, null, 0);
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(null, null, null, bounds, padding);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(null, zoom, null, null, 0);
    }
}
