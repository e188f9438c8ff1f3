/*
 * Gives typed access to the views of the R.layout.view_navigation_no_menu layout and holds the
 * ANavigationPresenter bound to it. All the static inflate and bind factories end in
 * ViewDataBinding.inflateInternal or bind with that same layout, so callers get the concrete
 * subclass without naming it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setPresenter, which stores
 * mPresenter and starts a rebind.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.ANavigationPresenter;

public abstract class ViewNavigationNoMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout navigationCoordinator;

  @NonNull
  public final FrameLayout specialBarLayoutContainer;

  /**
   * Written by setPresenter in the subclass and returned as is by getPresenter, so it is null
   * until a presenter has been set.
   */
  @Bindable
  protected ANavigationPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable registration slots the subclass uses. The views
   * arrive already looked up from the root, so the fields stay fixed for the life of the binding.
   */
  protected ViewNavigationNoMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appBarTitle,
      FrameLayout contentContainer,
      CoordinatorLayout navigationCoordinator,
      FrameLayout specialBarLayoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.contentContainer = contentContainer;
    this.navigationCoordinator = navigationCoordinator;
    this.specialBarLayoutContainer = specialBarLayoutContainer;
  }

  public abstract void setPresenter(@Nullable ANavigationPresenter presenter);

  @Nullable
  public ANavigationPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewNavigationNoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both forms inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavigationNoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNavigationNoMenuBinding>inflateInternal(inflater, R.layout.view_navigation_no_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNavigationNoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavigationNoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ViewNavigationNoMenuBinding>inflateInternal(inflater, R.layout.view_navigation_no_menu, null, false, component);
  }

  @NonNull
  public static ViewNavigationNoMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavigationNoMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.view_navigation_no_menu, because the cast
    // relies on bind returning this layout's binding.
    return (ViewNavigationNoMenuBinding)bind(component, view, R.layout.view_navigation_no_menu);
  }
}
