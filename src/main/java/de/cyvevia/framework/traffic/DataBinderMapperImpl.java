/*
 * Turns the inflated root view of one of this module's nine layouts into its matching binding
 * object, and maps layout tags and property ids back to layout ids and names. A layout resource id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number that selects the
 * switch case. The view's tag string must then match the expected layout tag before the binding is
 * built. Layouts this mapper does not know yield null, which leaves them to the mappers from
 * collectDependencies; the two nested lookup classes fill their static tables on first use.
 */
package de.cyvevia.framework.traffic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.traffic.databinding.ActivityPersonalLocationBindingImpl;
import de.cyvevia.framework.traffic.databinding.FragmentDetailInfoBindingImpl;
import de.cyvevia.framework.traffic.databinding.FragmentFilterListBindingImpl;
import de.cyvevia.framework.traffic.databinding.FragmentListBindingImpl;
import de.cyvevia.framework.traffic.databinding.FragmentMapBindingImpl;
import de.cyvevia.framework.traffic.databinding.FragmentReportBindingImpl;
import de.cyvevia.framework.traffic.databinding.FragmentTrafficTabBindingImpl;
import de.cyvevia.framework.traffic.databinding.ItemFilterBindingImpl;
import de.cyvevia.framework.traffic.databinding.ItemListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYPERSONALLOCATION = 1;

  private static final int LAYOUT_FRAGMENTDETAILINFO = 2;

  private static final int LAYOUT_FRAGMENTFILTERLIST = 3;

  private static final int LAYOUT_FRAGMENTLIST = 4;

  private static final int LAYOUT_FRAGMENTMAP = 5;

  private static final int LAYOUT_FRAGMENTREPORT = 6;

  private static final int LAYOUT_FRAGMENTTRAFFICTAB = 7;

  private static final int LAYOUT_ITEMFILTER = 8;

  private static final int LAYOUT_ITEMLIST = 9;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.traffic.R.layout.activity_personal_location, LAYOUT_ACTIVITYPERSONALLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.traffic.R.layout.fragment_detail_info, LAYOUT_FRAGMENTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.traffic.R.layout.fragment_filter_list, LAYOUT_FRAGMENTFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.traffic.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.traffic.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.traffic.R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.traffic.R.layout.fragment_traffic_tab, LAYOUT_FRAGMENTTRAFFICTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.traffic.R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.traffic.R.layout.item_list, LAYOUT_ITEMLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_map maps to 5. A layout id from another module is absent and
    // gives 0, which skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag cannot be matched, so it fails here with a
      // RuntimeException before reaching the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPERSONALLOCATION: {
          // Only the exact string layout/activity_personal_location_0 is accepted. equals is
          // called on the literal, so a tag that is not a String simply fails the test and reaches
          // the throw.
          if ("layout/activity_personal_location_0".equals(tag)) {
            return new ActivityPersonalLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILINFO: {
          if ("layout/fragment_detail_info_0".equals(tag)) {
            return new FragmentDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERLIST: {
          if ("layout/fragment_filter_list_0".equals(tag)) {
            return new FragmentFilterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAFFICTAB: {
          if ("layout/fragment_traffic_tab_0".equals(tag)) {
            return new FragmentTrafficTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_traffic_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIST: {
          if ("layout/item_list_0".equals(tag)) {
            return new ItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a missing or empty array. For a known layout it still requires the first
    // view to carry a tag, but no binding is built from several root views, so every path returns
    // null or throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a tag such as layout/item_list_0 back to R.layout.item_list; a null or unknown tag
    // gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the name stored in InnerBrLookup for the id; SparseArray.get returns null for any
    // id that was never put.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lets data binding consult these three other mappers for layouts and ids outside this module.
    // A fresh list and fresh mapper instances are made on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.renvivex.mvplib.DataBinderMapperImpl());
    result.add(new de.cyvevia.framework.sharedinterfaces.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for ids 0 to 5 only; convertBrIdToString answers from this table, not from the BR
   * class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "tabClickListener");
      sKeys.put(3, "presenter");
      sKeys.put(4, "onClickListener");
      sKeys.put(5, "itemStreet");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings the getDataBinder switch compares against, so both must
     * change together when a layout is added or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_personal_location_0", de.cyvevia.framework.traffic.R.layout.activity_personal_location);
      sKeys.put("layout/fragment_detail_info_0", de.cyvevia.framework.traffic.R.layout.fragment_detail_info);
      sKeys.put("layout/fragment_filter_list_0", de.cyvevia.framework.traffic.R.layout.fragment_filter_list);
      sKeys.put("layout/fragment_list_0", de.cyvevia.framework.traffic.R.layout.fragment_list);
      sKeys.put("layout/fragment_map_0", de.cyvevia.framework.traffic.R.layout.fragment_map);
      sKeys.put("layout/fragment_report_0", de.cyvevia.framework.traffic.R.layout.fragment_report);
      sKeys.put("layout/fragment_traffic_tab_0", de.cyvevia.framework.traffic.R.layout.fragment_traffic_tab);
      sKeys.put("layout/item_filter_0", de.cyvevia.framework.traffic.R.layout.item_filter);
      sKeys.put("layout/item_list_0", de.cyvevia.framework.traffic.R.layout.item_list);
    }
  }
}
