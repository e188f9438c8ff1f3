/*
 * Declares the binding type for the video loop settings row using layout item_settings_video_loop.
 * It stores the VideoLoopSettingsItemPresenter in mItem for getItem, leaves setItem to
 * ItemSettingsVideoLoopBindingImpl, and offers static helpers that inflate the layout or bind an
 * existing view. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.VideoLoopSettingsItemPresenter;

public abstract class ItemSettingsVideoLoopBinding extends ViewDataBinding {
  @Bindable
  protected VideoLoopSettingsItemPresenter mItem;

  protected ItemSettingsVideoLoopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable VideoLoopSettingsItemPresenter item);

  @Nullable
  public VideoLoopSettingsItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsVideoLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil on to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsVideoLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params, and the row is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSettingsVideoLoopBinding>inflateInternal(inflater, R.layout.item_settings_video_loop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsVideoLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsVideoLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned row is detached and has no parent layout params.
    return ViewDataBinding.<ItemSettingsVideoLoopBinding>inflateInternal(inflater, R.layout.item_settings_video_loop, null, false, component);
  }

  @NonNull
  public static ItemSettingsVideoLoopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsVideoLoopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_settings_video_loop.
    return (ItemSettingsVideoLoopBinding)bind(component, view, R.layout.item_settings_video_loop);
  }
}
