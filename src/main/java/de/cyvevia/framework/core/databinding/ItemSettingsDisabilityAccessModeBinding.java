/*
 * Gives typed access to the disability-access-mode settings row layout and its presenter item.
 * Every overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * delegates to the overload that takes one. That overload passes
 * R.layout.item_settings_disability_access_mode to ViewDataBinding, either to inflate a fresh view
 * or to bind an existing one. Storing the item is left to the concrete subclass's setItem, whose
 * value getItem returns.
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
import de.cyvevia.framework.presenter.model.DisabilityAccessModeSettingsItemPresenter;

public abstract class ItemSettingsDisabilityAccessModeBinding extends ViewDataBinding {
  /**
   * Only the subclass's setItem assigns this field. It remains null, and getItem returns null,
   * until an item is set.
   */
  @Bindable
  protected DisabilityAccessModeSettingsItemPresenter mItem;

  protected ItemSettingsDisabilityAccessModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DisabilityAccessModeSettingsItemPresenter item);

  @Nullable
  public DisabilityAccessModeSettingsItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsDisabilityAccessModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsDisabilityAccessModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this row layout against root and returns its binding. The view is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSettingsDisabilityAccessModeBinding>inflateInternal(inflater, R.layout.item_settings_disability_access_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsDisabilityAccessModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsDisabilityAccessModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives a detached row and must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<ItemSettingsDisabilityAccessModeBinding>inflateInternal(inflater, R.layout.item_settings_disability_access_mode, null, false, component);
  }

  @NonNull
  public static ItemSettingsDisabilityAccessModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsDisabilityAccessModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind routine which layout's binding to build for a view that
    // is already inflated.
    return (ItemSettingsDisabilityAccessModeBinding)bind(component, view, R.layout.item_settings_disability_access_mode);
  }
}
