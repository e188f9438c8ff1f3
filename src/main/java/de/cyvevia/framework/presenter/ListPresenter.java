/*
 * Loads traffic reports for the filter types enabled in settings and turns each point report into
 * an ItemListPresenter. It keeps two observable lists: every loaded item, and the subset matching
 * the search text. On creation it injects modules, checks connectivity once, reads stored street
 * filters and runs the report request in the background. The result is filtered, searched again
 * with the fragment's current query and, once a user location is known, annotated with distances
 * and sorted. Search text changes rerun the match on background snapshots of both lists.
 */
package de.cyvevia.framework.presenter;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.enums.FilterItems;
import de.cyvevia.framework.models.traffic.IFeatures;
import de.cyvevia.framework.models.traffic.IGeometries;
import de.cyvevia.framework.models.traffic.IPoint;
import de.cyvevia.framework.models.traffic.ITrafficReport;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.persistence.SettingsTrafficHelper;
import de.cyvevia.framework.presenter.events.IDetailEvent;
import de.cyvevia.framework.presenter.events.IDistanceLocation;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.ui.fragment.DetailInfoFragment;
import de.cyvevia.framework.util.INavigationHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ListPresenter extends BaseFragmentPresenter implements IDetailEvent, IDistanceLocation {

    // ****************************************
    // Classes
    // ****************************************
    private class InjectionDelegate {
        /**
         * The tracking module lives in this delegate and is filled by its own inject call.
         * onItemDetailClickSet uses it.
         */
        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(Context context) {
            MVPInjector.inject(context, this);
        }
    }

    /**
     * Implemented by the host. getSearchViewQuery must return non-null text, since dataLoaded
     * lowercases it. onListSorted runs after each distance sort.
     */
    public interface FragmentCallbacks {
        String getSearchViewQuery();

        void onListSorted();
    }

    // ****************************************
    // Member variables
    // ****************************************
    public ObservableArrayList<ItemListPresenter> mItemFilteredList = new ObservableArrayList<>();
    /**
     * Holds every item built from the last report. mItemFilteredList above is the searched subset,
     * and it is the only list that gets distances and sorting.
     */
    public ObservableArrayList<ItemListPresenter> mItemList = new ObservableArrayList<>();

    public ObservableBoolean mIsUserInfoVisible = new ObservableBoolean(false);
    public ObservableBoolean mIsProgressBarVisible = new ObservableBoolean(false);
    public ObservableBoolean mIsServerError = new ObservableBoolean(false);
    public ObservableBoolean mHasNoConnectionError = new ObservableBoolean(false);

    public ObservableString mUserInfo = new ObservableString("");

    @MVPInject
    private IDataModule mDataModule;
    /**
     * Holds every enum enabled at load time. filterFeatures reads it to decide which TST reports
     * pass.
     */
    private ArrayList<FilterItems> mSelectedFilters = new ArrayList<>();
    /**
     * Assigned only when a context exists. getTrafficReport calls isEmpty on it, so it must be set
     * before a request runs.
     */
    private List<String> mStreetNames;
    /**
     * Captured once in networkState. onRequestError uses it to pick the connection error flag or
     * the server error flag.
     */
    private boolean mIsConnected;
    private InjectionDelegate mInjectionDelegate = new InjectionDelegate();
    private FragmentCallbacks mFragmentCallbacks;
    /**
     * Null until onUserLocationSet gets both coordinates; until then no distances are computed.
     */
    private Location locationUser;

    @MVPIncludeToState
    public String mQuery = "";
    /**
     * Both submit and every text change start a search with trimmed text. Returning false leaves
     * SearchView's default handling in place.
     */
    public SearchView.OnQueryTextListener mOnQueryTextListener = getQueryTextListener();

    // ****************************************
    // Generic methods
    // ****************************************
    public ListPresenter(INavigationHandler navigationHandler, FragmentCallbacks fragmentCallbacks) {
        super(navigationHandler);
        mFragmentCallbacks = fragmentCallbacks;
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        if (getContext() != null) {
            MVPInjector.inject(getContext(), this);
            networkState();
            mInjectionDelegate.inject(getContext());
            // Street filters are read before loadTrafficData, whose request depends on them.
            // Without a context neither step happens and nothing is loaded.
            mStreetNames = SettingsTrafficHelper.getStreetsFilter(getContext());
        }
        loadTrafficData();
    }

    private void loadTrafficData() {
        if (getContext() != null) {
            ArrayList<String> type = new ArrayList<>();
            // Every enabled enum is recorded in mSelectedFilters. Only non-null filter type
            // strings not yet present go into the request list.
            for (FilterItems itemEnum : FilterItems.values()) {
                if (SettingsTrafficHelper.isItemTypeEnabled(getContext(), itemEnum)) {
                    addFilteredItemsType(itemEnum, type);
                }
            }
            setUserInfoAndProgress(getContext(), type);
            getData(type);
        }
    }

    private void addFilteredItemsType(FilterItems filterItems, ArrayList<String> type) {
        mSelectedFilters.add(filterItems);
        String filterType = FilterItems.getFilterType(filterItems);
        if (filterType != null && !type.contains(filterType)) {
            type.add(filterType);
        }
    }

    private void setUserInfoAndProgress(Context context, ArrayList<String> type) {
        // With no enabled type, the no-filter message is shown and no request is made.
        if (!type.isEmpty()) {
            mIsProgressBarVisible.set(true);
            mIsUserInfoVisible.set(true);
            getData(type);
        } else {
            mIsUserInfoVisible.set(true);
            mUserInfo.set(context.getString(R.string.tab_filter_no_filter_chosen));
        }
    }

    private void getData(ArrayList<String> type) {
        if (!type.isEmpty()) {
            // The report request runs off the calling thread. Success goes to dataLoaded and any
            // exception goes to onRequestError.
            doInBackground(0, () -> getTrafficReport(type))
                    .addOnSuccess(this::dataLoaded)
                    .addOnError(this::onRequestError)
                    .execute();
        }
    }

    private ITrafficReport getTrafficReport(ArrayList<String> type) {
        // Stored street names select the street-filtered report overload. Otherwise the overload
        // with empty-string and zero arguments supplies the result.
        if (!mStreetNames.isEmpty()) {
            mDataModule.getTrafficLogic().getTrafficReport(type, "", 0, "", "", 0);
            return mDataModule.getTrafficLogic().getTrafficReport(type, mStreetNames);
        }
        return mDataModule.getTrafficLogic().getTrafficReport(type, "", 0, "", "", 0);
    }

    private void dataLoaded(ITrafficReport result) {
        // Both lists are rebuilt from scratch. A null result leaves them empty and ends in the
        // no-reports message.
        mItemList.clear();
        mItemFilteredList.clear();
        if (result != null) {
            for (IFeatures feature : result.getFeatures()) {
                for (IGeometries geometry : feature.getGeometry().getGeometries()) {
                    if (getListOfReports(geometry, feature) != null) {
                        mItemList.add(getListOfReports(geometry, feature));
                    }
                }
            }
        }
        mIsProgressBarVisible.set(false);
        // The full list is copied in and then narrowed by the query currently in the search view,
        // so text typed before the load finished still applies.
        mItemFilteredList.addAll(mItemList);
        mQuery = mFragmentCallbacks.getSearchViewQuery();
        searchCompleted(searchItems(mQuery));
        if (mItemFilteredList.isEmpty()) {
            showNoReportsInfo();
        } else {
            mIsUserInfoVisible.set(false);
            getLocationTrafficReport();
        }
    }

    private void showNoReportsInfo() {
        mIsUserInfoVisible.set(true);
        if (getContext() != null) {
            mUserInfo.set(getContext().getString(R.string.no_reports));
        }
    }

    /**
     * Only geometries of type "Point" yield an item, and only for their first coordinate when the
     * feature passes filterFeatures. For example, a point geometry with three coordinates gives
     * one item at the first; anything else gives null.
     */
    private ItemListPresenter getListOfReports(IGeometries geometry, IFeatures feature) {
        if (getContext() != null && geometry.getType().equals("Point")) {
            for (IPoint coordinate : geometry.getCoordinates()) {
                if (filterFeatures(feature)) {
                    return new ItemListPresenter(getContext(), feature, coordinate);
                }
            }
        }
        return null;
    }

    private void onRequestError(Exception e) {
        // The flag reflects connectivity as checked at creation, not at the time of the failure.
        if (!mIsConnected) {
            mHasNoConnectionError.set(true);
        } else {
            mIsServerError.set(true);
        }
        mIsProgressBarVisible.set(false);
    }

    private void networkState() {
        ConnectivityManager cm = (ConnectivityManager)
                Objects.requireNonNull(getContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            mIsConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (!mIsConnected) {
                Toast.makeText(getContext(), R.string.error_no_internet_connection, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whose type is not "TST" always pass. For TST reports with only JAM selected, any
     * non-null subtype passes and a null one is dropped. With only DISORDER selected, all pass
     * except subtype "trafficJam". With both or neither selected, all pass.
     */
    private boolean filterFeatures(IFeatures feature) {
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

    @Override
    public void onItemDetailClickSet(String type, String messageLong, String messageShort, Double latitudeTrafficMessage, Double longitudeTrafficMessage) {
        // The detail view is tracked before navigating to it with the report's texts and
        // coordinates.
        mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.TRAFFIC_DETAIL_INFO);
        navigateTo(DetailInfoFragment.getInstance(type, messageLong, messageShort, latitudeTrafficMessage, longitudeTrafficMessage));
    }

    @Override
    public void onUserLocationSet(Double latitude, Double longitude) {
        // A missing coordinate only hides the waiting indicators, so items stop waiting for a
        // distance.
        if (latitude != null && longitude != null) {
            locationUser = new Location("");
            locationUser.setLatitude(latitude);
            locationUser.setLongitude(longitude);
            getLocationTrafficReport();
        } else {
            for (ItemListPresenter item : mItemFilteredList) {
                item.mUserWaitingVisible.set(false);
            }
        }
    }

    private void getLocationTrafficReport() {
        // One Location is reused for every item. computeDistance reads it before the next item
        // overwrites it.
        Location locationTraffic = new Location("");
        // Runs only with a known user location and a non-empty filtered list. Sorting follows
        // ItemListPresenter's own ordering, and the fragment is told afterwards.
        if (locationUser != null && mItemFilteredList.size() > 0) {
            for (ItemListPresenter itemListPresenter : mItemFilteredList) {
                locationTraffic.setLatitude(itemListPresenter.mLatitudeTrafficMessage);
                locationTraffic.setLongitude(itemListPresenter.mLongitudeTrafficMessage);
                computeDistance(locationUser, locationTraffic, itemListPresenter);
            }
            Collections.sort(mItemFilteredList);
            mFragmentCallbacks.onListSorted();
        }
    }

    private void computeDistance(Location locationUser, Location locationTraffic, ItemListPresenter itemListPresenter) {
        // Location.distanceTo gives meters, so dividing by 1000 gives kilometers. For example,
        // 1500 m becomes 1.5 and is shown as "1.50", using the default locale's decimal mark,
        // between the distance and km strings.
        double result = locationUser.distanceTo(locationTraffic) / 1000;
        itemListPresenter.mDistance = result;
        itemListPresenter.mImageDescription.set(String.valueOf(
                Objects.requireNonNull(getContext()).getResources()
                        .getString(R.string.tab_list_distance) + " " + String.format(
                        Locale.getDefault(), "%.2f", result) +
                        " " + getContext().getResources().getString(R.string.tab_list_km)));
        itemListPresenter.mUserWaitingVisible.set(false);
    }

    private SearchView.OnQueryTextListener getQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchItemsOnAnotherThread(query.trim());
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchItemsOnAnotherThread(newText.trim());
                return false;
            }
        };
    }

    private void searchItemsOnAnotherThread(String query) {
        this.mQuery = query;
        // The task gets copies taken on the calling thread, so later changes to the observable
        // lists do not affect the running search. searchCompleted then replaces the filtered list.
        ArrayList<ItemListPresenter> filteredList = new ArrayList<>(mItemFilteredList);
        ArrayList<ItemListPresenter> itemList = new ArrayList<>(mItemList);
        doInBackground(0, () -> searchItems(query, filteredList, itemList))
                .addOnSuccess(this::searchCompleted)
                .addOnError(this::onRequestError)
                .execute();
    }

    /**
     * Replaces the visible list with the search result, then recomputes distances and re-sorts,
     * because newly matching items were appended at the end.
     */
    private void searchCompleted(ArrayList<ItemListPresenter> arrayList) {
        mItemFilteredList.clear();
        mItemFilteredList.addAll(arrayList);
        mIsProgressBarVisible.set(false);
        getLocationTrafficReport();
        if (mItemFilteredList.isEmpty()) {
            showNoReportsInfo();
        } else {
            mIsUserInfoVisible.set(false);
        }
    }

    private ArrayList<ItemListPresenter> searchItems(String query) {
        // Uses a copy of the filtered list but mItemList itself, and runs on the calling thread.
        return searchItems(query, new ArrayList<>(mItemFilteredList), mItemList);
    }

    /**
     * Updates the filtered list step by step instead of rebuilding it. Items of itemList that
     * match and are absent are appended, and items that no longer match are removed. For example,
     * with filtered [X], X "Stau A9" and Y "Baustelle", the query "a9" keeps [X]. An empty query
     * then appends Y, since every non-empty message contains "". Matching ignores case because
     * both sides are lowercased.
     */
    private ArrayList<ItemListPresenter> searchItems(String query, ArrayList<ItemListPresenter> filteredList,
                                                     List<ItemListPresenter> itemList) {
        mIsProgressBarVisible.set(true);
        ArrayList<ItemListPresenter> removeList = filteredList;
        query = query.toLowerCase();
        for (ItemListPresenter item : itemList) {
            if (isAddItem(item, query, removeList, item.mMessageTwo)) {
                removeList.add(item);
            } else if (isRemoveFilteredItem(item, query, removeList, item.mMessageTwo)) {
                removeList.remove(item);
            }
        }
        return removeList;
    }

    /**
     * An item matches when mMessage or the second message is non-empty and contains the query. It
     * is added only if it is not yet in the list.
     */
    private boolean isAddItem(ItemListPresenter item, String query,
                              ArrayList<ItemListPresenter> removeList, String propertyMessageTwo) {
        return
                ((item.mMessage != null && !item.mMessage.equals("") &&
                        item.mMessage.toLowerCase().contains(query)) ||
                        (propertyMessageTwo != null && !propertyMessageTwo.equals("") &&
                                propertyMessageTwo.toLowerCase().contains(query)))
                        && !removeList.contains(item);
    }

    /**
     * This is the exact negation of the match in isAddItem, applied only to items already in the
     * list, so an item is never both added and removed.
     */
    private boolean isRemoveFilteredItem(ItemListPresenter item, String query,
                                         ArrayList<ItemListPresenter> removeList, String propertyMessageTwo) {
        return ((item.mMessage == null || item.mMessage.equals("") ||
                !item.mMessage.toLowerCase().contains(query)) &&
                (propertyMessageTwo == null || propertyMessageTwo.equals("") ||
                        !propertyMessageTwo.toLowerCase().contains(query))) &&
                removeList.contains(item);
    }
}
