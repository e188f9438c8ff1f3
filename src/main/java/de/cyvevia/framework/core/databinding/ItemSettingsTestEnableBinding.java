/*
 * Base type for the binding of the test-enable settings row, holding a
 * TestEnableSettingItemPresenter as its item. Static inflate overloads create the view from
 * R.layout.item_settings_test_enable, and bind attaches to a view that already exists. Each
 * overload without a component passes DataBindingUtil's default component to its deprecated twin,
 * which does the work through inflateInternal or bind.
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
import de.cyvevia.framework.presenter.model.TestEnableSettingItemPresenter;

public abstract class ItemSettingsTestEnableBinding extends ViewDataBinding {
  @Bindable
  protected TestEnableSettingItemPresenter mItem;

  protected ItemSettingsTestEnableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so that the concrete binding for this layout decides how the item is stored,
   * observed and rebound.
   */
  public abstract void setItem(@Nullable TestEnableSettingItemPresenter item);

  @Nullable
  public TestEnableSettingItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsTestEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a root means the root only provides layout params and does not
    // receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsTestEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsTestEnableBinding>inflateInternal(inflater, R.layout.item_settings_test_enable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsTestEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsTestEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ItemSettingsTestEnableBinding>inflateInternal(inflater, R.layout.item_settings_test_enable, null, false, component);
  }

  @NonNull
  public static ItemSettingsTestEnableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsTestEnableBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned is picked by the layout id, so the cast holds only when the view came
    // from this layout.
    return (ItemSettingsTestEnableBinding)bind(component, view, R.layout.item_settings_test_enable);
  }
}
