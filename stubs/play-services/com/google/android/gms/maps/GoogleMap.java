// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks: a
// map kept in memory (markers, camera, UI settings, listeners) with a simple linear Projection over
// its MapView. Camera moves are immediate and followed by onCameraIdle on the main looper. Methods
// marked "stand-in only" let tests and the start command act as a user on the map.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the map state in memory and answers from it, drawing nothing. Taps and drags arrive only
 * through the perform methods, which call the listeners directly on the calling thread. Unlike the
 * real map, the minimum and maximum zoom are fixed at 2 and 21 whatever the map type or place.
 */
public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;

    private final MapView mMapView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final Runnable mCameraIdle = this::dispatchCameraIdle;
    private CameraPosition mCameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private float mMinZoomPreference = MIN_ZOOM;
    private float mMaxZoomPreference = MAX_ZOOM;
    private boolean mMyLocationEnabled;
    private int mNextMarkerId;
    private Marker mInfoWindowMarker;
    private View mInfoWindowView;

    private OnMarkerClickListener mOnMarkerClickListener;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private OnMapClickListener mOnMapClickListener;
    private OnMarkerDragListener mOnMarkerDragListener;
    private OnCameraIdleListener mOnCameraIdleListener;
    private InfoWindowAdapter mInfoWindowAdapter;

    GoogleMap(final MapView mapView) {
        mMapView = mapView;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(final boolean enabled) {
        // Only stores the flag. The real map throws a SecurityException without a location
        // permission and shows the location dot; neither happens here.
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    // region camera

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public Projection getProjection() {
        return new Projection(mCameraPosition, mMapView.getWidth(), mMapView.getHeight(), density());
    }

    public void moveCamera(final CameraUpdate update) {
        final CameraPosition current = mCameraPosition;
        LatLng target = current.target;
        float zoom = current.zoom;
        float tilt = current.tilt;
        float bearing = current.bearing;
        if (update.mPosition != null) {
            target = update.mPosition.target;
            zoom = update.mPosition.zoom;
            tilt = update.mPosition.tilt;
            bearing = update.mPosition.bearing;
        } else if (update.mBounds != null) {
            target = update.mBounds.getCenter();
            // Tilt and bearing carry over from the current camera, while the real bounds move
            // resets both to 0.
            zoom = zoomToFit(update.mBounds, update.mPadding);
        } else {
            if (update.mTarget != null) {
                target = update.mTarget;
            }
            if (update.mZoom != null) {
                zoom = update.mZoom;
            }
        }
        mCameraPosition = new CameraPosition(target, clampZoom(zoom), tilt, bearing);
        mHandler.removeCallbacks(mCameraIdle);
        mHandler.post(mCameraIdle);
    }

    public void animateCamera(final CameraUpdate update) {
        moveCamera(update);
    }

    public void setMinZoomPreference(final float minZoomPreference) {
        mMinZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, minZoomPreference));
        if (mMaxZoomPreference < mMinZoomPreference) {
            mMaxZoomPreference = mMinZoomPreference;
        }
        reclampCamera();
    }

    public void setMaxZoomPreference(final float maxZoomPreference) {
        mMaxZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, maxZoomPreference));
        if (mMinZoomPreference > mMaxZoomPreference) {
            mMinZoomPreference = mMaxZoomPreference;
        }
        reclampCamera();
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    private void reclampCamera() {
        final float zoom = clampZoom(mCameraPosition.zoom);
        if (zoom != mCameraPosition.zoom) {
            moveCamera(CameraUpdateFactory.zoomTo(zoom));
        }
    }

    private float clampZoom(final float zoom) {
        return Math.max(mMinZoomPreference, Math.min(mMaxZoomPreference, zoom));
    }

    /** The map's size, or the display's while the map view is not laid out yet. */
    private float zoomToFit(final LatLngBounds bounds, final int padding) {
        int width = mMapView.getWidth();
        int height = mMapView.getHeight();
        // The real map throws IllegalStateException for a bounds move before layout; this falls
        // back to the display size instead.
        if (width <= 0 || height <= 0) {
            final DisplayMetrics metrics = mMapView.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        final double availableWidth = Math.max(1, width - 2 * padding);
        final double availableHeight = Math.max(1, height - 2 * padding);
        double lonSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lonSpan < 0) {
            lonSpan += 360.0;
        }
        // A degree of latitude counts the same as a degree of longitude here, with no Mercator
        // stretching as on the real map, so fits far from the equator differ.
        final double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double pixelsPerDegree = Double.MAX_VALUE;
        if (lonSpan > 0) {
            pixelsPerDegree = Math.min(pixelsPerDegree, availableWidth / lonSpan);
        }
        if (latSpan > 0) {
            pixelsPerDegree = Math.min(pixelsPerDegree, availableHeight / latSpan);
        }
        if (pixelsPerDegree == Double.MAX_VALUE) {
            return MAX_ZOOM;
        }
        final double zoom = Math.log(pixelsPerDegree / Projection.pixelsPerDegree(0, density())) / Math.log(2.0);
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private float density() {
        return mMapView.getResources().getDisplayMetrics().density;
    }

    private void dispatchCameraIdle() {
        if (mOnCameraIdleListener != null) {
            mOnCameraIdleListener.onCameraIdle();
        }
    }

    // endregion

    // region markers

    public Marker addMarker(final MarkerOptions options) {
        final Marker marker = new Marker(this, "m" + mNextMarkerId++, options);
        mMarkers.add(marker);
        return marker;
    }

    public void clear() {
        for (final Marker marker : new ArrayList<>(mMarkers)) {
            removeMarker(marker);
        }
    }

    /** Stand-in only: the markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(mMarkers);
    }

    /** Stand-in only: called by Marker.remove(). */
    public void removeMarker(final Marker marker) {
        if (mMarkers.remove(marker) && marker == mInfoWindowMarker) {
            marker.setInfoWindowShown(false);
            mInfoWindowMarker = null;
            mInfoWindowView = null;
        }
    }

    /** Stand-in only: called by Marker.showInfoWindow(); one info window is open at a time. */
    public void onInfoWindowShown(final Marker marker) {
        if (!mMarkers.contains(marker)) {
            return;
        }
        if (mInfoWindowMarker != null && mInfoWindowMarker != marker) {
            mInfoWindowMarker.setInfoWindowShown(false);
        }
        mInfoWindowMarker = marker;
        marker.setInfoWindowShown(true);
        mInfoWindowView = null;
        if (mInfoWindowAdapter != null) {
            mInfoWindowView = mInfoWindowAdapter.getInfoWindow(marker);
            if (mInfoWindowView == null) {
                mInfoWindowView = mInfoWindowAdapter.getInfoContents(marker);
            }
        }
    }

    /** Stand-in only: the view the InfoWindowAdapter gave for the open info window, if any. */
    public View getInfoWindowView() {
        return mInfoWindowMarker != null && mInfoWindowMarker.isInfoWindowShown() ? mInfoWindowView : null;
    }

    // endregion

    // region listeners

    public void setOnMarkerClickListener(final OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    public void setOnMapClickListener(final OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnMarkerDragListener(final OnMarkerDragListener listener) {
        mOnMarkerDragListener = listener;
    }

    public void setOnCameraIdleListener(final OnCameraIdleListener listener) {
        mOnCameraIdleListener = listener;
    }

    public void setInfoWindowAdapter(final InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    // endregion

    // region simulated user actions (stand-in only)

    /** A tap on a marker: the listener first; unless it consumed the tap, show its info window and center it. */
    public void performMarkerClick(final Marker marker) {
        final boolean consumed = mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker);
        if (!consumed) {
            marker.showInfoWindow();
            moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }

    /** A tap on the open info window of a marker. */
    public void performInfoWindowClick(final Marker marker) {
        if (mOnInfoWindowClickListener != null) {
            mOnInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** A tap on the map away from markers: closes the info window, then the listener. */
    public void performMapClick(final LatLng latLng) {
        if (mInfoWindowMarker != null) {
            mInfoWindowMarker.hideInfoWindow();
            mInfoWindowMarker = null;
        }
        if (mOnMapClickListener != null) {
            mOnMapClickListener.onMapClick(latLng);
        }
    }

    /** A long press and drag of a draggable marker to a new position. */
    public void performMarkerDrag(final Marker marker, final LatLng to) {
        if (!marker.isDraggable()) {
            return;
        }
        if (mOnMarkerDragListener != null) {
            mOnMarkerDragListener.onMarkerDragStart(marker);
        }
        marker.setPosition(to);
        if (mOnMarkerDragListener != null) {
            mOnMarkerDragListener.onMarkerDrag(marker);
            mOnMarkerDragListener.onMarkerDragEnd(marker);
        }
    }

    // endregion
}
