// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks:
// receives the map from MapView.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
