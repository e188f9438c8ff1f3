/*
 * Gives typed access to the developer-config toggle row layout and the presenter item bound to it.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to the matching overload that takes one. That overload hands
 * R.layout.item_settings_dev_config_enabled to ViewDataBinding, either to inflate a new view or to
 * bind one that already exists. The concrete subclass implements setItem.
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
import de.cyvevia.framework.presenter.model.DevConfigEnableSettingItemPresenter;

public abstract class ItemSettingsDevConfigEnabledBinding extends ViewDataBinding {
  /**
   * The subclass's setItem assigns this field. getItem returns it directly, and it is null before
   * any item is set.
   */
  @Bindable
  protected DevConfigEnableSettingItemPresenter mItem;

  protected ItemSettingsDevConfigEnabledBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DevConfigEnableSettingItemPresenter item);

  @Nullable
  public DevConfigEnableSettingItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and returns the binding for the new view.
    // root is used as the parent and receives the view only when attachToRoot is true.
    return ViewDataBinding.<ItemSettingsDevConfigEnabledBinding>inflateInternal(inflater, R.layout.item_settings_dev_config_enabled, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsDevConfigEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached, and the caller is responsible for
    // adding binding.getRoot() to a container.
    return ViewDataBinding.<ItemSettingsDevConfigEnabledBinding>inflateInternal(inflater, R.layout.item_settings_dev_config_enabled, null, false, component);
  }

  @NonNull
  public static ItemSettingsDevConfigEnabledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsDevConfigEnabledBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from this layout. The layout id
    // tells the shared routine which binding to create.
    return (ItemSettingsDevConfigEnabledBinding)bind(component, view, R.layout.item_settings_dev_config_enabled);
  }
}
