/*
 * Typed binding for the item_settings_breaking_push_enabled layout, one settings row driven by a
 * BreakingPushEnabledItemPresenter. It stores that item as a bindable field, and the item is the
 * only state this class holds. Inflate and bind overloads all pass the item layout id to
 * ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass has to implement setItem and push the item
 * into the row's views.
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
import de.cyvevia.framework.presenter.model.BreakingPushEnabledItemPresenter;

public abstract class ItemSettingsBreakingPushEnabledBinding extends ViewDataBinding {
  /**
   * Holds the row's current presenter; getItem returns it, or null before setItem is called.
   */
  @Bindable
  protected BreakingPushEnabledItemPresenter mItem;

  /**
   * Passes no view fields up because this abstract type exposes none; only the slot count is
   * forwarded.
   */
  protected ItemSettingsBreakingPushEnabledBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BreakingPushEnabledItemPresenter item);

  @Nullable
  public BreakingPushEnabledItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsBreakingPushEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsBreakingPushEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared inflation path; the other inflate overloads end here with this item layout id.
    return ViewDataBinding.<ItemSettingsBreakingPushEnabledBinding>inflateInternal(inflater, R.layout.item_settings_breaking_push_enabled, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsBreakingPushEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsBreakingPushEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row detached, with a null parent, leaving the caller to add it to a container.
    return ViewDataBinding.<ItemSettingsBreakingPushEnabledBinding>inflateInternal(inflater, R.layout.item_settings_breaking_push_enabled, null, false, component);
  }

  @NonNull
  public static ItemSettingsBreakingPushEnabledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsBreakingPushEnabledBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this row layout and casts the result to this type.
    return (ItemSettingsBreakingPushEnabledBinding)bind(component, view, R.layout.item_settings_breaking_push_enabled);
  }
}
