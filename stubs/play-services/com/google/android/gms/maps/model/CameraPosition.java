// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks: the
// camera's target, zoom, tilt and bearing.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(final LatLng target, final float zoom, final float tilt, final float bearing) {
        if (target == null) {
            throw new NullPointerException("camera target must not be null");
        }
        // Unlike the real class, tilt is not checked to lie within 0..90 and bearing is kept as
        // given rather than reduced into 0..360, so a bearing of 370 stays 370 here.
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static CameraPosition fromLatLngZoom(final LatLng target, final float zoom) {
        return new CameraPosition(target, zoom, 0, 0);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private LatLng mTarget;
        private float mZoom;
        private float mTilt;
        private float mBearing;

        public Builder() {
        }

        public Builder(final CameraPosition previous) {
            mTarget = previous.target;
            mZoom = previous.zoom;
            mTilt = previous.tilt;
            mBearing = previous.bearing;
        }

        public Builder target(final LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(final float zoom) {
            mZoom = zoom;
            return this;
        }

        public Builder tilt(final float tilt) {
            mTilt = tilt;
            return this;
        }

        public Builder bearing(final float bearing) {
            mBearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(mTarget, mZoom, mTilt, mBearing);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof CameraPosition)) {
            return false;
        }
        final CameraPosition other = (CameraPosition) o;
        return target.equals(other.target) && zoom == other.zoom && tilt == other.tilt && bearing == other.bearing;
    }

    @Override
    public int hashCode() {
        return ((target.hashCode() * 31 + Float.hashCode(zoom)) * 31 + Float.hashCode(tilt)) * 31 + Float.hashCode(bearing);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }
}
