/*
 * Base type for the binding of the mock endpoint name row. It holds the bound presenter and offers
 * static ways to inflate the layout or to attach to a view that is already inflated. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin, which
 * does the work through inflateInternal or bind with R.layout.item_settings_mock_endpoint_name.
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
import de.cyvevia.framework.presenter.model.MockEndpointNameSettingItemPresenter;

public abstract class ItemSettingsMockEndpointNameBinding extends ViewDataBinding {
  @Bindable
  protected MockEndpointNameSettingItemPresenter mItem;

  protected ItemSettingsMockEndpointNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so that the layout's concrete binding decides how a new item is stored, observed
   * and scheduled for rebinding.
   */
  public abstract void setItem(@Nullable MockEndpointNameSettingItemPresenter item);

  @Nullable
  public MockEndpointNameSettingItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsMockEndpointNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null root still uses the root for layout params but does not
    // add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsMockEndpointNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsMockEndpointNameBinding>inflateInternal(inflater, R.layout.item_settings_mock_endpoint_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsMockEndpointNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsMockEndpointNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no layout params from a parent and
    // is not attached anywhere.
    return ViewDataBinding.<ItemSettingsMockEndpointNameBinding>inflateInternal(inflater, R.layout.item_settings_mock_endpoint_name, null, false, component);
  }

  @NonNull
  public static ItemSettingsMockEndpointNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsMockEndpointNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Which binding object is returned depends on the layout id passed here; the cast holds only
    // when the view was inflated from this same layout.
    return (ItemSettingsMockEndpointNameBinding)bind(component, view, R.layout.item_settings_mock_endpoint_name);
  }
}
