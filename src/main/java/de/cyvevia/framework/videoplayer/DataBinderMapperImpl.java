/*
 * Maps layout resource ids and layout tags to the generated binding classes of this module's four
 * data-bound layouts. A static table turns a resource id into a small internal constant.
 * getDataBinder checks the root view's tag against the expected string and then builds the
 * matching binding. getLayoutId does the reverse lookup from tag to resource id,
 * convertBrIdToString names bindable property ids, and collectDependencies lists the mappers of
 * the libraries this module binds with.
 */
package de.cyvevia.framework.videoplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.videoplayer.databinding.ActivityVideoBindingImpl;
import de.cyvevia.framework.videoplayer.databinding.ActivityVideoPlayerBindingImpl;
import de.cyvevia.framework.videoplayer.databinding.LayoutSettingsBindingImpl;
import de.cyvevia.framework.videoplayer.databinding.ViewVideoContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYVIDEO = 1;
  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 2;
  private static final int LAYOUT_LAYOUTSETTINGS = 3;
  private static final int LAYOUT_VIEWVIDEOCONTAINER = 4;
  /**
   * Resource ids missing from this table read back as 0, the SparseIntArray default, which
   * getDataBinder treats as a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings, LAYOUT_LAYOUTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_container, LAYOUT_VIEWVIDEOCONTAINER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of the four here, and the method falls through to return
    // null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each branch requires the exact tag string, so a view whose layout id matches but whose tag
      // differs, for example "layout/activity_video_1", fails with IllegalArgumentException
      // instead of getting a binding.
      if (localizedLayoutId == LAYOUT_ACTIVITYVIDEO) {
        if (!"layout/activity_video_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        return new ActivityVideoBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_ACTIVITYVIDEOPLAYER) {
        if (!"layout/activity_video_player_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        return new ActivityVideoPlayerBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_LAYOUTSETTINGS) {
        if (!"layout/layout_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_settings is invalid. Received: " + tag);
        }
        return new LayoutSettingsBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_VIEWVIDEOCONTAINER) {
        if (!"layout/view_video_container_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_video_container is invalid. Received: " + tag);
        }
        return new ViewVideoContainerBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the four layouts has a binding built from several root views. For a layout handled
    // here, this method only enforces the tag rule on the first view, and it returns null in every
    // case that does not throw.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found result for both a null tag and an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id without an entry returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.renvivex.mvplib.DataBinderMapperImpl());
    result.add(new de.cyvevia.framework.sharedinterfaces.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested holder class, so it is filled only on first access from
   * getLayoutId. Its keys are the same tag strings that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(4);

    static {
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/layout_settings_0", R.layout.layout_settings);
      sKeys.put("layout/view_video_container_0", R.layout.view_video_container);
    }
  }

  /**
   * Id 0 is "_all" and ids 1 to 31 are bindable property names, 32 entries in all; the capacity of
   * 33 only sizes the array.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "autoPlayEnabled");
      sKeys.put(2, "controlListener");
      sKeys.put(3, "hasReachedEndPosition");
      sKeys.put(4, "inFullScreen");
      sKeys.put(5, "videoLoopEnabled");
      sKeys.put(6, "showFullscreenButton");
      sKeys.put(7, "aspectRatio");
      sKeys.put(8, "showFullscreen");
      sKeys.put(9, "startPosition");
      sKeys.put(10, "currentSubTitleUrl");
      sKeys.put(11, "isScreenReaderIsActive");
      sKeys.put(12, "duration");
      sKeys.put(13, "isLive");
      sKeys.put(14, "videoUrl");
      sKeys.put(15, "videoSubTitle");
      sKeys.put(16, "showSubtitles");
      sKeys.put(17, "isPlaying");
      sKeys.put(18, "expandSpeedOptions");
      sKeys.put(19, "presenter");
      sKeys.put(20, "currentPosition");
      sKeys.put(21, "videoTitle");
      sKeys.put(22, "replayButtonInTalkBackFocus");
      sKeys.put(23, "playBackSpeed");
      sKeys.put(24, "settingsTitleTopSpace");
      sKeys.put(25, "controlsAlpha");
      sKeys.put(26, "progressChangeListener");
      sKeys.put(27, "showSettings");
      sKeys.put(28, "closeButtonInTalkBackFocus");
      sKeys.put(29, "showControls");
      sKeys.put(30, "isMuted");
      sKeys.put(31, "isBuffering");
    }
  }
}
