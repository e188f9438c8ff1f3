/*
 * Base type for the binding of the settings section header layout, holding a plain String title
 * rather than a presenter. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins, which inflate or bind
 * R.layout.item_settings_section_header.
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

public abstract class ItemSettingsSectionHeaderBinding extends ViewDataBinding {
  /**
   * A plain String, so it cannot announce its own changes; the title shown updates only through
   * setTitle.
   */
  @Bindable
  protected String mTitle;

  protected ItemSettingsSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemSettingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root is used only for layout params and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsSectionHeaderBinding>inflateInternal(inflater, R.layout.item_settings_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given layout params from a parent.
    return ViewDataBinding.<ItemSettingsSectionHeaderBinding>inflateInternal(inflater, R.layout.item_settings_section_header, null, false, component);
  }

  @NonNull
  public static ItemSettingsSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned is chosen by the layout id, and the cast relies on the view coming from
    // this layout.
    return (ItemSettingsSectionHeaderBinding)bind(component, view, R.layout.item_settings_section_header);
  }
}
