/*
 * Declares the binding for the fragment_list layout. It exposes public handles to a RecyclerView,
 * a SearchView and two error views, plus a bindable ListPresenter and click listener that
 * subclasses store through the abstract setters. The static factories inflate or bind that layout:
 * the overloads without a component pass DataBindingUtil's default component to the deprecated
 * Object-typed ones, which give the layout id to ViewDataBinding.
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

public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listRV;

  @NonNull
  public final View noInternet;

  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  @NonNull
  public final View serverError;

  /**
   * Read through getPresenter; written by subclasses, which implement setPresenter.
   */
  @Bindable
  protected de.cyvevia.framework.presenter.ListPresenter mPresenter;

  /**
   * Kept alongside the presenter; the abstract setOnClickListener is the way to change it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views arrive already located by the subclass, in this parameter order. _localFieldCount
   * sizes the observable registrations that the base class tracks.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView listRV,
      View noInternet,
      androidx.appcompat.widget.SearchView searchView,
      View serverError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRV = listRV;
    this.noInternet = noInternet;
    this.searchView = searchView;
    this.serverError = serverError;
  }

  public abstract void setPresenter(@Nullable de.cyvevia.framework.presenter.ListPresenter presenter);

  @Nullable
  public de.cyvevia.framework.presenter.ListPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever default component the app has set, or null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules; the layout id is what ties this call to
    // fragment_list.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that were already inflated from fragment_list elsewhere, using the layout id to
    // pick the binding.
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
