/*
 * Resolves a layout resource id and root view to the matching binding object for three web-view
 * layouts. A static table maps each R.layout id to a small internal constant; a switch on that
 * constant then checks the root view's tag and builds the binding. getLayoutId and
 * convertBrIdToString give the reverse lookups from tag strings and BR ids. collectDependencies
 * lists the mappers of the libraries this module relies on.
 */
package de.cyvevia.framework.webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.webview.databinding.ActivityWebViewBindingImpl;
import de.cyvevia.framework.webview.databinding.FragmentWebViewBindingImpl;
import de.cyvevia.framework.webview.databinding.PartActionBarWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 2;

  private static final int LAYOUT_PARTACTIONBARWEBVIEW = 3;

  /**
   * Keys are R.layout ids and values are the constants 1 to 3. SparseIntArray.get returns 0 for a
   * missing key, which is why 0 is never used as a constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.webview.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.webview.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.cyvevia.framework.webview.R.layout.part_action_bar_web_view, LAYOUT_PARTACTIONBARWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the table yields 0 and falls through to return null, meaning this mapper
    // does not handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // The tag must be the layout name with the "_0" suffix. A known layout id with any other
          // tag throws rather than returning null.
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTACTIONBARWEBVIEW: {
          if ("layout/part_action_bar_web_view_0".equals(tag)) {
            return new PartActionBarWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_action_bar_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For multiple root views only the first view's tag is checked. None of these three layouts is
    // built here, so the result is null whenever no exception is thrown.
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
    if (tag == null) {
      return 0;
    }
    // Looks up a tag string such as "layout/fragment_web_view_0" and returns its R.layout id, or 0
    // when the tag is unknown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in InnerBrLookup, such as BR.title (11).
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.renvivex.mvplib.DataBinderMapperImpl());
    result.add(new de.cyvevia.framework.sharedinterfaces.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only the BR ids used by this module's layouts. The nested class, and so its table, is
   * initialized on first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "presenter");
      sKeys.put(8, "visibility");
      sKeys.put(14, "onBack");
      sKeys.put(15, "onClose");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_web_view_0", de.cyvevia.framework.webview.R.layout.activity_web_view);
      sKeys.put("layout/fragment_web_view_0", de.cyvevia.framework.webview.R.layout.fragment_web_view);
      sKeys.put("layout/part_action_bar_web_view_0", de.cyvevia.framework.webview.R.layout.part_action_bar_web_view);
    }
  }
}
