/*
 * Declares the binding type for the tracking settings row. It holds the
 * TrackingSettingsItemPresenter shown by layout item_settings_tracking and offers static helpers
 * that either inflate that layout or attach to a view that is already inflated. setItem is
 * abstract; ItemSettingsTrackingBindingImpl implements it and writes mItem, which getItem returns.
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
import de.cyvevia.framework.presenter.model.TrackingSettingsItemPresenter;

public abstract class ItemSettingsTrackingBinding extends ViewDataBinding {
  @Bindable
  protected TrackingSettingsItemPresenter mItem;

  protected ItemSettingsTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TrackingSettingsItemPresenter item);

  @Nullable
  public TrackingSettingsItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only uses it for layout
    // params.
    return ViewDataBinding.<ItemSettingsTrackingBinding>inflateInternal(inflater, R.layout.item_settings_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is created detached and has no parent layout params.
    return ViewDataBinding.<ItemSettingsTrackingBinding>inflateInternal(inflater, R.layout.item_settings_tracking, null, false, component);
  }

  @NonNull
  public static ItemSettingsTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_settings_tracking.
    return (ItemSettingsTrackingBinding)bind(component, view, R.layout.item_settings_tracking);
  }
}
