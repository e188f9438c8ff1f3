/*
 * Binds the fragment_traffic_tab layout, exposing its CustomTabBar and the FrameLayout that hosts
 * tab content, and carries two variables: a TrafficTabPresenter and a tab click listener. Both are
 * written only through the abstract setters, which FragmentTrafficTabBindingImpl implements by
 * setting dirty bits and requesting a rebind, while the getters read the protected fields. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one.
 */
package de.cyvevia.framework.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.presenter.TrafficTabPresenter;
import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.ui.view.CustomTabBar;
import de.cyvevia.framework.ui.view.CustomTabBar.OnTabClickListener;

public abstract class FragmentTrafficTabBinding extends ViewDataBinding {
  @NonNull
  public final CustomTabBar customTabBar;

  @NonNull
  public final FrameLayout tabContent;

  @Bindable
  protected TrafficTabPresenter mPresenter;

  /**
   * Kept apart from the presenter so the listener can be swapped without re-reading presenter
   * state; the subclass tracks it with its own dirty bit.
   */
  @Bindable
  protected OnTabClickListener mTabClickListener;

  /**
   * Only two views are named; the root LinearLayout is held by the subclass instead.
   */
  protected FragmentTrafficTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTabBar customTabBar, FrameLayout tabContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTabBar = customTabBar;
    this.tabContent = tabContent;
  }

  /**
   * The new presenter reaches customTabBar on the next binding pass, not within this call.
   */
  public abstract void setPresenter(@Nullable TrafficTabPresenter presenter);

  @Nullable
  public TrafficTabPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The listener is pushed onto customTabBar during the next binding pass, so a click in between
   * still reaches the old listener.
   */
  public abstract void setTabClickListener(@Nullable OnTabClickListener tabClickListener);

  @Nullable
  public OnTabClickListener getTabClickListener() {
    return mTabClickListener;
  }

  @NonNull
  public static FragmentTrafficTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTrafficTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root; root may be null, in which case
    // nothing is attached.
    return ViewDataBinding.<FragmentTrafficTabBinding>inflateInternal(inflater, R.layout.fragment_traffic_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrafficTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTrafficTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places getRoot() into a container.
    return ViewDataBinding.<FragmentTrafficTabBinding>inflateInternal(inflater, R.layout.fragment_traffic_tab, null, false, component);
  }

  @NonNull
  public static FragmentTrafficTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTrafficTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.fragment_traffic_tab for bind to resolve it.
    return ViewDataBinding.<FragmentTrafficTabBinding>bind(component, view, R.layout.fragment_traffic_tab);
  }
}
