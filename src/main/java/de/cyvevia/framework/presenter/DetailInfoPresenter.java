/*
 * Presenter for the detail screen of one traffic report. The constructor stores the report type
 * code and the secondary message, and onPresenterCreated turns the type code into a localised
 * title. The map can be centred on the report's position, and the close action navigates back.
 */
package de.cyvevia.framework.presenter;

import android.content.Context;
import android.location.Geocoder;
import android.location.LocationManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.util.INavigationHandler;

public class DetailInfoPresenter extends BaseFragmentPresenter {

    public ObservableString mTrafficReport = new ObservableString("");
    public ObservableString mMessage = new ObservableString("");

    private String mType = "";
    private Context mContext;

    /**
     * Public fields filled in from outside; within this class only mMap is used, by
     * moveCameraToTrafficReportLocation.
     */
    public LocationManager mLocationManager;
    public GoogleMap mMap;
    public Geocoder mGeoCoder;


    public DetailInfoPresenter(Context context, String reportType, String messageTwo, INavigationHandler navigationHandler){
        super(navigationHandler);
        mType = reportType;
        mContext = context;
        mMessage.set(messageTwo);
    }

    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        setImageTrafficReport();
    }

    /**
     * Maps "trafficJam" to jam, "TBL" to radar, "TBS" to road work and "TST" to disorder. Any
     * other code leaves mTrafficReport at its initial empty string.
     */
    private void setImageTrafficReport() {
        if("trafficJam".equals(mType)) {
            mTrafficReport.set(mContext.getString(R.string.tab_filter_title_jam));
        } else if("TBL".equals(mType)) {
            mTrafficReport.set(mContext.getString(R.string.tab_filter_title_radar));
        } else if("TBS".equals(mType)) {
            mTrafficReport.set(mContext.getString(R.string.tab_filter_title_road_work));
        } else if("TST".equals(mType)) {
            mTrafficReport.set(mContext.getString(R.string.tab_filter_title_disorder));
        }
    }

    /**
     * mMap must be assigned before this call. The zoom is fixed at 15, and scroll gestures are
     * turned off so the view stays on the report.
     */
    public void moveCameraToTrafficReportLocation(LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(15).build();
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        mMap.getUiSettings().setScrollGesturesEnabled(false);
    }

    public void onCloseClicked() {
        navigateBack();
    }
}
