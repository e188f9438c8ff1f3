/*
 * Lets the user pick a personal location on a Google map and hands the chosen address and
 * coordinates to a listener. On creation it warns if there is no network and asks for fine
 * location permission. When the map is ready, it frames a fixed box and, if permission is granted,
 * asks for one location fix. Either that fix or, after a timeout, a fixed fallback point places a
 * draggable marker, which is reverse geocoded and shown with a popup. Map clicks and marker drags
 * update mLatLng and mAddress, which onConfirmLocationClick then reports.
 */
package de.cyvevia.framework.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ObservableBoolean;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.ui.utils.Constants;
import de.cyvevia.framework.ui.utils.LocationUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class PersonalLocationPresenter extends MVPPresenter implements GoogleMap.OnMarkerDragListener, GoogleMap.OnMapClickListener {
    /**
     * Callbacks to the view; showPopup receives the map projection so the view can turn the
     * marker's LatLng into a screen position.
     */
    public interface IOnSelectLocationActionListener {

        void onLocationSelected(String address, double latitude, double longitude);

        void showPopup(Projection projection, LatLng position);
    }

    private IOnSelectLocationActionListener mSelectLocationActionListener;
    private Marker mMarker;
    private GoogleMap mMap;
    private LatLng mLatLng;
    private Geocoder mGeoCoder;
    private String mAddress;
    /**
     * Starts true and is set false as soon as any location is placed; the timeout fallback runs
     * only while it is still true, so a real fix that arrives first suppresses the fallback.
     */
    public final ObservableBoolean mIsUserInfoVisible = new ObservableBoolean(true);
    /**
     * Fallback coordinates, used only when no fix arrives before the timeout.
     */
    private final double mFakeLocationLatitude = 51.343479;
    private final double mFakeLocationLongitude = 12.387772;
    /**
     * Bound to the main looper so the timeout runs on the UI thread, like the map calls it makes.
     */
    private final Handler mLocationTimeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept only so onDestroy can cancel a location request that is still pending.
     */
    private LocationManager mLocationManager;
    private LocationListener mLocationListener;

    public PersonalLocationPresenter(IOnSelectLocationActionListener listener) {
        mSelectLocationActionListener = listener;
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        // The network check only shows a toast; the permission request runs either way.
        networkState();
        requestPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending timeout so it cannot touch the map or the listener after
        // destruction.
        mLocationTimeoutHandler.removeCallbacksAndMessages(null);
        if (mLocationManager != null && mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        mSelectLocationActionListener = null;
    }

    private void networkState() {
        if (getContext() != null) {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
                if (!isConnected) {
                    Toast.makeText(getContext(), R.string.error_no_internet_connection, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public OnMapReadyCallback getMapReadyCallback() {
        return googleMap -> {
            mMap = googleMap;
            // The same Geocoder is reused later; getGeoCoder creates one lazily if a lookup runs
            // before this point.
            mGeoCoder = new Geocoder(getContext(), Locale.getDefault());
            // South-west corner (50, 8), north-east corner (53, 15).
            LatLngBounds germanBounds = new LatLngBounds(new LatLng(50, 8), new LatLng(53, 15));
            moveCameraToFocus(germanBounds);
        };

    }

    /**
     * move camera to Region
     */
    private void moveCameraToFocus(LatLngBounds bounds) {
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        mMap.setMinZoomPreference(5);
        mMap.setMaxZoomPreference(45);
        // Runs last, so the location search starts only after mMap is set and the camera is
        // placed.
        checkLocationPermission();
    }

    /**
     * user search location and set marker on to his position
     */
    private void userLocationSet(LatLng mLatlng) {
        // Cleared first so a timeout firing later will not place a second, fallback location.
        mIsUserInfoVisible.set(false);
        if (getContext() != null) {
            // Stores "" when the geocoder finds nothing and null when it throws.
            mAddress = getAddressFromGeocoder(getGeoCoder(getContext()), mLatlng);
            addMarker(getContext(), mLatlng);
            if (mSelectLocationActionListener != null && mMap != null && mMarker != null) {
                mSelectLocationActionListener.showPopup(mMap.getProjection(), mMarker.getPosition());
            }
        }
    }

    /**
     * add marker to the map
     */
    private void addMarker(Context context, LatLng latLng) {
        // Draggable so that onMarkerDragEnd fires; mMarker always points to the most recently
        // added marker.
        mMarker = mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .draggable(true)
                .title(context.getResources().getString(R.string.marker_personal_location_old_address))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_report_location_highlighted)));
    }

    private void moveCamera(LatLng mLatlng) {
        // Zoom level 9. Clicks are handled only from here on; userLocationSet runs right after in
        // the same call, so mMarker exists before any click can reach onMapClick.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatlng, 9));
        mMap.setOnMapClickListener(this);
    }

    /**
     * get address from latlng
     */
    private String getAddressFromGeocoder(Geocoder geocoder, LatLng latLng) {
        try {
            // Asks for at most one result and blocks the calling thread until the geocoder
            // answers.
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses.isEmpty()) {
                return "";
            }

            // Keeps the first two comma-separated parts, e.g. "A, B, C" becomes "A ,  B" (two
            // spaces, since the second part keeps its leading space).
            String array[] = addresses.get(0).getAddressLine(0).split(",");
            if (array.length >= 2) {
                return (array[0] + " , " + array[1]);
            }
            // A line without a comma is returned whole.
            return addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null on IOException, distinct from "" for no results; addNewMarker turns null into "",
        // and onConfirmLocationClick rejects both.
        return null;
    }

    private void requestPermission() {
        if ((getContext() != null) && (getContext() instanceof Activity)) {
            // Only an Activity can show the permission dialog; for any other context nothing is
            // requested. Request code 99.
            ActivityCompat.requestPermissions(((Activity) getContext()), new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    99);
        }
    }

    /**
     * check permission for location -> if yes -> location set
     */
    private boolean checkLocationPermission() {
        Context context = getContext();
        if (context != null) {
            if (LocationUtils.isLocationPermissionGranted(context)) {
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                // The drag listener is registered only once permission is granted.
                mMap.setOnMarkerDragListener(this);
                // Get the location manager
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager != null) {
                    // provider is the one asked for the single fix, while activeProvider only
                    // decides whether the my-location layer and button are turned on.
                    String provider = LocationUtils.getAvailableLocationProvider(context);
                    String activeProvider = LocationUtils.getActiveLocationProvider(context);
                    if (!TextUtils.isEmpty(activeProvider)) {
                        mMap.setMyLocationEnabled(true);
                        mMap.getUiSettings().setMyLocationButtonEnabled(true);
                    }

                    // Get the location when update
                    Looper looper = Looper.getMainLooper();
                    final LocationListener locationListener = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            // Clearing the flag here stops the timeout from also applying the
                            // fallback.
                            mIsUserInfoVisible.set(false);
                            mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            moveCamera(mLatLng);
                            userLocationSet(mLatLng);
                        }

                        @Override
                        public void onStatusChanged(String s, int i, Bundle bundle) {
                        }

                        @Override
                        public void onProviderEnabled(String s) {
                            // If a provider becomes enabled later, the my-location layer is turned
                            // on at that point.
                            String activeProvider = LocationUtils.getActiveLocationProvider(context);
                            if (!TextUtils.isEmpty(activeProvider)) {
                                mMap.setMyLocationEnabled(true);
                                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                            }
                        }

                        @Override
                        public void onProviderDisabled(String s) {

                        }
                    };
                    // One fix only, delivered on the main looper, so the callbacks run on the UI
                    // thread.
                    locationManager.requestSingleUpdate(provider, locationListener, looper);
                    mLocationManager = locationManager;
                    mLocationListener = locationListener;

                    // After Constants.LOCALISATION_SEARCH_TIME milliseconds the request is
                    // cancelled either way; if no location was placed by then, the fallback point
                    // is used and the user is prompted to set a location by hand.
                    mLocationTimeoutHandler.postDelayed(() -> {
                        locationManager.removeUpdates(locationListener);

                        if (mIsUserInfoVisible.get()) {
                            //alert no location found
                            mIsUserInfoVisible.set(false);
                            mLatLng = new LatLng(mFakeLocationLatitude, mFakeLocationLongitude);
                            moveCamera(mLatLng);
                            userLocationSet(mLatLng);
                            if (getContext() != null) {
                                Toast.makeText(getContext(), getContext().getText(R.string.tab_report_prompt_setCustomLocation), Toast.LENGTH_LONG).show();
                            }
                        }
                    }, Constants.LOCALISATION_SEARCH_TIME);

                }
                // Returns true whenever permission is granted, even if no LocationManager was
                // available.
                return true;
            } else {
                requestPermission();
            }
        }
        return false;
    }

    private Geocoder getGeoCoder(Context context) {
        if (mGeoCoder == null) {
            mGeoCoder = new Geocoder(context, Locale.getDefault());
        }
        return mGeoCoder;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        // Hides the info window during the drag so the old snippet does not follow the marker.
        marker.hideInfoWindow();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (getContext() != null) {
            mLatLng = latLng;
            mAddress = getAddressFromGeocoder(getGeoCoder(getContext()), latLng);
            mMarker.setSnippet(mAddress);
            mMarker.setPosition(latLng);
        }
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // lang holds the longitude.
        double lat = marker.getPosition().latitude;
        double lang = marker.getPosition().longitude;
        if (getContext() != null) {
            // Updated so that confirming reports the dragged position.
            mLatLng = marker.getPosition();
            addNewMarker(getContext(), marker, getGeoCoder(getContext()), lat, lang);
        }
    }

    /**
     * Updates the marker's title and address after a drag
     */
    private void addNewMarker(Context context, Marker marker, Geocoder geoCoder, double lat, double lang) {
        String address = getAddressFromGeocoder(geoCoder, new LatLng(lat, lang));
        if (address == null) {
            address = "";
        }

        // Since an empty address cannot contain the prefix, this strips "Unnamed Road, " from any
        // non-empty address, e.g. "Unnamed Road, A" becomes "A".
        if (!TextUtils.isEmpty(address) || address.contains("Unnamed Road, ")) {
            address = address.replace("Unnamed Road, ", "").trim();
        }

        // Then removes any remaining "Unnamed Road", so an address of just "Unnamed Road" ends up
        // "".
        mAddress = !TextUtils.isEmpty(address) || address.contains("Unnamed Road") ? address.replace("Unnamed Road", "").trim() : address;
        // After a drag the title switches to the new-address text, unlike after a map click.
        marker.setTitle(context.getResources().getString(R.string.marker_personal_location_new_address));
        marker.setSnippet(mAddress);
    }

    /**
     * user confirms his location
     */
    public void onConfirmLocationClick() {
        // Requires a non-empty address as well as a position, so a marker whose geocoding failed
        // or found nothing is rejected with the invalid-location toast.
        if (mSelectLocationActionListener != null && !TextUtils.isEmpty(mAddress) && mLatLng != null) {
            mSelectLocationActionListener.onLocationSelected(mAddress, mLatLng.latitude, mLatLng.longitude);
        } else {
            Toast.makeText(getContext(), R.string.tab_report_alert_subtitle_locationNotValid, Toast.LENGTH_LONG).show();
        }
    }
}
