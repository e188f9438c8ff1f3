/*
 * Shows one traffic report in detail: a map with a fixed marker at the report's coordinates, plus
 * the report text handed to DetailInfoPresenter. Callers build it with getInstance, which stores
 * type, title, message and coordinates in the arguments bundle. createPresenter copies that bundle
 * into mBundle, and the map-ready lambda in onCreateView reads the coordinates from it later,
 * after filling the presenter's map and geocoder fields. The back key on the root view pops the
 * fragment back stack.
 */
package de.cyvevia.framework.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.cyvevia.framework.presenter.DetailInfoPresenter;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.traffic.databinding.FragmentDetailInfoBinding;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;

import java.util.Locale;
import java.util.Objects;

public class DetailInfoFragment extends ALowLevelFragment<DetailInfoPresenter>
        implements OnMapReadyCallback {

    private static final String ARG_TITLE = "arg.message";
    private static final String ARG_MESSAGE = "arg.messageOne";
    private static final String ARG_TYPE = "arg.type";
    private static final String ARG_LATITUDE = "arg.latitude";
    private static final String ARG_LONGITUDE = "arg.longitude";
    private LatLng mMarkerCoordinates;
    private Bundle mBundle;
    private MapView mMapView;

    public static DetailInfoFragment getInstance(@Nullable final String type, final String title, final String message, final double latitude, final double longitude) {
        DetailInfoFragment fragment = new DetailInfoFragment();

        Bundle args = new Bundle();

        // Type is left out when null; createPresenter then reads it with an empty-string default.
        if (type != null) {
            args.putString(ARG_TYPE, type);
        }

        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putDouble(ARG_LATITUDE, latitude);
        args.putDouble(ARG_LONGITUDE, longitude);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentDetailInfoBinding binding = FragmentDetailInfoBinding.inflate(inflater);
        binding.setPresenter(mPresenter);
        binding.map.onCreate(savedInstanceState);
        // This MapView receives onCreate here at view creation; resume, pause and destroy are
        // forwarded from the fragment lifecycle below.
        mMapView = binding.map;

        initializeMap();
        // Stores the LocationManager on the presenter and asks for fine location permission with
        // request code 1, before the map is requested.
        getTrafficLocation();

        binding.map.getMapAsync(map -> {
            // The presenter's map and geocoder fields are set first, because
            // moveCameraToTrafficReportLocation runs last in this callback.
            mPresenter.mMap = map;
            mPresenter.mMap.getUiSettings().setMapToolbarEnabled(false);
            mPresenter.mGeoCoder = new Geocoder(getContext(), Locale.getDefault());

            //get traffic report location from Traffic Info Content (Bundle)
            final double latitude = mBundle.getDouble(ARG_LATITUDE, 0 /*default value*/);
            final double longitude = mBundle.getDouble(ARG_LONGITUDE, 0 /*default value*/);

            mMarkerCoordinates = new LatLng(latitude, longitude);
            addMarkerToMap(map, mMarkerCoordinates);

            mPresenter.moveCameraToTrafficReportLocation(mMarkerCoordinates);
        });

        final View rootView = binding.getRoot();
        setBackButtonPressedListener(rootView);

        return rootView;
    }

    /**
     * Map setup happens in the lambda given to getMapAsync in onCreateView; this fragment is not
     * passed as the callback there.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroyView();
    }

    private void initializeMap() {
        try {
            // Errors from MapsInitializer are printed and ignored; requireNonNull throws if the
            // fragment has no activity.
            MapsInitializer.initialize(Objects.requireNonNull(getActivity()).getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTrafficLocation() {
        mPresenter.mLocationManager = (LocationManager) Objects.requireNonNull(getActivity()).getSystemService(Context.LOCATION_SERVICE);
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    private void addMarkerToMap(final GoogleMap googleMap, final LatLng coordinates) {
        // Non-draggable, so the user cannot move the shown report position.
        final MarkerOptions markerOptions = new MarkerOptions().position(coordinates).draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_report_location));
        googleMap.addMarker(markerOptions);
    }

    @Override
    public DetailInfoPresenter createPresenter() {
        // The only place mBundle is assigned. With arguments, the presenter gets the type (empty
        // when absent) and the message; without them, it gets an empty type and a null message.
        mBundle = getArguments();
        if (mBundle != null) {
            return new DetailInfoPresenter(getContext(), mBundle.getString(ARG_TYPE, ""), getArguments().getString(ARG_MESSAGE, ""), this);
        } else {
            return new DetailInfoPresenter(getContext(), "", null, this);
        }
    }

    @Override
    public boolean navigateBack() {
        // Pops this fragment off the back stack and always reports the back action as handled,
        // even when no FragmentManager is attached.
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
        return true;
    }


    /**
     * OnBackPressed -> Back to Map
     *
     * @param view the root view of this fragment
     */
    private void setBackButtonPressedListener(final View view) {
        // The root must be focusable in touch mode and hold focus, otherwise it receives no key
        // events and the listener never fires.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Consumes the back key and leaves all other keys to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                navigateBack();
                return true;
            } else {
                return false;
            }
        });
    }
}
