/*
 * Abstract binding for the activity_video_player layout. It holds the inflated VideoContainerView
 * and the VideoPlayerPresenter variable, while a subclass implements setPresenter and the binding
 * work. The static methods inflate the layout or bind an existing root view. The overloads without
 * a component fall back to the default component of DataBindingUtil; the deprecated ones pass the
 * given component through.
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

import de.cyvevia.framework.ui.views.VideoContainerView;
import de.cyvevia.framework.presenter.VideoPlayerPresenter;
import de.cyvevia.framework.videoplayer.R;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final VideoContainerView videoContainer;

  /**
   * Set only through the subclass's setPresenter; it stays null until then.
   */
  @Bindable
  protected VideoPlayerPresenter mPresenter;

  /**
   * _localFieldCount is the number of objects the subclass observes. The container view is fixed
   * for the life of the binding.
   */
  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoContainerView videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoContainer = videoContainer;
  }

  public abstract void setPresenter(@Nullable VideoPlayerPresenter presenter);

  @Nullable
  public VideoPlayerPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_video_player layout.
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
