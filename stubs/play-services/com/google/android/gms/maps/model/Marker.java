// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks: a
// marker kept in the map's memory, with its info-window state.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final GoogleMap mMap;
    private final String mId;
    private LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private BitmapDescriptor mIcon;
    private boolean mDraggable;
    private boolean mFlat;
    private boolean mVisible;
    private boolean mInfoWindowShown;
    private Object mTag;

    /** Created by GoogleMap.addMarker. */
    public Marker(final GoogleMap map, final String id, final MarkerOptions options) {
        mMap = map;
        mId = id;
        // A missing position becomes (0, 0) in this stub, whereas Google Maps' addMarker throws
        // IllegalArgumentException when the options carry no position.
        mPosition = options.getPosition() != null ? options.getPosition() : new LatLng(0, 0);
        mTitle = options.getTitle();
        mSnippet = options.getSnippet();
        mIcon = options.getIcon();
        mDraggable = options.isDraggable();
        mFlat = options.isFlat();
        mVisible = options.isVisible();
    }

    public String getId() {
        return mId;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(final LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null");
        }
        mPosition = position;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public void setSnippet(final String snippet) {
        mSnippet = snippet;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void setIcon(final BitmapDescriptor icon) {
        mIcon = icon;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public void setDraggable(final boolean draggable) {
        mDraggable = draggable;
    }

    public boolean isFlat() {
        return mFlat;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(final boolean visible) {
        mVisible = visible;
        if (!visible) {
            mInfoWindowShown = false;
        }
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(final Object tag) {
        mTag = tag;
    }

    public void showInfoWindow() {
        if (mVisible) {
            mMap.onInfoWindowShown(this);
        }
    }

    public void hideInfoWindow() {
        mInfoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return mInfoWindowShown;
    }

    /** Called by the map, which keeps at most one info window open. */
    public void setInfoWindowShown(final boolean shown) {
        mInfoWindowShown = shown;
    }

    public void remove() {
        mMap.removeMarker(this);
    }

    @Override
    public String toString() {
        return "Marker{" + mId + " " + mPosition + " title=" + mTitle + "}";
    }
}
