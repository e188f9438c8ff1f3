/*
 * Declares the binding for the item_chart layout, which keeps a ChartItemPresenter in a bindable
 * field and leaves setItemPresenter to concrete subclasses. Each static inflate and bind factory
 * that takes no component passes DataBindingUtil's default one to its deprecated overload, which
 * calls into ViewDataBinding.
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
import de.cyvevia.framework.presenter.models.ChartItemPresenter;

public abstract class ItemChartBinding extends ViewDataBinding {
  /**
   * Returned unchanged by getItemPresenter; it is null until a presenter is set.
   */
  @Bindable
  protected ChartItemPresenter mItemPresenter;

  protected ItemChartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemPresenter(@Nullable ChartItemPresenter itemPresenter);

  public ChartItemPresenter getItemPresenter() {
    return mItemPresenter;
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChartBinding>inflateInternal(inflater, R.layout.item_chart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the inflated view comes back detached.
    return ViewDataBinding.<ItemChartBinding>inflateInternal(inflater, R.layout.item_chart, null, false, bindingComponent);
  }

  @NonNull
  public static ItemChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding by the item_chart layout id and casts the result to this type.
    return (ItemChartBinding)bind(bindingComponent, view, R.layout.item_chart);
  }
}
