/*
 * Base type for the binding of the show-player-on-start row, holding a
 * ShowPlayerOnStartSettingsItemPresenter as its item. The inflate and bind overloads without a
 * component hand DataBindingUtil's default component to their deprecated twins, which go through
 * inflateInternal or bind with R.layout.item_settings_show_player_on_start.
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
import de.cyvevia.framework.presenter.model.ShowPlayerOnStartSettingsItemPresenter;

public abstract class ItemSettingsShowPlayerOnStartBinding extends ViewDataBinding {
  @Bindable
  protected ShowPlayerOnStartSettingsItemPresenter mItem;

  protected ItemSettingsShowPlayerOnStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the layout's concrete binding handles observation and rebind scheduling for
   * the new item.
   */
  public abstract void setItem(@Nullable ShowPlayerOnStartSettingsItemPresenter item);

  @Nullable
  public ShowPlayerOnStartSettingsItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsShowPlayerOnStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout params; the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsShowPlayerOnStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsShowPlayerOnStartBinding>inflateInternal(inflater, R.layout.item_settings_show_player_on_start, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsShowPlayerOnStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsShowPlayerOnStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root gets no layout params from a parent.
    return ViewDataBinding.<ItemSettingsShowPlayerOnStartBinding>inflateInternal(inflater, R.layout.item_settings_show_player_on_start, null, false, component);
  }

  @NonNull
  public static ItemSettingsShowPlayerOnStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsShowPlayerOnStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type produced depends on the layout id given, so the cast holds only for views
    // from this layout.
    return (ItemSettingsShowPlayerOnStartBinding)bind(component, view, R.layout.item_settings_show_player_on_start);
  }
}
