/*
 * Declares the views and the item variable for the item_menu_grouped layout: an arrow, an icon,
 * the clickable container and the title text. Static factories inflate that layout, optionally
 * into a parent, or bind to a view already inflated from it. The concrete subclass provides
 * setItem and the logic that fills these views from a GroupedMenuItem.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.model.GroupedMenuItem;

public abstract class ItemMenuGroupedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  /**
   * The container that the concrete binding gives the click listener, the selected state and the
   * content description.
   */
  @NonNull
  public final ConstraintLayout itemMenuGrouped;

  @NonNull
  public final TextView textViewMenuItem;

  /**
   * The current item, null until one is set; it is written by the subclass's setItem and returned
   * by getItem.
   */
  @Bindable
  protected GroupedMenuItem mItem;

  protected ItemMenuGroupedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView icon, ConstraintLayout itemMenuGrouped, TextView textViewMenuItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.icon = icon;
    this.itemMenuGrouped = itemMenuGrouped;
    this.textViewMenuItem = textViewMenuItem;
  }

  public abstract void setItem(@Nullable GroupedMenuItem item);

  @Nullable
  public GroupedMenuItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMenuGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, as the other overloads without a component
    // do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params and the row is not added
    // to it.
    return ViewDataBinding.<ItemMenuGroupedBinding>inflateInternal(inflater, R.layout.item_menu_grouped, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuGroupedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMenuGroupedBinding>inflateInternal(inflater, R.layout.item_menu_grouped, null, false, component);
  }

  /**
   * For a view that already has the item_menu_grouped layout; no inflation happens.
   */
  public static ItemMenuGroupedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuGroupedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenuGroupedBinding)bind(component, view, R.layout.item_menu_grouped);
  }
}
