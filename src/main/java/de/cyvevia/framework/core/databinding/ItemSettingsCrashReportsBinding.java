/*
 * Gives typed access to the crash-report settings row layout and its presenter item. Each inflate
 * or bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its twin overload. The twin then hands the layout id R.layout.item_settings_crash_reports to
 * ViewDataBinding. The concrete subclass stores the item through setItem, and getItem reads it
 * back.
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
import de.cyvevia.framework.presenter.model.CrashReportSettingItemPresenter;

public abstract class ItemSettingsCrashReportsBinding extends ViewDataBinding {
  /**
   * Only the subclass's setItem writes this field, so getItem returns null until an item has been
   * set.
   */
  @Bindable
  protected CrashReportSettingItemPresenter mItem;

  protected ItemSettingsCrashReportsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CrashReportSettingItemPresenter item);

  @Nullable
  public CrashReportSettingItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsCrashReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsCrashReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and returns the binding built for it.
    // attachToRoot decides whether the new view is also added to root.
    return ViewDataBinding.<ItemSettingsCrashReportsBinding>inflateInternal(inflater, R.layout.item_settings_crash_reports, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsCrashReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsCrashReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back unattached, so the caller must
    // add binding.getRoot() to a container itself.
    return ViewDataBinding.<ItemSettingsCrashReportsBinding>inflateInternal(inflater, R.layout.item_settings_crash_reports, null, false, component);
  }

  @NonNull
  public static ItemSettingsCrashReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsCrashReportsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the shared bind routine builds this layout's binding for a view that
    // is already inflated.
    return (ItemSettingsCrashReportsBinding)bind(component, view, R.layout.item_settings_crash_reports);
  }
}
