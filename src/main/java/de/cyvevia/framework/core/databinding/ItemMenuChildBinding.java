/*
 * Declares the view handles and the item variable for the item_menu_child layout. Its static
 * factories either inflate that layout or attach to a view already inflated from it, and return
 * the binding. The concrete subclass supplies setItem and all binding logic, while this type only
 * stores the views handed to its constructor and the current ChildMenuItem.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.model.ChildMenuItem;

public abstract class ItemMenuChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textViewMenuChild;

  /**
   * The item the row currently shows, possibly null; it is written by the subclass's setItem and
   * read back through getItem.
   */
  @Bindable
  protected ChildMenuItem mItem;

  protected ItemMenuChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView textViewMenuChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textViewMenuChild = textViewMenuChild;
  }

  public abstract void setItem(@Nullable ChildMenuItem item);

  @Nullable
  public ChildMenuItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent; every overload without a component
    // delegates this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuChildBinding>inflateInternal(inflater, R.layout.item_menu_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's layout params are not resolved against any container
    // until it is added somewhere.
    return ViewDataBinding.<ItemMenuChildBinding>inflateInternal(inflater, R.layout.item_menu_child, null, false, component);
  }

  /**
   * For a view already inflated from item_menu_child; no inflation happens, and the binding for
   * that view is returned.
   */
  public static ItemMenuChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenuChildBinding)bind(component, view, R.layout.item_menu_child);
  }
}
