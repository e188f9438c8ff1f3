/*
 * Gives typed access to the mock-endpoint settings row layout and its presenter item. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to their
 * component-taking twins. Those twins hand R.layout.item_settings_mock_endpoint to
 * ViewDataBinding. The concrete subclass stores the item in setItem, and getItem returns it.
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
import de.cyvevia.framework.presenter.model.MockEndpointSettingItemPresenter;

public abstract class ItemSettingsMockEndpointBinding extends ViewDataBinding {
  /**
   * Only the subclass's setItem assigns this field, so getItem yields null before an item is set.
   */
  @Bindable
  protected MockEndpointSettingItemPresenter mItem;

  protected ItemSettingsMockEndpointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MockEndpointSettingItemPresenter item);

  @Nullable
  public MockEndpointSettingItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsMockEndpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsMockEndpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and returns the binding for the new view.
    // attachToRoot decides whether the view is also added to root.
    return ViewDataBinding.<ItemSettingsMockEndpointBinding>inflateInternal(inflater, R.layout.item_settings_mock_endpoint, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsMockEndpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsMockEndpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row comes back without a parent, so the caller must add binding.getRoot() to a
    // container.
    return ViewDataBinding.<ItemSettingsMockEndpointBinding>inflateInternal(inflater, R.layout.item_settings_mock_endpoint, null, false, component);
  }

  @NonNull
  public static ItemSettingsMockEndpointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsMockEndpointBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the shared bind routine creates this layout's binding for a view
    // inflated earlier.
    return (ItemSettingsMockEndpointBinding)bind(component, view, R.layout.item_settings_mock_endpoint);
  }
}
