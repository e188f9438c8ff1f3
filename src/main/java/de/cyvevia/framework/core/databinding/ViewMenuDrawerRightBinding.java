/*
 * Exposes the right drawer menu layout's close icon and navigation RecyclerView as public fields,
 * and holds the navigation presenter variable that a concrete subclass applies to those views. The
 * static inflate overloads build the layout and its binding in one step. The bind overloads wrap a
 * view that is already inflated. Overloads that take no component pass DataBindingUtil's default
 * component.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.ANavigationPresenter;

public abstract class ViewMenuDrawerRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuCloseIcon;

  @NonNull
  public final RecyclerView navigationBar;

  @Bindable
  protected ANavigationPresenter mPresenter;

  protected ViewMenuDrawerRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuCloseIcon, RecyclerView navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuCloseIcon = menuCloseIcon;
    this.navigationBar = navigationBar;
  }

  /**
   * The implementation stores the presenter, which may be null, and schedules the views to be
   * rebound.
   */
  public abstract void setPresenter(@Nullable ANavigationPresenter presenter);

  @Nullable
  public ANavigationPresenter getPresenter() {
    // Returns null until a presenter has been set.
    return mPresenter;
  }

  /**
   * The parent may be null; the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ViewMenuDrawerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMenuDrawerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the right drawer layout id, so the returned binding always
    // matches that layout.
    return ViewDataBinding.<ViewMenuDrawerRightBinding>inflateInternal(inflater, R.layout.view_menu_drawer_right, root, attachToRoot, component);
  }

  /**
   * Inflates a detached view, as the null parent and false attach flag in the overload below show.
   */
  @NonNull
  public static ViewMenuDrawerRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMenuDrawerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMenuDrawerRightBinding>inflateInternal(inflater, R.layout.view_menu_drawer_right, null, false, component);
  }

  /**
   * Wraps a view already inflated from the right drawer layout and casts the result to this type.
   */
  public static ViewMenuDrawerRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMenuDrawerRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMenuDrawerRightBinding)bind(component, view, R.layout.view_menu_drawer_right);
  }
}
