/*
 * Hosts the searchable traffic list and supplies the user's position for distance use.
 * onCreateView binds the ListPresenter, creates the IDistanceLocation event emitter and then
 * checks the location permission. With permission, it asks once for a location and publishes it
 * through the emitter, and a delayed task later stops listening and publishes null coordinates.
 * The fragment is also the presenter's FragmentCallbacks: it gives the current search text and
 * refreshes the RecyclerView adapter after the presenter sorts.
 */
package de.cyvevia.framework.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.presenter.ListPresenter;
import de.cyvevia.framework.presenter.events.IDistanceLocation;
import de.cyvevia.framework.traffic.databinding.FragmentListBinding;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.ui.utils.Constants;
import de.cyvevia.framework.ui.utils.LocationUtils;

import java.util.Objects;

public class ListFragment extends ALowLevelFragment<ListPresenter> implements LocationListener, ListPresenter.FragmentCallbacks {
    private double mLatitudeUser;
    private double mLongitudeUser;
    private FragmentListBinding mBinding;

    /**
     * Created in onCreateView before checkLocationPermission runs, because both the location
     * listener and the timeout task post events through it.
     */
    MVPEventEmitter<IDistanceLocation> mIDistanceLocationMVPEventEmitter;
    /**
     * Request code passed to requestPermissions when the location permission is missing.
     */
    public static final int REQUEST_LOCATION = 99;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mBinding = FragmentListBinding.inflate(inflater);
        mBinding.setPresenter(mPresenter);
        mIDistanceLocationMVPEventEmitter = MVPEventEmitter.create(IDistanceLocation.class);

        checkLocationPermission();

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String search = mBinding.searchView.getQuery().toString();

    }


    /**
     * Check for location permission and request user location.
     *
     * @return always true
     */
    public boolean checkLocationPermission() {
        // Without permission, only the request is made; onRequestPermissionsResult runs this method
        // again once it is granted.
        if (!(LocationUtils.isLocationPermissionGranted(getContext()))) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            final Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            final LocationManager locationManager = (LocationManager) Objects.requireNonNull(getActivity()).getSystemService(Context.LOCATION_SERVICE);

            // The anonymous listener below, not this fragment's own empty LocationListener
            // methods, receives the update.
            if (locationManager != null) {
                String locationProvider = LocationUtils.getAvailableLocationProvider(getContext());
                LocationListener locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Updates arriving after the fragment has lost its context are ignored, as
                        // are null locations.
                        if (getContext() != null) {
                            if (location != null) {
                                mLatitudeUser = location.getLatitude();
                                mLongitudeUser = location.getLongitude();
                                mIDistanceLocationMVPEventEmitter.getEvents().onUserLocationSet(mLatitudeUser, mLongitudeUser);
                            }
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                };

                // Both the single update and the timeout run on the main looper, so the listener
                // callback and the removal task never run at the same time.
                final Looper mainLooper = Looper.getMainLooper();
                locationManager.requestSingleUpdate(locationProvider, locationListener, mainLooper);
                Handler handler = new Handler(mainLooper);
                // After Constants.LOCALISATION_SEARCH_TIME, the listener is removed and
                // onUserLocationSet(null, null) is emitted. This happens whether or not a location
                // arrived, so receivers can see a real position followed by nulls.
                handler.postDelayed(() -> {
                    locationManager.removeUpdates(locationListener);
                    mIDistanceLocationMVPEventEmitter.getEvents().onUserLocationSet(null, null);
                }, Constants.LOCALISATION_SEARCH_TIME);

            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION && LocationUtils.isLocationPermissionGranted(getContext())) {
            checkLocationPermission();
        }
    }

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

    @Override
    public ListPresenter createPresenter() {
        // The fragment fills both constructor roles, serving as the presenter's view and as its
        // FragmentCallbacks.
        return new ListPresenter(this,this);
    }

    /**
     * Update the current adapter, so that the new order is shown.
     */
    @Override
    public void onListSorted() {
        // The adapter is looked up each time; nothing happens if the RecyclerView has none yet.
        final RecyclerView.Adapter adapter = mBinding.listRV.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getSearchViewQuery() {
        // Reads the live query text, so the presenter sees what is typed at call time.
        return mBinding.searchView.getQuery().toString();
    }
}
