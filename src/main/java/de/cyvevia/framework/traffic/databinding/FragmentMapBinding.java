/*
 * Declares the binding for the fragment_map layout. It exposes public handles to a Google Maps
 * MapView and two error views, plus a bindable MapPresenter that subclasses store through the
 * abstract setter. The static factories inflate or bind the layout: overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated Object-typed versions.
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
import de.cyvevia.framework.traffic.R;

public abstract class FragmentMapBinding extends ViewDataBinding {
  /**
   * The binding only exposes the MapView; its lifecycle calls must still be forwarded by whatever
   * hosts it.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView map;

  @NonNull
  public final View noInternet;

  @NonNull
  public final View serverError;

  /**
   * Returned by getPresenter and stored by subclasses through setPresenter.
   */
  @Bindable
  protected de.cyvevia.framework.presenter.MapPresenter mPresenter;

  /**
   * The views arrive already located by the subclass; _localFieldCount sizes the base class's
   * observable registrations.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.gms.maps.MapView map,
      View noInternet,
      View serverError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.noInternet = noInternet;
    this.serverError = serverError;
  }

  public abstract void setPresenter(@Nullable de.cyvevia.framework.presenter.MapPresenter presenter);

  @Nullable
  public de.cyvevia.framework.presenter.MapPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent gives the app's default component, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_map, using the layout id to pick the
    // binding.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
