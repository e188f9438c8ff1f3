/*
 * Binds the item_filter layout, exposing the devider view and a CustomItemFilter, with two
 * separate bindable variables: a type-filter presenter in mItem and a street-filter presenter in
 * mItemStreet. Values are written through the abstract setters that a subclass implements and read
 * back through the getters. The inflate and bind factories delegate to ViewDataBinding with
 * R.layout.item_filter, using DataBindingUtil's default component when none is given.
 */
package de.cyvevia.framework.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.presenter.ItemStreetFilterPresenter;
import de.cyvevia.framework.presenter.ItemTypeFilterPresenter;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.ui.view.CustomItemFilter;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final View devider;

  @NonNull
  public final CustomItemFilter imageView;

  /**
   * Either variable may be null; nothing here requires one to be set before the other.
   */
  @Bindable
  protected ItemTypeFilterPresenter mItem;

  @Bindable
  protected ItemStreetFilterPresenter mItemStreet;

  /**
   * Stores the two views the subclass located in the inflated item_filter hierarchy.
   */
  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View devider, CustomItemFilter imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devider = devider;
    this.imageView = imageView;
  }

  /**
   * Implemented by the subclass, which decides how the item reaches imageView.
   */
  public abstract void setItem(@Nullable ItemTypeFilterPresenter item);

  @Nullable
  public ItemTypeFilterPresenter getItem() {
    return mItem;
  }

  public abstract void setItemStreet(@Nullable ItemStreetFilterPresenter itemStreet);

  @Nullable
  public ItemStreetFilterPresenter getItemStreet() {
    return mItemStreet;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_filter and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so a list adapter or other caller must place getRoot() itself.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View view) {
    // Wraps an already inflated item_filter view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.item_filter for bind to resolve it.
    return ViewDataBinding.<ItemFilterBinding>bind(component, view, R.layout.item_filter);
  }
}
