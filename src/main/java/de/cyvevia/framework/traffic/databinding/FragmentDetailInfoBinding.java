/*
 * Declares the typed handle for the fragment_detail_info layout, exposing three text views, a map
 * view and a bindable DetailInfoPresenter. The static inflate and bind overloads all resolve to
 * this layout id and leave creation of the concrete class to the data binding mapper. setPresenter
 * is abstract, so storing the presenter and refreshing the views happen in the implementing class.
 */
package de.cyvevia.framework.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import de.cyvevia.framework.presenter.DetailInfoPresenter;

public abstract class FragmentDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView coordinates;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @Bindable
  protected DetailInfoPresenter mPresenter;

  /**
   * The views arrive already found and are kept as public final fields, so callers reach them
   * without a lookup.
   */
  protected FragmentDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coordinates, MapView map, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinates = coordinates;
    this.map = map;
    this.text = text;
    this.title = title;
  }

  public abstract void setPresenter(@Nullable DetailInfoPresenter presenter);

  @Nullable
  public DetailInfoPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id makes the mapper build FragmentDetailInfoBindingImpl. The mapper also
    // requires the root's tag to be layout/fragment_detail_info_0.
    return ViewDataBinding.<FragmentDetailInfoBinding>inflateInternal(inflater, de.cyvevia.framework.traffic.R.layout.fragment_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailInfoBinding>inflateInternal(inflater, de.cyvevia.framework.traffic.R.layout.fragment_detail_info, null, false, component);
  }

  public static FragmentDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The mapper throws if the view's tag is missing or does not
    // name this layout.
    return (FragmentDetailInfoBinding)bind(component, view, de.cyvevia.framework.traffic.R.layout.fragment_detail_info);
  }
}
