/*
 * Typed view holder for the view_navigation_drawer_right layout: it stores references to seven
 * views with ids, including the arrow and menu image views of the right drawer, plus a bindable
 * navigation presenter. Overloads that take no component pass DataBindingUtil's default component
 * to the ones that do. Those inflate or bind through ViewDataBinding using
 * R.layout.view_navigation_drawer_right. A concrete subclass supplies setPresenter, while
 * getPresenter returns the field as stored.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.ANavigationPresenter;

public abstract class ViewNavigationDrawerRightBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView arrowNavigationDrawerRight;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView menuNavigationDrawerRight;

  @NonNull
  public final CoordinatorLayout navigationCoordinator;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final FrameLayout specialBarLayoutContainer;

  /**
   * Presenter exposed to the layout; it is null until a subclass's setPresenter stores one, and
   * getPresenter returns it unchanged.
   */
  @Bindable
  protected ANavigationPresenter mPresenter;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding and keeps the view
   * references the subclass looked up, in the order the parameters list them.
   */
  protected ViewNavigationDrawerRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appBarTitle, ImageView arrowNavigationDrawerRight,
      FrameLayout contentContainer, ImageView menuNavigationDrawerRight,
      CoordinatorLayout navigationCoordinator, DrawerLayout navigationDrawer,
      FrameLayout specialBarLayoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.arrowNavigationDrawerRight = arrowNavigationDrawerRight;
    this.contentContainer = contentContainer;
    this.menuNavigationDrawerRight = menuNavigationDrawerRight;
    this.navigationCoordinator = navigationCoordinator;
    this.navigationDrawer = navigationDrawer;
    this.specialBarLayoutContainer = specialBarLayoutContainer;
  }

  public abstract void setPresenter(@Nullable ANavigationPresenter presenter);

  @Nullable
  public ANavigationPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates the right drawer layout against root with the default component; root may be null,
   * and attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static ViewNavigationDrawerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavigationDrawerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNavigationDrawerRightBinding>inflateInternal(inflater, R.layout.view_navigation_drawer_right, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNavigationDrawerRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  @Deprecated
  public static ViewNavigationDrawerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNavigationDrawerRightBinding>inflateInternal(inflater, R.layout.view_navigation_drawer_right, null, false, component);
  }

  @NonNull
  public static ViewNavigationDrawerRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that already holds this layout; the layout id lets ViewDataBinding pick the
   * matching binding, which is then cast to this type.
   */
  @NonNull
  @Deprecated
  public static ViewNavigationDrawerRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewNavigationDrawerRightBinding)bind(component, view, R.layout.view_navigation_drawer_right);
  }
}
