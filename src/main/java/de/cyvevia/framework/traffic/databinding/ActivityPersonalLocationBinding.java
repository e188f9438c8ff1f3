/*
 * Declares the typed handle for the activity_personal_location layout: its button, map view and
 * progress bar as final fields, a bindable presenter, and static factories that either inflate the
 * layout or wrap an existing view. Every factory funnels into inflateInternal or bind with that
 * layout id, so the data binding mapper decides which concrete class comes back. setPresenter is
 * abstract and is implemented by ActivityPersonalLocationBindingImpl, which also schedules the
 * rebind.
 */
package de.cyvevia.framework.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import de.cyvevia.framework.presenter.PersonalLocationPresenter;

public abstract class ActivityPersonalLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPersonalLocation;

  @NonNull
  public final MapView map;

  @NonNull
  public final ProgressBar progressBarPersonalLocation;

  @Bindable
  protected PersonalLocationPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments are located by the subclass and stored here unchanged.
   */
  protected ActivityPersonalLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonPersonalLocation, MapView map,
      ProgressBar progressBarPersonalLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPersonalLocation = buttonPersonalLocation;
    this.map = map;
    this.progressBarPersonalLocation = progressBarPersonalLocation;
  }

  public abstract void setPresenter(@Nullable PersonalLocationPresenter presenter);

  @Nullable
  public PersonalLocationPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityPersonalLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, then delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalLocationBinding>inflateInternal(inflater, de.cyvevia.framework.traffic.R.layout.activity_personal_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityPersonalLocationBinding>inflateInternal(inflater, de.cyvevia.framework.traffic.R.layout.activity_personal_location, null, false, component);
  }

  public static ActivityPersonalLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding type. A view whose tag is
    // missing or wrong makes the mapper throw.
    return (ActivityPersonalLocationBinding)bind(component, view, de.cyvevia.framework.traffic.R.layout.activity_personal_location);
  }
}
