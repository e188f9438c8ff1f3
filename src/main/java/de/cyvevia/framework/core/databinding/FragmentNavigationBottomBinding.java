/*
 * Typed binding for the fragment_navigation_bottom layout. It exposes a BottomNavigationView and a
 * content FrameLayout and declares no bindable variables. Each inflate and bind overload routes to
 * ViewDataBinding with this layout id, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). FragmentNavigationBottomBindingImpl finds the two views
 * and passes them to the protected constructor.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;

public abstract class FragmentNavigationBottomBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * The views are taken in the order bottom navigation, then content container; the subclass
   * passes 0 for _localFieldCount because it observes nothing.
   */
  protected FragmentNavigationBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation,
      FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.contentContainer = contentContainer;
  }

  @NonNull
  public static FragmentNavigationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both attaching and non-attaching inflation share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNavigationBottomBinding>inflateInternal(inflater, R.layout.fragment_navigation_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavigationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving the caller to place the returned root view.
    return ViewDataBinding.<FragmentNavigationBottomBinding>inflateInternal(inflater, R.layout.fragment_navigation_bottom, null, false, component);
  }

  @NonNull
  public static FragmentNavigationBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout and casts the result; the layout id decides
    // which binding the superclass builds.
    return (FragmentNavigationBottomBinding)bind(component, view, R.layout.fragment_navigation_bottom);
  }
}
