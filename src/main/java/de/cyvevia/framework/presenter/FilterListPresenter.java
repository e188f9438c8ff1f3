/*
 * Drives the traffic filter screen, which has one row per filter type and a list of street report
 * rows. The enabled filter types are read from settings into two parallel sets: mTypes holds the
 * request codes and mSelectedFilters holds the enum names. The street report is then loaded in the
 * background. Each result rebuilds mItemsStreet from the three report categories and filters every
 * street against the selected filters. Type toggles arrive through the IFilterStateChanged
 * callbacks and trigger a fresh load. Observable flags switch between the progress bar, an info
 * message, a server error and a no-connection error.
 */
package de.cyvevia.framework.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.util.ObservableString;
import de.renvivex.mvplib.view.MVPObservableArrayList;
import de.cyvevia.framework.enums.FilterItems;
import de.cyvevia.framework.models.traffic.IStreet;
import de.cyvevia.framework.models.traffic.IStreetReport;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.persistence.SettingsTrafficHelper;
import de.cyvevia.framework.presenter.events.IFilterStateChanged;
import de.cyvevia.framework.presenter.utils.ItemStreetFilterComparator;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.util.INavigationHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class FilterListPresenter extends BaseFragmentPresenter implements IFilterStateChanged {
    public ObservableArrayList<ItemTypeFilterPresenter> mItemsType = new MVPObservableArrayList<>();
    public ObservableArrayList<ItemStreetFilterPresenter> mItemsStreet = new MVPObservableArrayList<>();

    public ObservableBoolean mIsUserInfoVisible = new ObservableBoolean(false);
    public ObservableBoolean mIsProgressBarVisible = new ObservableBoolean(false);
    public ObservableBoolean mIsServerError = new ObservableBoolean(false);
    public ObservableBoolean mHasNoConnectionError = new ObservableBoolean(false);
    public ObservableString mIsUserInfo = new ObservableString("");

    private boolean mIsConnected;

    @MVPInject
    private IDataModule mDataModule;

    /**
     * Fixed request parameters, passed unchanged to every getStreetReport call.
     */
    private static final String BOUND_BOX = "";
    private static final String MAX_STREET_TYPE = "B";
    private static final Integer MINIMAL_PRIORITY = 0;
    private static final int TRAFFIC_LOADER_ID = 0;

    /**
     * mTypes holds codes from FilterItems.getFilterType for the request, while mSelectedFilters
     * holds FilterItems names for matching streets and street items.
     */
    private Set<String> mTypes = new HashSet<>();
    private Set<String> mSelectedFilters = new HashSet<>();



    public FilterListPresenter(INavigationHandler navigationHandler) {
        super(navigationHandler);

    }

    /**
     * Injection has to come first because loadTrafficData reads mDataModule. networkState sets
     * mIsConnected, which onRequestError uses to pick which error flag to raise.
     */
    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        Context context = getContext();
        if (context != null) {
            MVPInjector.inject(getContext(), this);
            loadTrafficDataInitial();
            networkState();
            getFilterTypes(context);
        }
    }

    private void getFilterTypes(Context context) {
        // Rows are added only while the list is shorter than the enum, so creating the presenter
        // again does not duplicate a full set of rows.
        if(context != null && mItemsType.size() < FilterItems.values().length) {
            for(int i = 0; i < FilterItems.values().length; i++){
                mItemsType.add(new ItemTypeFilterPresenter(context, FilterItems.values()[i]));
            }
        }

    }

    /**
     * Re-reads the enabled types from settings and either shows the progress bar or shows the "no
     * filter chosen" message. A request is sent only if at least one type is enabled, and it
     * cleans the street items before rebuilding.
     */
    private void loadTrafficDataInitial() {
        mIsUserInfoVisible.set(false);
        setTypes(getContext());
        showProgressbar(getContext());
        if (!mTypes.isEmpty()) {
            loadTrafficData(true);
        }
    }

    /**
     * With types selected, the info flag set here is hidden again by loadTrafficData. With none,
     * the street items are cleaned and the message stays visible.
     */
    private void showProgressbar(Context context) {
        mIsUserInfoVisible.set(true);
        if (mTypes.size() != 0) {
            mIsProgressBarVisible.set(true);
        } else {
            cleanItemStreets();
            mIsUserInfo.set(context.getString(R.string.tab_filter_no_filter_chosen));
        }
    }

    /**
     * Adds one type code and reloads with cleanItems false, so no street settings are changed. The
     * street list is still cleared when the result arrives.
     */
    private void loadAdditionType(String type) {
        mIsUserInfoVisible.set(false);
        if(getContext() != null) {
            mTypes.add(type);
            showProgressbar(getContext());
            loadTrafficData(false);
        }
    }


    private void loadTrafficData(boolean cleanItems) {
        mIsUserInfoVisible.set(false);

        // The lambda copies mTypes into a new list when it runs. Success and error are handled by
        // the two callbacks below.
        doInBackground(TRAFFIC_LOADER_ID,
                () -> mDataModule.getTrafficLogic().getStreetReport(new ArrayList<>(mTypes), BOUND_BOX, MINIMAL_PRIORITY, MAX_STREET_TYPE))
                .addOnSuccess(streetReports -> onStreetReportLoaded(streetReports, cleanItems ))
                .addOnError(exception -> onRequestError(exception))
                .execute();
    }

    /**
     * cleanItems only decides whether street settings are disabled through cleanItemStreets; the
     * clear after the flag resets happens on every result.
     */
    private void onStreetReportLoaded(IStreetReport streetReport, boolean cleanItems) {
        if (cleanItems){
            cleanItemStreets();
        }

        mIsUserInfoVisible.set(false);
        mIsProgressBarVisible.set(false);
        mIsServerError.set(false);
        mHasNoConnectionError.set(false);

       mItemsStreet.clear();

        // The three categories are TBL, TBS and TST. Only TST passes true as the second argument,
        // which shouldAddStreetToList uses for streets without a subtype.
        if (streetReport != null) {
            addStreets(streetReport.getData().getTBL(), false, String.valueOf(FilterItems.RADAR ));
            addStreets(streetReport.getData().getTBS(), false, String.valueOf(FilterItems.ROAD_WORK));
            addStreets(streetReport.getData().getTST(), true, String.valueOf(FilterItems.DISORDER));
        }

        // requireNonNull throws if the presenter has lost its context by the time the result
        // arrives.
        if (mItemsStreet.isEmpty()) {
            mIsUserInfoVisible.set(true);
            mIsUserInfo.set(Objects.requireNonNull(getContext()).getString(R.string.no_reports));
        }
        // List.sort is only available from API 24, so on older devices the rows stay in the order
        // they were added.
        if (Build.VERSION.SDK_INT >= 24) {
            mItemsStreet.sort(new ItemStreetFilterComparator());
        }
    }


    /**
     * Walks getMsgCount messages per street. For a DISORDER street with a subtype, the first pass
     * creates one JAM row and skips getTrafficJam() messages, and isAdded keeps that branch to a
     * single pass even when the jam count is 0. Example: 5 messages with 3 jams gives one JAM row
     * (i becomes 3), then two DISORDER rows (i becomes 4, then 5). A row that equals an existing
     * one is not added; instead iconType is appended to the existing row's mTypeFilter.
     */
    private void addStreets(List<? extends IStreet> streetList,boolean isTBSSelected, String iconType) {
        for (IStreet street : streetList) {

            int i = 0;
            boolean isAdded = false;
            while (i < street.getMsgCount()) {
                ItemStreetFilterPresenter streetItem;
                if (shouldAddStreetToList(street, isTBSSelected)) {
                    if (TextUtils.equals(iconType, String.valueOf(FilterItems.DISORDER)) && street.getSubtype() != null &&
                            !isAdded) {
                        streetItem = new ItemStreetFilterPresenter(getContext(), street, String.valueOf(FilterItems.JAM));
                        i += street.getSubtype().getTrafficJam();
                        isAdded = true;
                    } else {
                        streetItem = new ItemStreetFilterPresenter(getContext(), street, iconType);
                        i++;
                    }

                    if (!mItemsStreet.contains(streetItem)) {
                        mItemsStreet.add(streetItem);
                    } else{
                        mItemsStreet.get(mItemsStreet.indexOf(streetItem)).mTypeFilter.add(iconType);
                    }
                } else
                    i++;
            }
        }
    }






    /**
     * Only enum values that are enabled in settings and have a non-null filter type are added, and
     * both sets are filled together. Existing entries are kept, and duplicates are ignored by the
     * sets.
     */
    private void setTypes(Context context) {
        for (FilterItems itemType : FilterItems.values()) {
            if (SettingsTrafficHelper.isItemTypeEnabled(context, itemType)) {
                String type = FilterItems.getFilterType(itemType);
                if (type != null) {
                    mSelectedFilters.add(itemType.name());
                    mTypes.add(type);
                }
            }
        }
    }

    /**
     * Uses the connection state from the last networkState call to pick between the no-connection
     * flag and the server-error flag.
     */
    private void onRequestError(Exception e) {
        if (!mIsConnected) {
            mHasNoConnectionError.set(true);
        } else {
            mIsServerError.set(true);
        }
        mIsProgressBarVisible.set(false);
    }


    /**
     * A network that is connected or connecting counts as connected. When offline, a toast is
     * shown if the cache directory exists; otherwise the no-connection flag is set.
     */
    private void networkState() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Objects.requireNonNull(getContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            mIsConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
            if (!mIsConnected) {
                if (getContext().getCacheDir() != null) {
                    Toast.makeText(getContext(), R.string.error_no_internet_connection, Toast.LENGTH_LONG).show();
                } else {
                    mHasNoConnectionError.set(true);
                }
            }
        }
    }

    /**
     * The enum name is added before the check, so loadAdditionType runs and adds the type code to
     * mTypes before reloading.
     */
    @Override
    public void onFilterNewTypeSet(FilterItems filterItems) {
        String type = FilterItems.getFilterType(filterItems);
        mSelectedFilters.add(filterItems.name());

        if(mSelectedFilters.contains(filterItems.name())){
            loadAdditionType(type);
        }
    }



    /**
     * setTypes re-reads settings during the reload, so the removed type stays out only if its
     * setting is already disabled.
     */
    @Override
    public void onTypeRemoved(FilterItems filterItems) {
        mTypes.remove(FilterItems.getFilterType(filterItems));
        mSelectedFilters.remove(filterItems.name());
        loadTrafficDataInitial();
    }

    /**
     * Returns false in only two cases: the street has a subtype, JAM is not selected and every
     * message is a jam; or the street has no subtype, DISORDER is not selected and the flag is
     * true. Example: 4 messages with 4 jams and JAM deselected gives false; 4 messages with 3 jams
     * gives true.
     */
    private boolean shouldAddStreetToList(IStreet street, boolean isTbsIconSelected) {
        if (street.getSubtype()!= null && mSelectedFilters.contains(FilterItems.JAM.name())) {
            return true;
        }
        if (street.getSubtype() != null &&
                !mSelectedFilters.contains(FilterItems.JAM.name()) &&
                street.getMsgCount().equals(street.getSubtype().getTrafficJam())) {
            return false;
        }
        if (street.getSubtype() == null &&
                !mSelectedFilters.contains(FilterItems.DISORDER.name()) && isTbsIconSelected) {
            return false;
        }
        if (street.getSubtype() == null && mSelectedFilters.contains(FilterItems.DISORDER.name())) {
            return true;
        }
        return true;
    }

    /**
     * Any row whose type filters share nothing with the selected filters has its street setting
     * disabled before the list is emptied.
     */
    private void cleanItemStreets() {
        for (ItemStreetFilterPresenter itemStreet: mItemsStreet) {
            if(!checkIfContainReportType(itemStreet)){
                SettingsTrafficHelper.setItemStreetEnabled(Objects.requireNonNull(getContext()), Objects.requireNonNull(itemStreet.mStreetType.get()), false);
            }
        }
        mItemsStreet.clear();
    }

    /**
     * Returns true as soon as one entry of mTypeFilter matches an enum name in mSelectedFilters.
     * An empty mTypeFilter gives false.
     */
    private boolean checkIfContainReportType(ItemStreetFilterPresenter streetItem) {
        boolean isItemStreetTypeNeedToBeCleaned = false;
       for(String type: streetItem.mTypeFilter){
           if (mSelectedFilters.contains(type)){
               isItemStreetTypeNeedToBeCleaned = true;
               break;
           }
       }
       return isItemStreetTypeNeedToBeCleaned;
    }
}
