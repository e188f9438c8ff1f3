/*
 * Data binding mapper of the sharing module. The module has no layouts of its own, so it creates no
 * bindings and knows no layout tags; it only names its BR ids and lists the mappers it depends on.
 */
package de.cyvevia.framework.sharing;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every layout lookup here yields nothing, so any binding object must come from another mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A null result tells the caller that this mapper does not handle the layout id. The
    // multi-root overload below answers the same way.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // It returns 0 for every tag, which marks the tag as unknown to this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 51, for example 52 or -1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added. A fresh list and fresh instances are built on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.renvivex.mvplib.DataBinderMapperImpl());
    // The shared interfaces mapper's own dependency list repeats the two library mappers above.
    result.add(new de.cyvevia.framework.sharedinterfaces.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 52 holds keys 0 to 51 without the array having to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(52);

    static {
      // The table matches the shared interfaces mapper entry for entry, so both give the same name
      // for any id from 0 to 51. Id 0, _all, stands for a change of a whole object.
      sKeys.put(0, "_all");
      sKeys.put(1, "liveStreamScheme");
      sKeys.put(2, "playbackSpeedText");
      sKeys.put(3, "playbackSpeedIndex");
      sKeys.put(4, "item");
      sKeys.put(5, "presenter");
      sKeys.put(6, "backgroundColorRes");
      sKeys.put(7, "itemPresenter");
      sKeys.put(8, "visibility");
      sKeys.put(9, "canGoBack");
      sKeys.put(10, "firstVisibleItemPosition");
      sKeys.put(11, "title");
      sKeys.put(12, "extended");
      sKeys.put(13, "onCloseClickListener");
      sKeys.put(14, "onBack");
      sKeys.put(15, "onClose");
      sKeys.put(16, "lastVisibleItemPosition");
      sKeys.put(17, "onBackClickListener");
      sKeys.put(18, "value");
      sKeys.put(19, "tabClickListener");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "itemStreet");
      sKeys.put(22, "autoPlayEnabled");
      sKeys.put(23, "controlListener");
      sKeys.put(24, "hasReachedEndPosition");
      sKeys.put(25, "inFullScreen");
      sKeys.put(26, "videoLoopEnabled");
      sKeys.put(27, "showFullscreenButton");
      sKeys.put(28, "aspectRatio");
      sKeys.put(29, "showFullscreen");
      sKeys.put(30, "startPosition");
      sKeys.put(31, "currentSubTitleUrl");
      sKeys.put(32, "isScreenReaderIsActive");
      sKeys.put(33, "duration");
      sKeys.put(34, "isLive");
      sKeys.put(35, "videoUrl");
      sKeys.put(36, "videoSubTitle");
      sKeys.put(37, "showSubtitles");
      sKeys.put(38, "isPlaying");
      sKeys.put(39, "expandSpeedOptions");
      sKeys.put(40, "currentPosition");
      sKeys.put(41, "videoTitle");
      sKeys.put(42, "replayButtonInTalkBackFocus");
      sKeys.put(43, "playBackSpeed");
      sKeys.put(44, "settingsTitleTopSpace");
      sKeys.put(45, "controlsAlpha");
      sKeys.put(46, "progressChangeListener");
      sKeys.put(47, "showSettings");
      sKeys.put(48, "closeButtonInTalkBackFocus");
      sKeys.put(49, "showControls");
      sKeys.put(50, "isMuted");
      sKeys.put(51, "isBuffering");
    }
  }
}

