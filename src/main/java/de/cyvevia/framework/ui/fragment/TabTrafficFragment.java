/*
 * Top-level traffic screen that switches its content area between four tab fragments: map, list,
 * filter and report. Each tab fragment is created once and reused. The selected tab is kept in the
 * presenter's mSelectedTab so it survives view recreation. After the view is built, a delayed task
 * picks the starting tab, preferring the list tab over the map when a spoken-feedback
 * accessibility service is enabled. Each switch replaces the fragment in R.id.tabContent and sends
 * a tracking event through a tracking module held by an inner delegate. Back navigation first
 * defers to the parent's child back stack and then returns to the root tab.
 */
package de.cyvevia.framework.ui.fragment;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.enums.TrafficTab;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.presenter.BaseFragmentPresenter;
import de.cyvevia.framework.presenter.TrafficTabPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.traffic.databinding.FragmentTrafficTabBinding;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;

import java.util.List;
import java.util.Objects;

public class TabTrafficFragment extends ATopLevelFragment<TrafficTabPresenter> {


    /* members */
    private InjectionDelegate mInjectionDelegate = new InjectionDelegate();
    /**
     * The tab currently shown. It may be null until the first selection, and navigateBack treats
     * null like being on the root tab.
     */
    private TrafficTab mCurrentTrafficTab;
    private final Handler mHandler = new Handler();

    /* views */
    private FragmentTrafficTabBinding mBinding;
    public AccessibilityManager mAccessibilityManager;

    /* tab fragments */
    private ReportFragment mReportFragment = new ReportFragment();
    /**
     * These four fragment instances are created with this fragment and reused on every tab switch
     * rather than rebuilt.
     */
    private FilterListFragment mFilterListFragment = new FilterListFragment();
    private ListFragment mListFragment = new ListFragment();
    private MapFragment mMapFragment = new MapFragment();

    /* abstract-method-implementations */
    @Override
    protected int getContentContainerId() {
        return R.id.tabContent;
    }

    @Override
    public TrafficTabPresenter createPresenter() {
        return new TrafficTabPresenter(this);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final FragmentTrafficTabBinding binding = FragmentTrafficTabBinding.inflate(inflater);
        binding.setPresenter(mPresenter);
        binding.setTabClickListener(this::onTabClicked);

        // requireNonNull throws if the view is created while not attached to an activity. The list
        // of spoken-feedback services is read once here, and the delayed task below reuses it.
        mAccessibilityManager = (AccessibilityManager) Objects.requireNonNull(getActivity()).getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> enabledAccessibilityServiceList =
                mAccessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);

        // This must run before any tab switch, because getFragmentByTab calls the injected
        // tracking module.
        mInjectionDelegate.inject(getContext());

        //get currently saved tab selection
        mCurrentTrafficTab = mPresenter.mSelectedTab.get();

        //select the tab after a slight delay
        mHandler.postDelayed(() -> {

            /* without saved state select the map tab, or the list tab when a spoken feedback service is active */
            if (savedInstanceState == null) {

                // Example: with no spoken-feedback service and no stored tab, MAP is chosen. With
                // a screen reader enabled and no stored tab, LIST is chosen. A tab already stored
                // in the presenter takes priority in both cases.
                if (mAccessibilityManager == null || enabledAccessibilityServiceList.isEmpty()) {
                    if(mCurrentTrafficTab==null)
                        mCurrentTrafficTab = TrafficTab.MAP;
                    onTabClicked(mCurrentTrafficTab);
                }else{
                    if(mCurrentTrafficTab==null)
                        mCurrentTrafficTab = TrafficTab.LIST;
                    onTabClicked(mCurrentTrafficTab);
                }
            } else {
                // With saved state, no transaction is made; only the tab bar highlight is set from
                // the stored tab.
                binding.customTabBar.setSelectedTab(mCurrentTrafficTab);
            }
        }, 400);


        return binding.getRoot();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Removing all pending callbacks stops the delayed tab selection from running after the
        // view, and the binding it captured, are gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /* methods */
    private void onTabClicked(TrafficTab tab) {
        mCurrentTrafficTab = tab;
        /* set selected tab */
        mPresenter.mSelectedTab.set(tab);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(getContentContainerId(), getFragmentByTab(tab));
        // Once state is saved, commit would throw, so the transaction is left uncommitted.
        // mCurrentTrafficTab and the presenter are still updated above.
        if (!getChildFragmentManager().isStateSaved()) {
            transaction.commit();
        }
    }

    @Override
    public boolean canNavigateBack() {
        //use current tab instead of cached value as it would always take into account
        // the current navigated screen
        mCurrentTrafficTab = mPresenter.mSelectedTab.get();
        // Each of the four known tabs returns false. Only a null or other value falls through to
        // the parent's child-count check.
        if (mCurrentTrafficTab == TrafficTab.MAP) {
            return false;
        } else if (mCurrentTrafficTab == TrafficTab.LIST) {
            return false;
        } else if (mCurrentTrafficTab == TrafficTab.REPORT) {
            return false;
        } else if (mCurrentTrafficTab == TrafficTab.FILTER) {
            return false;
        } else {
            return super.canNavigateBack();
        }
    }

    @Override
    public boolean navigateBack() {
        // The root tab follows the same rule as the initial selection: LIST when a spoken-feedback
        // service is enabled, otherwise MAP. The service list is re-read on each call.
        TrafficTab rootTab = mAccessibilityManager != null && !mAccessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty() ? TrafficTab.LIST : TrafficTab.MAP;
        // The order of checks matters. A child back-stack pop wins first. Being on the root tab,
        // or on no tab, reports back as unhandled. Any other tab switches to the root tab.
        // Example: on FILTER with an empty stack and no screen reader, back switches to MAP and
        // returns true.
        if(super.navigateBack()){
            return true;
        }else if(mCurrentTrafficTab == rootTab || mCurrentTrafficTab == null){
            return false;
        }else{
            onTabClicked(rootTab);
            return true;
        }
    }

    /**
     * Returns the reused fragment for the tab and records a tracking event as a side effect, so
     * each call counts as one visit. A value outside the four cases returns the report fragment
     * without tracking.
     */
    private ALowLevelFragment<? extends BaseFragmentPresenter> getFragmentByTab(TrafficTab tab) {
        switch (tab) {
            case MAP:
                mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.TRAFFIC_MAP_CALL);
                return mMapFragment;
            case LIST:
                mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.TRAFFIC_LIST_CALL);
                return mListFragment;
            case FILTER:
                mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.TRAFFIC_FILTER_CALL);
                return mFilterListFragment;
            case REPORT:
                mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.TRAFFIC_REPORT_CALL);
                return mReportFragment;
            default:
                return mReportFragment;
        }
    }


    /* inner and anonymous classes */
    private class InjectionDelegate {
        /**
         * The tracking module is injected into this delegate instance by inject, which
         * onCreateView calls before any tab is shown.
         */
        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(final Context pContext) {
            // inject itself
            MVPInjector.inject(pContext, this);
        }
    }
}
