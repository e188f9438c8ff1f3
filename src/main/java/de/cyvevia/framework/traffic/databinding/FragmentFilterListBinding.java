/*
 * Declares the binding for the filter list layout. It holds the no-internet view, the server error
 * view and the two recycler views as final fields, along with the presenter variable. Every static
 * inflate and bind method ends up using R.layout.fragment_filter_list. A concrete subclass
 * supplies setPresenter, which has to store the presenter in mPresenter for getPresenter to return
 * it.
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

/**
 * Callers get instances only through inflate or bind, because the constructor is protected.
 */
public abstract class FragmentFilterListBinding extends ViewDataBinding {
  @NonNull
  public final View noInternet;

  @NonNull
  public final View serverError;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView streetsRV;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView typesRV;

  @Bindable
  protected de.cyvevia.framework.presenter.FilterListPresenter mPresenter;

  /**
   * The local field count tells the base class how many observed objects the subclass will
   * register.
   */
  protected FragmentFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View noInternet,
      View serverError,
      androidx.recyclerview.widget.RecyclerView streetsRV,
      androidx.recyclerview.widget.RecyclerView typesRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternet = noInternet;
    this.serverError = serverError;
    this.streetsRV = streetsRV;
    this.typesRV = typesRV;
  }

  /**
   * Left to the subclass, which owns the dirty flags and the rebinding.
   */
  public abstract void setPresenter(@Nullable de.cyvevia.framework.presenter.FilterListPresenter presenter);

  @Nullable
  public de.cyvevia.framework.presenter.FilterListPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot are passed through, so the inflated view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentFilterListBinding>inflateInternal(inflater, R.layout.fragment_filter_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view comes back detached, and the caller must add it to a
    // parent.
    return ViewDataBinding.<FragmentFilterListBinding>inflateInternal(inflater, R.layout.fragment_filter_list, null, false, component);
  }

  public static FragmentFilterListBinding bind(@NonNull View view) {
    // The default component is resolved at call time, so one set later affects later binds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFilterListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view that must come from the filter list layout, since the layout
    // id is fixed here.
    return (FragmentFilterListBinding)bind(component, view, R.layout.fragment_filter_list);
  }
}
