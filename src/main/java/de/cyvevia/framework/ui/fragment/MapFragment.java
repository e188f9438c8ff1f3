/*
 * Shows the traffic map. Once ready, the GoogleMap is positioned from a saved camera or a default
 * area, gets the my-location layer when allowed, and opens DetailInfoFragment when a report
 * marker's info window is tapped. Camera target and zoom pass through the lat, lon and zoom fields
 * and the saved-state bundle, so a recreated view returns to the last position. A location from
 * checkLocationPermission's single update flows into mPresenter.mCurrentPosition and a camera
 * animation. The injected tracking module records each detail opening.
 */
package de.cyvevia.framework.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.model.FeatureModel;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.presenter.MapPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.traffic.databinding.FragmentMapBinding;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.ui.utils.LocationUtils;

import java.util.Locale;
import java.util.Objects;

public class MapFragment extends ALowLevelFragment<MapPresenter>
        implements OnMapReadyCallback, LocationListener, GoogleMap.OnInfoWindowClickListener {

    private static final String TAG = MapFragment.class.getSimpleName();

    /**
     * Null until the getMapAsync callback in onCreateView runs; every use outside that callback
     * checks for null or catches the exception.
     */
    public GoogleMap mMap;
    public LocationManager mLocationManager;
    private FragmentMapBinding mBinding;
    private LocationListener mSingleUpdateListener;
    private static final String KEY_LATITUDE = "key.latitude";
    private static final String KEY_LONGITUDE = "key.longitude";
    private static final String KEY_ZOOM = "key.zoom";
    /**
     * Boxed so that null means no saved camera; all three must be non-null for the map to restore
     * the position.
     */
    private Float lat = null;
    private Float lon = null;
    private Float zoom = null;
    public Geocoder mGeoCoder;
    public ObservableString mTitle = new ObservableString("");
    public ObservableString mText = new ObservableString("");
    /**
     * Holds the injected ITrackingModule; inject runs in onCreateView, before any info-window
     * click can reach the tracking call.
     */
    private InjectionDelegate mInjectionDelegate = new InjectionDelegate();
    /**
     * Set when the GPS dialog is shown; the next resume takes the else branch and clears it, so
     * with GPS still off the dialog appears on every second resume.
     */
    private Boolean mShowingDialog = false; //prevents double open of dialog


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentMapBinding binding = FragmentMapBinding.inflate(inflater);
        mBinding = binding;
        binding.setPresenter(mPresenter);
        binding.map.onCreate(savedInstanceState);

        mInjectionDelegate.inject(getContext());

        try {
            MapsInitializer.initialize(Objects.requireNonNull(getActivity()).getApplicationContext());
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // Each value keeps what onPause cached unless the saved bundle has its key, which then
        // replaces it.
        lat = savedInstanceState != null && savedInstanceState.containsKey(KEY_LATITUDE) ? Float.valueOf(savedInstanceState.getFloat(KEY_LATITUDE)) : lat;
        lon = savedInstanceState != null && savedInstanceState.containsKey(KEY_LONGITUDE) ? Float.valueOf(savedInstanceState.getFloat(KEY_LONGITUDE)) : lon;
        zoom = savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM) ? Float.valueOf(savedInstanceState.getFloat(KEY_ZOOM)) : zoom;

        //requesting LM and check Permission
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        checkLocationPermission();

        binding.map.getMapAsync(googleMap -> {
            mMap = googleMap;
            mMap.getUiSettings().setMapToolbarEnabled(false);
            final Context context = getContext();
            // The my-location layer needs the permission and a non-empty active provider;
            // setMyLocationEnabled without the permission throws a SecurityException.
            if (LocationUtils.isLocationPermissionGranted(context)
                    && !TextUtils.isEmpty(LocationUtils.getActiveLocationProvider(context))) {
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
            }

            if (lat != null && lon != null && zoom != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
            } else {
                // Without a full saved camera, the camera fits the fixed bounds from (50, 8) to
                // (53, 15) with zero padding.
                final LatLngBounds germanBounds = new LatLngBounds(new LatLng(50, 8), new LatLng(53, 15));
                final LatLng farLeft = mMap.getProjection().getVisibleRegion().farLeft;
                final LatLng nearRight = mMap.getProjection().getVisibleRegion().nearRight;
                // The far-left and near-right corners have equal latitude when the visible region
                // has no height yet. newLatLngBounds without view dimensions needs a laid-out map,
                // so in that case the move is skipped and the camera keeps its default.
                if (farLeft.latitude - nearRight.latitude != 0) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(germanBounds, 0));
                }
            }

            mGeoCoder = new Geocoder(context, Locale.getDefault());
            mMap.setMinZoomPreference(5.0F);
            mMap.setMaxZoomPreference(45.0F);
            mMap.setOnMarkerClickListener(getOnMarkerClickListener());
            mMap.setOnInfoWindowClickListener(getOnInfoWindowClickListener());
        });


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBinding != null) {
            mBinding.map.onResume();
        }
        if (LocationUtils.isLocationPermissionGranted(getContext())) {
            // The else branch also runs with GPS off when a dialog is flagged: it enables the
            // layer, requests nothing because checkLocationPermission needs GPS, and clears the
            // flag.
            if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !mShowingDialog) {
                //Show alert dialog to enable gps
                mShowingDialog = true;
                LocationUtils.showAlertDialog(getActivity(), mPresenter, true);
            } else {
                if (mMap != null) {
                    mMap.setMyLocationEnabled(true);
                }
                checkLocationPermission();
                mShowingDialog = false;

            }
        }
    }


    @Override
    public void onPause() {
        //get camera position when app was paused
        if (mMap != null) {
            final CameraPosition cameraPosition = mMap.getCameraPosition();
            // The target is narrowed to float, about 4e-6 degrees of precision near latitude 50,
            // matching the Bundle floats used in onSaveInstanceState.
            lat = (float) cameraPosition.target.latitude;
            lon = (float) cameraPosition.target.longitude;
            zoom = cameraPosition.zoom;
        }
        if (mBinding != null) {
            mBinding.map.onPause();
        }
        if (mLocationManager != null && mSingleUpdateListener != null) {
            mLocationManager.removeUpdates(mSingleUpdateListener);
            mSingleUpdateListener = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mBinding != null) {
            mBinding.map.onDestroy();
            mBinding = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Written only when the map exists, so state saved before the map was ready restores no
        // camera and the default bounds are used.
        super.onSaveInstanceState(outState);

        //press home button -> remember last known location of map
        if (mMap != null) {
            //bundle map location in savedInstanceState
            final CameraPosition cameraPosition = mMap.getCameraPosition();
            outState.putFloat(KEY_LATITUDE, (float) cameraPosition.target.latitude);
            outState.putFloat(KEY_LONGITUDE, (float) cameraPosition.target.longitude);
            outState.putFloat(KEY_ZOOM, cameraPosition.zoom);
        }
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter(this);
    }

    /**
     * Not passed to getMapAsync here; the lambda in onCreateView does the setup, and clicks go to
     * getOnInfoWindowClickListener rather than onInfoWindowClick.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {
    }

    public void checkLocationPermission() {
        if (!(LocationUtils.isLocationPermissionGranted(getContext()))) {
            // With permission, a single
            // update is requested only when GPS is enabled and the available provider name is
            // non-empty.
            ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ListFragment.REQUEST_LOCATION);
        } else {
            final Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            mLocationManager = (LocationManager) Objects.requireNonNull(getActivity()).getSystemService(Context.LOCATION_SERVICE);
            if (mLocationManager != null && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                String locationProvider = LocationUtils.getAvailableLocationProvider(getContext());
                if (!TextUtils.isEmpty(locationProvider)) {
                    if (mSingleUpdateListener != null) {
                        mLocationManager.removeUpdates(mSingleUpdateListener);
                    }
                    mSingleUpdateListener = getLocationListener();
                    mLocationManager.requestSingleUpdate(locationProvider, mSingleUpdateListener, Looper.getMainLooper());
                }
            }
        }
    }

    private GoogleMap.OnMarkerClickListener getOnMarkerClickListener() {
        // Returning true consumes the click and replaces the map's default handling. The info
        // window opens for every marker except one at exactly mPresenter.mCurrentPosition, since
        // LatLng.equals compares exact coordinates.
        return marker -> {
            //don't show info window on click when it's current location
            if (!marker.getPosition().equals(mPresenter.mCurrentPosition.get())) {
                marker.showInfoWindow();
            }
            return true;
        };
    }

    private LocationListener getLocationListener() {
        return new LocationListener() {
            @Override
            public void onLocationChanged(final Location location) {
                Log.d(TAG, "onLocationChanged: " + location);
                // The position reaches the presenter before the camera move, so it is recorded
                // even when mMap is still null.
                final double currentLatitude = location.getLatitude();
                final double currentLongitude = location.getLongitude();
                final LatLng currentPosition = new LatLng(currentLatitude, currentLongitude);
                mPresenter.mCurrentPosition.set(currentPosition);
                try {
                    // Zooms to 9 around the fix; a null mMap before the map is ready raises the
                    // caught and printed NullPointerException.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, 9));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStatusChanged(final String s, final int i, final Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(final String provider) {

            }

            @Override
            public void onProviderDisabled(final String provider) {

            }
        };
    }

    private GoogleMap.OnInfoWindowClickListener getOnInfoWindowClickListener() {
        return marker -> {
            final FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                final LatLng coordinatesTrafficInfo = marker.getPosition();
                // The marker position is the lookup key for the report; with no matching feature,
                // or no FragmentManager, the click does nothing.
                final FeatureModel feature = mPresenter.getFeature(coordinatesTrafficInfo.latitude, coordinatesTrafficInfo.longitude);
                if (feature != null) {
                    final String type = "trafficJam".equals(feature.getProperties().getSubType()) ? feature.getProperties().getSubType() : feature.getProperties().getType();
                    final String message = feature.getProperties().getMessage();
                    final String messageFive = feature.getProperties().getMessageFive();
                    mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.TRAFFIC_DETAIL_INFO);
                    // The feature's message goes into getInstance's title slot and messageFive
                    // into its message slot.
                    navigateTo(DetailInfoFragment.getInstance(
                            type,
                            message,
                            messageFive,
                            marker.getPosition().latitude,
                            marker.getPosition().longitude
                    ));
                }
            }
        };
    }

    /**
     * The fragment's own LocationListener methods are empty; updates go to the listener from
     * getLocationListener.
     */
    @Override
    public void onLocationChanged(final Location location) {
    }

    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {

    }

    @Override
    public void onProviderEnabled(final String provider) {

    }

    @Override
    public void onProviderDisabled(final String provider) {
    }

    private class InjectionDelegate {

        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(Context context) {
            // Injects into the delegate rather than the fragment, so only the delegate's
            // @MVPInject fields are filled.
            MVPInjector.inject(context, this);
        }
    }

}
