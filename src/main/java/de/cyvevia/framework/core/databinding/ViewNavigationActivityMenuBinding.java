/*
 * Exposes the navigation activity layout's CoordinatorLayout root and its FrameLayout content
 * container as public fields, and holds an optional navigation presenter for a concrete subclass.
 * The static inflate overloads build the layout together with its binding. The bind overloads wrap
 * a view that was already inflated from this layout. Overloads that take no component pass
 * DataBindingUtil's default component.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.ANavigationPresenter;

public abstract class ViewNavigationActivityMenuBinding extends ViewDataBinding {
  /**
   * The container that receives the activity's content.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout root;

  @Bindable
  protected ANavigationPresenter mPresenter;

  protected ViewNavigationActivityMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentContainer, CoordinatorLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.root = root;
  }

  /**
   * The implementation decides whether a new presenter triggers a rebind.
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
  public static ViewNavigationActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavigationActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the navigation activity layout id, so the returned binding
    // always matches that layout.
    return ViewDataBinding.<ViewNavigationActivityMenuBinding>inflateInternal(inflater, R.layout.view_navigation_activity_menu, root, attachToRoot, component);
  }

  /**
   * Inflates a detached view, as the null parent and false attach flag in the overload below show.
   */
  @NonNull
  public static ViewNavigationActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavigationActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNavigationActivityMenuBinding>inflateInternal(inflater, R.layout.view_navigation_activity_menu, null, false, component);
  }

  /**
   * Wraps a view already inflated from the navigation activity layout and casts the result to this
   * type.
   */
  public static ViewNavigationActivityMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNavigationActivityMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewNavigationActivityMenuBinding)bind(component, view, R.layout.view_navigation_activity_menu);
  }
}
