/*
 * Lets the user pick a personal location on a map and returns it to the calling activity as a
 * result. The activity owns a data-bound MapView and forwards each lifecycle step to it, while
 * PersonalLocationPresenter receives the GoogleMap through its ready callback and drives the
 * selection. The presenter calls back through IOnSelectLocationActionListener: showPopup places a
 * one-time hint over a point, and onLocationSelected returns the address and coordinates and
 * finishes.
 */
package de.cyvevia.framework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;

import de.renvivex.mvplib.view.MVPActivity;
import de.cyvevia.framework.persistence.SettingsTrafficHelper;
import de.cyvevia.framework.presenter.PersonalLocationPresenter;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.traffic.databinding.ActivityPersonalLocationBinding;

public class PersonalLocationActivity extends MVPActivity<PersonalLocationPresenter>
        implements PersonalLocationPresenter.IOnSelectLocationActionListener {

    /**
     * Extra keys of the result intent built in onLocationSelected; the caller reads the address as
     * a String and both coordinates as doubles under these keys.
     */
    public static final String ARG_ADDRESS = "arg.address";
    public static final String ARG_LATITUDE = "arg.latitude";
    public static final String ARG_LONGITUDE = "arg.longitude";
    private ActivityPersonalLocationBinding mBinding;
    /**
     * Non-null only after showPopUp has run while the first-open flag was set; onBackPressed
     * resets it to null.
     */
    private PopupWindow mPopupWindow;


    @Override
    public PersonalLocationPresenter createPresenter() {
        return new PersonalLocationPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_location);
        mBinding.setPresenter(mPresenter);

        // MapView needs the host lifecycle forwarded, starting with onCreate and the saved state.
        // MapsInitializer runs before getMapAsync, and the presenter's callback then receives the
        // map.
        mBinding.map.onCreate(savedInstanceState);
        initializeMap();
        mBinding.map.getMapAsync(mPresenter.getMapReadyCallback());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBinding.map.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.map.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mBinding.map.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; then any popup still shown is dismissed and the
        // reference dropped.
        super.onBackPressed();

        //dismiss instruction pop up at back button clicked
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Failures from MapsInitializer are printed and swallowed, so onCreate still goes on to
     * request the map.
     */
    private void initializeMap() {
        try {
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pop up to clarify functionality of the map.
     * <p>
     * if clicked, the pop up will be dismissed.
     * shows only while the settings flag "isFirstOpen" is set. (see: SettingsTrafficHelper)
     *
     * @param projection                  projection of the google map
     * @param personalLocationInformation coordinates from geo centered personal location
     */
    private void showPopUp(Projection projection, LatLng personalLocationInformation) {
        // Nothing is shown unless SettingsTrafficHelper.isFirstOpen returns true for this context.
        if (SettingsTrafficHelper.isFirstOpen(this)) {
            // Inflated with a null parent because the view becomes the PopupWindow content; it
            // spans the full width and wraps its height.
            View personalLocationPopupView = getLayoutInflater().inflate(R.layout.personal_location_popup, null);
            mPopupWindow = new PopupWindow(personalLocationPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            //touchable false denies to dismiss the popup - just dismissable by the button and back button
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setFocusable(false);

            // The projection turns the location into screen pixels, and the popup is requested
            // at that pixel position: a point at (200, 300) is requested at (200, 300).
            Point pointPersonalLocation = projection.toScreenLocation(personalLocationInformation);
            mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, pointPersonalLocation.x, pointPersonalLocation.y);

            //set flag for one time activity execution to false
            SettingsTrafficHelper.setFirstOpen(this);

            //dismiss popup at buttonclick
            View buttonClose = personalLocationPopupView.findViewById(R.id.popUpButton);
            // The close button only dismisses the window and keeps the reference, so onBackPressed
            // may call dismiss on it again later.
            buttonClose.setOnClickListener(v -> {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            });

        }
    }

    @Override
    public void onLocationSelected(final String address, final double latitude, final double longitude) {
        // Returns the selection as RESULT_OK with all three extras, then finishes so the caller's
        // result handler receives them.
        Intent intent = new Intent();
        intent.putExtra(ARG_ADDRESS, address);
        intent.putExtra(ARG_LATITUDE, latitude);
        intent.putExtra(ARG_LONGITUDE, longitude);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showPopup(final Projection projection, final LatLng latLng) {
        // Entry point for the presenter; the first-open check and all placement happen in
        // showPopUp.
        showPopUp(projection, latLng);
    }
}
