/*
 * Loads traffic reports for the filter types enabled in settings and keeps the result as an
 * observable list of feature models, with flags for progress, info text and errors. On creation it
 * injects modules, checks connectivity, reads stored street filters and requests data in the
 * background, but only when some type is enabled and no features are loaded yet. The result is
 * converted to a TrafficModel, narrowed by the same TST subtype rule as ListPresenter, and
 * replaces the previous features. getFeature finds a feature by one of its exact point
 * coordinates.
 */
package de.cyvevia.framework.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.gms.maps.model.LatLng;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.enums.FilterItems;
import de.cyvevia.framework.model.FeatureModel;
import de.cyvevia.framework.model.GeometriesModel;
import de.cyvevia.framework.model.PointModel;
import de.cyvevia.framework.model.TrafficModel;
import de.cyvevia.framework.models.traffic.IFeatures;
import de.cyvevia.framework.models.traffic.ITrafficReport;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.persistence.SettingsTrafficHelper;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.util.INavigationHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapPresenter extends ALocalisationPresenter {
    private static final String TAG = MapPresenter.class.getSimpleName();
    public ObservableArrayList<FeatureModel> mFeatures = new ObservableArrayList<>();
    public ObservableField<LatLng> mCurrentPosition = new ObservableField<>();
    public ObservableString mIsUserInfo = new ObservableString("");
    public ObservableBoolean mProgressBarVisible = new ObservableBoolean(false);
    public ObservableBoolean mIsUserInfoVisible = new ObservableBoolean(false);
    public ObservableBoolean mIsServerError = new ObservableBoolean(false);
    public ObservableBoolean mHasNoConnectionError = new ObservableBoolean(false);
    /**
     * Holds the filter type strings sent with each request. addSelectedFilterTypes appends one per
     * enabled enum.
     */
    @MVPIncludeToState
    private ArrayList<String> mTypes = new ArrayList<>();
    private @MVPInject
    IDataModule mDataModule;
    /**
     * Enabled enums, consulted by filterFeatures.
     */
    private ArrayList<FilterItems> mSelectedFilters = new ArrayList<>();
    private boolean mIsConnected;
    private List<String> mStreetNames;

    public MapPresenter(INavigationHandler navigationHandler) {
        super(navigationHandler);
    }

    @Override
    public void onPresenterCreated() {
        if (getContext() != null) {
            MVPInjector.inject(getContext(), this);
            networkState();
        }
        // Read before loadData because getAllOrFilteredData calls isEmpty on it.
        mStreetNames = SettingsTrafficHelper.getStreetsFilter(getContext());
        loadData();
    }

    private void loadData() {
        if (getContext() != null) {
            for (FilterItems itemEnum : FilterItems.values()) {
                addSelectedFilterTypes(getContext(), itemEnum);
            }
            // A request starts only when some type is enabled and no features are held. With
            // features already loaded it just logs, and with no type it shows the no-filter
            // message.
            if (!mTypes.isEmpty() && (mFeatures == null || mFeatures.size() == 0)) {
                mIsUserInfoVisible.set(true);
                mProgressBarVisible.set(true);
                getData();
            } else if (!mTypes.isEmpty()) {
                Log.d(TAG, "loadData: Data already available!");
            } else {
                mIsUserInfo.set(getContext().getResources().getString(R.string.tab_filter_no_filter_chosen));
                mIsUserInfoVisible.set(true);
            }
        }
    }

    private void addSelectedFilterTypes(Context context, FilterItems itemEnum) {
        if (SettingsTrafficHelper.isItemTypeEnabled(context, itemEnum)) {
            // Each enabled enum appends its type string exactly as returned by getFilterType.
            String filterType = FilterItems.getFilterType(itemEnum);
            mSelectedFilters.add(itemEnum);
            this.mTypes.add(filterType);
        }
    }

    private void getData() {
        // Runs the request off the calling thread. Success goes to dataLoaded and any exception
        // goes to onRequestError.
        doInBackground(0, () -> getAllOrFilteredData())
                .addOnSuccess(this::dataLoaded)
                .addOnError(this::onRequestError)
                .execute();
    }

    private ITrafficReport getAllOrFilteredData() {
        // Without stored street names the general overload with empty-string and zero arguments is
        // used; otherwise the street-filtered one is used.
        if (mStreetNames.isEmpty()) {
            return mDataModule.getTrafficLogic().getTrafficReport(mTypes, "", 0, "", "", 0);
        } else {
            return mDataModule.getTrafficLogic().getTrafficReport(mTypes, mStreetNames);
        }
    }

    public FeatureModel getFeature(double latitude, double longitude) {
        // Doubles are compared with ==, so the arguments must be the exact values from these point
        // models. The first feature with a matching point is returned, or null if none matches.
        for (FeatureModel feature : Objects.requireNonNull(mFeatures)) {
            for (GeometriesModel geometriesModel : feature.getGeometry().getGeometries()) {
                for (PointModel pointModel : geometriesModel.getCoordinates()) {
                    if (pointModel.getLatitude() == latitude && pointModel.getLongitude() == longitude) {
                        return feature;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void setLocalisationLoading(boolean active) {
    }

    private boolean filterFeatures(IFeatures feature) {
        // Non-TST reports always pass. For TST reports, JAM alone keeps non-null subtypes,
        // DISORDER alone drops subtype "trafficJam", and both or neither keep all.
        return !feature.getProperties().getType().equals("TST")
                || mSelectedFilters.contains(FilterItems.JAM) && !mSelectedFilters.contains(FilterItems.DISORDER)
                && feature.getProperties().getSubType() != null && feature.getProperties().getSubType().equals("trafficJam")
                || !mSelectedFilters.contains(FilterItems.JAM) && mSelectedFilters.contains(FilterItems.DISORDER)
                && feature.getProperties().getSubType() == null
                || (!mSelectedFilters.contains(FilterItems.JAM) || mSelectedFilters.contains(FilterItems.DISORDER)
                || feature.getProperties().getSubType() != null)
                && (mSelectedFilters.contains(FilterItems.JAM) || !mSelectedFilters.contains(FilterItems.DISORDER)
                || feature.getProperties().getSubType() == null
                || !feature.getProperties().getSubType().equals("trafficJam"));
    }

    private void dataLoaded(ITrafficReport result) {
        // A null result hides progress and info but keeps the features already held.
        if (result == null) {
            mIsUserInfoVisible.set(false);
            mProgressBarVisible.set(false);
            return;
        }
        TrafficModel trafficModel = new TrafficModel(result);
        ArrayList<FeatureModel> featureModels = new ArrayList<>();
        for (FeatureModel feature : trafficModel.getFeatures()) {
            // FeatureModel is passed as IFeatures, so the same filter applies to the converted
            // models.
            if (filterFeatures(feature)) {
                featureModels.add(feature);
            }
        }
        // The list is cleared only after filtering finishes, so observers see one clear followed
        // by one bulk add.
        mFeatures.clear();
        mFeatures.addAll(featureModels);
        mIsUserInfoVisible.set(false);
        mProgressBarVisible.set(false);
    }

    private void networkState() {
        ConnectivityManager cm = (ConnectivityManager)
                Objects.requireNonNull(getContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            mIsConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (!mIsConnected) {
                // When offline with a cache directory, only a toast is shown. Without one, the
                // no-connection flag is set instead.
                if (getContext().getCacheDir() != null) {
                    Toast.makeText(getContext(), R.string.error_no_internet_connection, Toast.LENGTH_LONG).show();
                } else {
                    mHasNoConnectionError.set(true);
                }
            }
        }
    }

    private void onRequestError(Exception e) {
        // Uses connectivity as checked at creation to choose between the connection flag and the
        // server error flag.
        if (!mIsConnected) {
            mHasNoConnectionError.set(true);
        } else {
            mIsServerError.set(true);
        }
        mProgressBarVisible.set(false);
    }

}
