/*
 * Hosts the traffic-report screen. It binds its layout to a ReportPresenter and acts as that
 * presenter's action listener. While resumed, it listens for location-provider changes and asks
 * the presenter to re-check the location permission; a granted permission under request code 99
 * does the same. Tapping "get own location" starts PersonalLocationActivity for a result. A
 * successful result passes the returned address and coordinates to the presenter and records a
 * tracking event through the tracking module injected in onCreate.
 */
package de.cyvevia.framework.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.presenter.ReportPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.traffic.databinding.FragmentReportBinding;
import de.cyvevia.framework.ui.activity.PersonalLocationActivity;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.ui.utils.LocationUtils;

public class ReportFragment extends ALowLevelFragment<ReportPresenter> implements ReportPresenter.IReportActionListener {


    /* constants */
    private static final int DELAY_MILLIS = 8000;
    /**
     * Request code that onActivityResult matches to recognise the result of the location-picking
     * activity started by onGetOwnLocationClicked.
     */
    private static final int GET_OWN_LOCATION_REQUEST_CODE = 1337;


    /* devices */
    @MVPInject
    private ITrackingModule mTrackingModule;


    /* broadcast receivers*/
    private BroadcastReceiver mGpsSwitchStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent without an action is ignored, so the second getAction call below never
            // runs on a null value.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (intent.getAction().contains(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                mPresenter.checkLocationPermission();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills mTrackingModule, which onActivityResult uses later. Injection needs a
        // context, so it is skipped when none is attached.
        if (getContext() != null) {
            MVPInjector.inject(getContext(), this);
        }
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter(this, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentReportBinding binding = FragmentReportBinding.inflate(inflater);
        binding.setPresenter(mPresenter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The receiver is registered here and unregistered in onPause, so it is active only
            // while the fragment is resumed, and each registration is paired with exactly one
            // unregistration.
            getActivity().registerReceiver(mGpsSwitchStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        }
    }

    @Override
    public void onPause() {
        if (getActivity() != null) {
            getActivity().unregisterReceiver(mGpsSwitchStateReceiver);
        }
        super.onPause();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GET_OWN_LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // If the coordinate extras are missing they fall back to 0.0, and the address is null
            // when its extra is absent. A tracking event follows only for an accepted result.
            mPresenter.onReportLocationSet(data.getStringExtra("arg.address"), data.getDoubleExtra("arg.latitude", 0d), data.getDoubleExtra("arg.longitude", 0d));
            /* traffic report was called */
            mTrackingModule.trackAction(null, TrackingEventType.TRAFFIC_REPORT_CALL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 99: {
                // An empty grant array, as from a cancelled request, counts as denied and shows
                // the toast.
                if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.checkLocationPermission();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.tab_report_toast_location_denied), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /* action-listener-implementations */
    @Override
    public void onGetOwnLocationClicked() {
        // The chosen location comes back through onActivityResult under
        // GET_OWN_LOCATION_REQUEST_CODE.
        Intent i = new Intent(getContext(), PersonalLocationActivity.class);
        startActivityForResult(i, GET_OWN_LOCATION_REQUEST_CODE);
    }

    @Override
    public void showAlertDialog(boolean locationDenied) {
        LocationUtils.showAlertDialog(getActivity(), mPresenter, locationDenied);
    }
}
