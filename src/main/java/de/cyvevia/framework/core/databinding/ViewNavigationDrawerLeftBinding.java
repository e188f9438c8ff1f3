/*
 * Gives typed access to the views of the view_navigation_drawer_left layout and holds the bindable
 * navigation presenter for it. The static inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that do. Those overloads call
 * ViewDataBinding with R.layout.view_navigation_drawer_left. setPresenter is abstract, so a
 * concrete subclass must store the presenter and schedule rebinding, while getPresenter only
 * returns the stored field.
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

public abstract class ViewNavigationDrawerLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final CoordinatorLayout navigationCoordinator;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final FrameLayout specialBarLayoutContainer;

  /**
   * Bindable presenter read by getPresenter; only a subclass's setPresenter writes it, so it stays
   * null until that is called.
   */
  @Bindable
  protected ANavigationPresenter mPresenter;

  /**
   * Passes the component, root view and count of observed local fields to ViewDataBinding, then
   * keeps the six view references the subclass resolved from the inflated hierarchy.
   */
  protected ViewNavigationDrawerLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appBarTitle, FrameLayout contentContainer, ImageView menuIcon,
      CoordinatorLayout navigationCoordinator, DrawerLayout navigationDrawer,
      FrameLayout specialBarLayoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.contentContainer = contentContainer;
    this.menuIcon = menuIcon;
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
   * Inflates the layout under root using the default binding component; with attachToRoot false
   * the root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ViewNavigationDrawerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavigationDrawerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNavigationDrawerLeftBinding>inflateInternal(inflater, R.layout.view_navigation_drawer_left, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNavigationDrawerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned binding's root view has no
   * parent until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static ViewNavigationDrawerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNavigationDrawerLeftBinding>inflateInternal(inflater, R.layout.view_navigation_drawer_left, null, false, component);
  }

  @NonNull
  public static ViewNavigationDrawerLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view by checking it against the left drawer layout id; the cast
   * expects the result to be this binding type.
   */
  @NonNull
  @Deprecated
  public static ViewNavigationDrawerLeftBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewNavigationDrawerLeftBinding)bind(component, view, R.layout.view_navigation_drawer_left);
  }
}
