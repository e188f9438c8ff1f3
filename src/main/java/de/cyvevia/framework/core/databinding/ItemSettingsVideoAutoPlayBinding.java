/*
 * Declares the binding type for the video auto-play settings row, built from layout
 * item_settings_video_auto_play. It keeps the VideoAutoPlaySettingsItemPresenter in mItem for
 * getItem, leaves setItem abstract for ItemSettingsVideoAutoPlayBindingImpl, and provides static
 * inflate and bind helpers. Each helper without a component argument forwards to its deprecated
 * twin using DataBindingUtil's default component.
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
import de.cyvevia.framework.presenter.model.VideoAutoPlaySettingsItemPresenter;

public abstract class ItemSettingsVideoAutoPlayBinding extends ViewDataBinding {
  @Bindable
  protected VideoAutoPlaySettingsItemPresenter mItem;

  protected ItemSettingsVideoAutoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable VideoAutoPlaySettingsItemPresenter item);

  @Nullable
  public VideoAutoPlaySettingsItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsVideoAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsVideoAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout params.
    return ViewDataBinding.<ItemSettingsVideoAutoPlayBinding>inflateInternal(inflater, R.layout.item_settings_video_auto_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsVideoAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsVideoAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the row itself.
    return ViewDataBinding.<ItemSettingsVideoAutoPlayBinding>inflateInternal(inflater, R.layout.item_settings_video_auto_play, null, false, component);
  }

  @NonNull
  public static ItemSettingsVideoAutoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsVideoAutoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts on the assumption that the view was inflated from item_settings_video_auto_play.
    return (ItemSettingsVideoAutoPlayBinding)bind(component, view, R.layout.item_settings_video_auto_play);
  }
}
