// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks: a
// simple linear (equirectangular) projection of the camera onto the map view, 256 dp per 360 degrees
// at zoom 0, doubling with each zoom level.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final CameraPosition mCamera;
    private final int mWidth;
    private final int mHeight;
    private final double mPixelsPerDegree;

    Projection(final CameraPosition camera, final int width, final int height, final float density) {
        mCamera = camera;
        mWidth = width;
        mHeight = height;
        mPixelsPerDegree = pixelsPerDegree(camera.zoom, density);
    }

    static double pixelsPerDegree(final float zoom, final float density) {
        return 256.0 * density * Math.pow(2.0, zoom) / 360.0;
    }

    /**
     * Unlike the real Projection, this one ignores the camera's tilt and bearing and spaces
     * latitude evenly rather than by Web Mercator, so away from the equator its y values differ
     * from the real map's.
     */
    public Point toScreenLocation(final LatLng location) {
        final double x = mWidth / 2.0 + (location.longitude - mCamera.target.longitude) * mPixelsPerDegree;
        final double y = mHeight / 2.0 - (location.latitude - mCamera.target.latitude) * mPixelsPerDegree;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(final Point point) {
        final double longitude = mCamera.target.longitude + (point.x - mWidth / 2.0) / mPixelsPerDegree;
        final double latitude = mCamera.target.latitude - (point.y - mHeight / 2.0) / mPixelsPerDegree;
        return new LatLng(latitude, longitude);
    }

    public VisibleRegion getVisibleRegion() {
        final LatLng farLeft = fromScreenLocation(new Point(0, 0));
        final LatLng farRight = fromScreenLocation(new Point(mWidth, 0));
        final LatLng nearLeft = fromScreenLocation(new Point(0, mHeight));
        final LatLng nearRight = fromScreenLocation(new Point(mWidth, mHeight));
        final LatLngBounds bounds = new LatLngBounds(
                new LatLng(nearLeft.latitude, nearLeft.longitude),
                new LatLng(farRight.latitude, farRight.longitude));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
