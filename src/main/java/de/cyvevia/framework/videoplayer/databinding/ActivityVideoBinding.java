/*
 * Abstract binding for the activity_video layout. It holds the inflated video view and the
 * VideoPresenter variable, while a subclass implements setPresenter and the actual binding work.
 * The static methods either inflate the layout or bind an already inflated root. The overloads
 * without a component use the default component of DataBindingUtil; the deprecated ones pass the
 * given component on unchanged.
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.ui.views.CustomVideoView;
import de.cyvevia.framework.presenter.VideoPresenter;
import de.cyvevia.framework.videoplayer.R;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final CustomVideoView videoView;

  /**
   * Written only through the subclass's setPresenter; getPresenter returns the last value, or null
   * until one is set.
   */
  @Bindable
  protected VideoPresenter mPresenter;

  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  public abstract void setPresenter(@Nullable VideoPresenter presenter);

  @Nullable
  public VideoPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_video layout.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
