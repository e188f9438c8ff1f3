/*
 * Picks the binding class for a view inflated from one of this module's layouts. getDataBinder
 * turns the layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag string to choose the concrete binding, including a landscape variant
 * of fragment_player. getLayoutId maps a tag back to a layout id, and convertBrIdToString maps a
 * BR id to a variable name. collectDependencies returns the mappers of the libraries whose layouts
 * this module also relies on.
 */
package de.cyvevia.framework.audioplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.audioplayer.databinding.FragmentChartsBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.FragmentPlayerBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.FragmentPlayerBindingLandImpl;
import de.cyvevia.framework.audioplayer.databinding.ItemChannelBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.ItemChannelContentBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.ItemChartBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.ItemMoreChartsBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.ItemOnDemandInfoBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.ItemPodCastBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.ItemPodCastLastBindingImpl;
import de.cyvevia.framework.audioplayer.databinding.ViewMaxiPlayerHeadlineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTCHARTS = 1;

  private static final int LAYOUT_FRAGMENTPLAYER = 2;

  private static final int LAYOUT_ITEMCHANNEL = 3;

  private static final int LAYOUT_ITEMCHANNELCONTENT = 4;

  private static final int LAYOUT_ITEMCHART = 5;

  private static final int LAYOUT_ITEMMORECHARTS = 6;

  private static final int LAYOUT_ITEMONDEMANDINFO = 7;

  private static final int LAYOUT_ITEMPODCAST = 8;

  private static final int LAYOUT_ITEMPODCASTLAST = 9;

  private static final int LAYOUT_VIEWMAXIPLAYERHEADLINE = 10;

  /**
   * Adding a layout needs a new constant, an entry here, a case in getDataBinder and a tag entry
   * in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charts, LAYOUT_FRAGMENTCHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_content, LAYOUT_ITEMCHANNELCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart, LAYOUT_ITEMCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_charts, LAYOUT_ITEMMORECHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_demand_info, LAYOUT_ITEMONDEMANDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pod_cast, LAYOUT_ITEMPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pod_cast_last, LAYOUT_ITEMPODCASTLAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_maxi_player_headline, LAYOUT_VIEWMAXIPLAYERHEADLINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: a layout id from another library gets 0 here, skips the switch and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root of a data binding layout carries a string tag naming its folder and file. A known
      // layout without a tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHARTS: {
          if("layout/fragment_charts_0".equals(tag)) {
            return new FragmentChartsBindingImpl(bindingComponent, view);
          }
          // A tag that names another folder or file for a known layout is rejected with an
          // exception.
          throw new IllegalArgumentException("The tag for fragment_charts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          // fragment_player has two layout variants that share one resource id. Only the tag tells
          // whether the landscape or the portrait binding class is built.
          if("layout-land/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingLandImpl(bindingComponent, view);
          }
          if("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNEL: {
          if("layout/item_channel_0".equals(tag)) {
            return new ItemChannelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELCONTENT: {
          if("layout/item_channel_content_0".equals(tag)) {
            return new ItemChannelContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHART: {
          if("layout/item_chart_0".equals(tag)) {
            return new ItemChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORECHARTS: {
          if("layout/item_more_charts_0".equals(tag)) {
            return new ItemMoreChartsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_more_charts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONDEMANDINFO: {
          if("layout/item_on_demand_info_0".equals(tag)) {
            return new ItemOnDemandInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_on_demand_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCAST: {
          if("layout/item_pod_cast_0".equals(tag)) {
            return new ItemPodCastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pod_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTLAST: {
          if("layout/item_pod_cast_last_0".equals(tag)) {
            return new ItemPodCastLastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pod_cast_last is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAXIPLAYERHEADLINE: {
          if("layout/view_maxi_player_headline_0".equals(tag)) {
            return new ViewMaxiPlayerHeadlineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_maxi_player_headline is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Overload for layouts with several root views. A null or empty array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // For a known layout, only the first view's tag is checked. No case here builds a binding
      // from several roots, so every path ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Both fragment_player tags resolve to the same layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Only ids 0 to 7 are present, so for example
    // BR.title (11) gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each entry is the generated mapper of a library module. Together they cover layouts and
    // variables that this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.renvivex.mvplib.DataBinderMapperImpl());
    result.add(new de.cyvevia.framework.sharedinterfaces.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 8 entries, for BR ids 0 through 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "liveStreamScheme");
      sKeys.put(2, "playbackSpeedText");
      sKeys.put(3, "playbackSpeedIndex");
      sKeys.put(4, "item");
      sKeys.put(5, "presenter");
      sKeys.put(6, "backgroundColorRes");
      sKeys.put(7, "itemPresenter");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * There are 11 entries for 10 layouts because fragment_player has both a portrait tag and a
     * landscape tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/fragment_charts_0", R.layout.fragment_charts);
      sKeys.put("layout-land/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/item_channel_0", R.layout.item_channel);
      sKeys.put("layout/item_channel_content_0", R.layout.item_channel_content);
      sKeys.put("layout/item_chart_0", R.layout.item_chart);
      sKeys.put("layout/item_more_charts_0", R.layout.item_more_charts);
      sKeys.put("layout/item_on_demand_info_0", R.layout.item_on_demand_info);
      sKeys.put("layout/item_pod_cast_0", R.layout.item_pod_cast);
      sKeys.put("layout/item_pod_cast_last_0", R.layout.item_pod_cast_last);
      sKeys.put("layout/view_maxi_player_headline_0", R.layout.view_maxi_player_headline);
    }
  }
}
