/*
 * Exposes the traffic tabs and the selected tab, which is saved with the presenter state. On
 * creation, if every traffic filter is disabled, all of them are enabled again, so the view never
 * starts with nothing to show.
 */
package de.cyvevia.framework.presenter;

import android.content.Context;

import androidx.databinding.ObservableField;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.cyvevia.framework.enums.FilterItems;
import de.cyvevia.framework.enums.TrafficTab;
import de.cyvevia.framework.persistence.SettingsTrafficHelper;
import de.cyvevia.framework.util.INavigationHandler;

public class TrafficTabPresenter extends BaseFragmentPresenter {

  public TrafficTabPresenter(INavigationHandler navigationHandler) {
    super(navigationHandler);
  }

  @MVPIncludeToState
  public final ObservableField<TrafficTab> mSelectedTab = new ObservableField<>();
  public final TrafficTab[] mTabs = TrafficTab.values();

  @Override
  public void onPresenterCreated(){
    super.onPresenterCreated();
    Context context = getContext();
    if(context != null){
      resetFiltersIfAllEmpty(context);
    }

  }
  /**
   * For example, with all FilterItems stored as disabled, each one is set to enabled; if even one
   * is enabled, nothing changes.
   */
  private void resetFiltersIfAllEmpty(Context context){
    boolean isAllFalse = true;
    for(FilterItems filter: FilterItems.values()){
      if(SettingsTrafficHelper.isItemTypeEnabled(context,filter)){
        isAllFalse = false;
      }
    }
    if(isAllFalse){
      for(FilterItems filter: FilterItems.values()){
        SettingsTrafficHelper.setItemTypeEnabled(context, filter, true);
      }
    }
  }
}
