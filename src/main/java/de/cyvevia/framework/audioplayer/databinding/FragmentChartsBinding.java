/*
 * Typed binding for the fragment_charts layout that holds a ChartsPresenter variable. Every
 * inflate overload goes to ViewDataBinding.inflateInternal with R.layout.fragment_charts, using
 * the default component when none is given. The bind overloads ask the registered mappers for the
 * binding of an existing view. Subclasses implement setPresenter, which must store the value in
 * mPresenter for getPresenter to see it.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.presenter.ChartsPresenter;

public abstract class FragmentChartsBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setPresenter. Null until a presenter is set.
   */
  @Bindable
  protected ChartsPresenter mPresenter;

  protected FragmentChartsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable ChartsPresenter presenter);

  @Nullable
  public ChartsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChartsBinding>inflateInternal(inflater, R.layout.fragment_charts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentChartsBinding>inflateInternal(inflater, R.layout.fragment_charts, null, false, component);
  }

  public static FragmentChartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChartsBinding bind(@NonNull View view, @Nullable Object component) {
    // For this layout id the lookup reaches DataBinderMapperImpl.getDataBinder. That method
    // returns FragmentChartsBindingImpl when the root tag is "layout/fragment_charts_0" and throws
    // for any other tag.
    return (FragmentChartsBinding)bind(component, view, R.layout.fragment_charts);
  }
}
