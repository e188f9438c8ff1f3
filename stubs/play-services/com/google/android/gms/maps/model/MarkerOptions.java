// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks: the
// settings a marker is added with.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private BitmapDescriptor mIcon;
    private boolean mDraggable;
    private boolean mFlat;
    private boolean mVisible = true;

    public MarkerOptions() {
    }

    public MarkerOptions position(final LatLng position) {
        // Accepts null, whereas the real MarkerOptions.position throws IllegalArgumentException; a
        // marker added without a position then sits at 0,0, as the Marker constructor sets.
        mPosition = position;
        return this;
    }

    public MarkerOptions title(final String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions snippet(final String snippet) {
        mSnippet = snippet;
        return this;
    }

    public MarkerOptions icon(final BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions draggable(final boolean draggable) {
        mDraggable = draggable;
        return this;
    }

    public MarkerOptions flat(final boolean flat) {
        mFlat = flat;
        return this;
    }

    public MarkerOptions visible(final boolean visible) {
        mVisible = visible;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public boolean isFlat() {
        return mFlat;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
