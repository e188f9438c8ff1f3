/*
 * Drives the data-bound report form: toggles for type and direction, a location either typed or
 * picked on a map with coordinates, a phone number filled from and saved to the traffic settings,
 * and a description. A location request runs through checkLocationPermission, which asks for the
 * permission, has the listener show a dialog, or tells the listener to start picking;
 * onReportLocationSet ends the pick. onSendClicked checks the form, copies its fields and sends
 * them in the background; the success and error handlers reset loading and show the result text,
 * and only a successful send clears the form.
 */
package de.cyvevia.framework.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableParcelable;
import androidx.fragment.app.Fragment;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.enums.ReportItemType;
import de.cyvevia.framework.enums.ReportItemTypeWrapper;
import de.cyvevia.framework.model.PropertiesModel;
import de.cyvevia.framework.models.traffic.IUserReportResult;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.persistence.SettingsTrafficHelper;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.ui.utils.LocationUtils;
import de.cyvevia.framework.util.INavigationHandler;

/**
 * The report form: the user chooses a type (radar or jam) and a direction, names the location
 * (typed, or picked on a map), leaves a phone number for questions and an optional description,
 * and sends the report to the editors.
 */
public class ReportPresenter extends ALocalisationPresenter {

    /**
     * Implemented by the hosting view; when it is an added Fragment, the permission request goes
     * through it.
     */
    public interface IReportActionListener {

        /** The location permission is there and location services are on: pick the location. */
        void onGetOwnLocationClicked();

        /** Location services are off (true) or the permission is denied (false). */
        void showAlertDialog(boolean locationServiceOff);
    }

    /**
     * The only phone check is length: "12345" fails, "123456" passes.
     */
    private static final int MIN_PHONE_NUMBER_LENGTH = 6;
    private static final int SEND_LOADER_ID = 0;

    /**
     * These flags and mReportSendingText drive the info banner: visible or not, success or error
     * style, and its text.
     */
    public final ObservableBoolean mIsSendingSuccessful = new ObservableBoolean(false);
    public final ObservableBoolean mIsLoading = new ObservableBoolean(false);
    public final ObservableBoolean mIsUserInfoVisible = new ObservableBoolean(false);
    public final ObservableBoolean mIsLocationLoading = new ObservableBoolean(false);

    /**
     * The fields marked MVPIncludeToState are part of the presenter state handled by the MVP
     * library; the direction, the banner and the picked coordinates are not.
     */
    @MVPIncludeToState
    public final ObservableString mPhoneNumber = new ObservableString("");
    @MVPIncludeToState
    public final ObservableString mLocation = new ObservableString("");
    public final ObservableString mReportSendingText = new ObservableString("");
    @MVPIncludeToState
    public final ObservableString mUserReportDescription = new ObservableString("");

    @MVPIncludeToState
    public final ObservableParcelable<ReportItemTypeWrapper> mSelectedItemType = new ObservableParcelable<>();
    public final ObservableField<ReportItemTypeWrapper> mSelectedItemDirection = new ObservableField<>();

    /**
     * Filled by MVPInjector in onPresenterCreated, and only when a context is available.
     */
    @MVPInject
    private IDataModule mDataModule;
    @MVPInject
    private ITrackingModule mTrackingModule;

    private IReportActionListener mReportActionListener;
    /**
     * A location request from the user still waiting to be finished; it lets a later
     * checkLocationPermission call, such as one after the permission answer, carry it on.
     */
    private boolean mIsLocationRequested;
    /**
     * The address and coordinates of the last map pick; the coordinates are sent only while the
     * location text still equals this address.
     */
    private String mPickedAddress;
    private Double mLatitude;
    private Double mLongitude;

    public ReportPresenter(INavigationHandler navigationHandler, IReportActionListener reportActionListener) {
        super(navigationHandler);
        mReportActionListener = reportActionListener;
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        Context context = getContext();
        if (context != null) {
            MVPInjector.inject(context, this);
            // Only an empty number is filled in, so a restored or typed number is not overwritten
            // by the stored one.
            if (TextUtils.isEmpty(mPhoneNumber.get())) {
                mPhoneNumber.set(SettingsTrafficHelper.getPhoneNumber(context));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every use of the listener checks for null, so nothing calls the view after destruction.
        mReportActionListener = null;
    }

    // ------------------------- form -------------------------

    public void onItemTypeClicked(ReportItemType type) {
        // Clicking the selected type clears it, another type replaces it: with RADAR selected,
        // RADAR gives null and JAM gives JAM.
        mSelectedItemType.set(isSelected(mSelectedItemType.get(), type) ? null : new ReportItemTypeWrapper(type));
        hideUserInfo();
    }

    public void onItemDirectionClicked(ReportItemType direction) {
        mSelectedItemDirection.set(isSelected(mSelectedItemDirection.get(), direction) ? null : new ReportItemTypeWrapper(direction));
        hideUserInfo();
    }

    public void onItemLocationClicked(ReportItemType location) {
        track(TrackingEventType.TRAFFIC_REPORT_LOCATION_CALL);
        // Set before the check, so that if the permission has to be asked first, the check after
        // the answer still opens the picker.
        mIsLocationRequested = true;
        checkLocationPermission();
    }

    public void onContactClicked() {
        track(TrackingEventType.TRAFFIC_REPORT_CONTACT_CALL);
    }

    public void onDescriptionClicked() {
        track(TrackingEventType.TRAFFIC_REPORT_DESCRIPTION_CALL);
    }

    /**
     * A typed location has no coordinates: they are kept only while the text is the picked address.
     */
    public void onReportLocationChanged(CharSequence text, int start, int before, int count) {
        // An edit that makes the text differ from the picked address drops the coordinates, so a
        // typed location is sent without latitude and longitude.
        if (mPickedAddress != null && !TextUtils.equals(mPickedAddress, text)) {
            mPickedAddress = null;
            mLatitude = null;
            mLongitude = null;
        }
        // The banner is hidden only when the text really differs from the bound value.
        if (!TextUtils.equals(mLocation.get(), text)) {
            hideUserInfo();
        }
    }

    /**
     * The location picked on the map.
     */
    public void onReportLocationSet(String address, double latitude, double longitude) {
        // Assigned before mLocation.set, so that if the text change callback fires for this text
        // it matches mPickedAddress and the new coordinates stay.
        mPickedAddress = address;
        mLatitude = latitude;
        mLongitude = longitude;
        mLocation.set(address);
        mIsLocationLoading.set(false);
        hideUserInfo();
    }

    // ------------------------- location -------------------------

    /**
     * Asks for the permission when it is missing. With the permission, a pending location request
     * opens the location picker, or the settings dialog when location services are off.
     */
    public void checkLocationPermission() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Without the permission, only a waiting user request asks for it; any other check does
        // nothing.
        if (!LocationUtils.isLocationPermissionGranted(context)) {
            if (mIsLocationRequested) {
                requestLocationPermission(context);
            }
            return;
        }
        if (!mIsLocationRequested) {
            return;
        }
        // An empty provider means location services are off: the request stays waiting and the
        // dialog is shown, so a later check can carry it on.
        if (TextUtils.isEmpty(LocationUtils.getActiveLocationProvider(context))) {
            mIsLocationLoading.set(true);
            if (mReportActionListener != null) {
                mReportActionListener.showAlertDialog(true);
            }
            return;
        }
        // Cleared before the listener is told, so a repeated check does not open the picker twice.
        mIsLocationRequested = false;
        mIsLocationLoading.set(true);
        if (mReportActionListener != null) {
            mReportActionListener.onGetOwnLocationClicked();
        }
    }

    @Override
    public void setLocalisationLoading(boolean loading) {
        mIsLocationLoading.set(loading);
        // When loading ends, a waiting request is dropped too.
        if (!loading) {
            mIsLocationRequested = false;
        }
    }

    private void requestLocationPermission(Context context) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        // through the fragment, so that its onRequestPermissionsResult gets the answer
        if (mReportActionListener instanceof Fragment && ((Fragment) mReportActionListener).isAdded()) {
            ((Fragment) mReportActionListener).requestPermissions(permissions, PropertiesModel.REQUEST_LOCATION);
        } else if (context instanceof Activity) {
            // Used when the listener is not an added fragment; if the context is no Activity
            // either, no request is made.
            ActivityCompat.requestPermissions((Activity) context, permissions, PropertiesModel.REQUEST_LOCATION);
        }
    }

    // ------------------------- send -------------------------

    public void onSendClicked() {
        Context context = getContext();
        // Taps during a send are ignored, so only one report is sent at a time.
        if (context == null || mIsLoading.get()) {
            return;
        }
        if (!isFormComplete()) {
            showUserInfo(false, context.getString(R.string.tab_report_send_error));
            return;
        }
        // The values are copied before the background task, so edits made while sending don't
        // change the report; isFormComplete has made sure the wrappers and their values are not
        // null.
        final String type = mSelectedItemType.get().value.name();
        final String direction = mSelectedItemDirection.get().value.name();
        final String location = mLocation.get();
        final Double latitude = mLatitude;
        final Double longitude = mLongitude;
        final String phoneNumber = mPhoneNumber.get();
        final String description = mUserReportDescription.get();
        // The phone number is saved before sending, whatever the outcome.
        SettingsTrafficHelper.setPhoneNumber(context, phoneNumber);

        mIsLoading.set(true);
        showUserInfo(true, context.getString(R.string.tab_report_sending));
        doInBackground(SEND_LOADER_ID, () -> mDataModule.getTrafficLogic()
                .sendUserReport(type, direction, location, latitude, longitude, phoneNumber, description))
                .addOnSuccess(this::onReportSent)
                .addOnError(this::onReportError)
                .execute();
    }

    private void onReportSent(IUserReportResult result) {
        mIsLoading.set(false);
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A null or unsuccessful result shows the error text and keeps the form; success clears it
        // but keeps the phone number.
        if (result != null && result.isSuccess()) {
            showUserInfo(true, context.getString(R.string.tab_report_send_successful));
            clearForm();
        } else {
            showUserInfo(false, context.getString(R.string.tab_report_send_error));
        }
    }

    private void onReportError(Exception e) {
        // Loading is reset before the context check, so the form unlocks even without a context.
        mIsLoading.set(false);
        Context context = getContext();
        if (context != null) {
            showUserInfo(false, context.getString(R.string.tab_report_send_error));
        }
    }

    private boolean isFormComplete() {
        String phoneNumber = mPhoneNumber.get();
        return mSelectedItemType.get() != null && mSelectedItemType.get().value != null
                && mSelectedItemDirection.get() != null && mSelectedItemDirection.get().value != null
                && !TextUtils.isEmpty(mLocation.get())
                && phoneNumber != null && phoneNumber.length() >= MIN_PHONE_NUMBER_LENGTH;
    }

    private void clearForm() {
        mSelectedItemType.set(null);
        mSelectedItemDirection.set(null);
        mLocation.set("");
        mUserReportDescription.set("");
        mPickedAddress = null;
        mLatitude = null;
        mLongitude = null;
    }

    private void showUserInfo(boolean successful, String text) {
        mIsSendingSuccessful.set(successful);
        mReportSendingText.set(text);
        mIsUserInfoVisible.set(true);
    }

    private void hideUserInfo() {
        // While sending, the banner stays so the sending text remains visible.
        if (!mIsLoading.get()) {
            mIsUserInfoVisible.set(false);
        }
    }

    private static boolean isSelected(ReportItemTypeWrapper selected, ReportItemType type) {
        // A null wrapper counts as not selected.
        return selected != null && selected.value == type;
    }

    private void track(TrackingEventType eventType) {
        if (mTrackingModule != null) {
            // Tracked without tracking info.
            mTrackingModule.trackAction(null, eventType);
        }
    }
}
