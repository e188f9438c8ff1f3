/*
 * Typed handle on the activity_web_push_error layout that holds only the
 * WebPushErrorActivityPresenter its layout expressions read. The setter is abstract so the
 * concrete binding can record the change and rebind, while the getter returns the stored field.
 * Static inflate and bind overloads create or attach an instance; the shorter ones supply the
 * default binding component and, when no parent is given, inflate detached.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.WebPushErrorActivityPresenter;

public abstract class ActivityWebPushErrorBinding extends ViewDataBinding {
  @Bindable
  protected WebPushErrorActivityPresenter mPresenter;

  /**
   * Declares no view fields; _localFieldCount is passed through for the observable slots the base
   * class tracks.
   */
  protected ActivityWebPushErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable WebPushErrorActivityPresenter presenter);

  @Nullable
  public WebPushErrorActivityPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityWebPushErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_push_error, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWebPushErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebPushErrorBinding>inflateInternal(inflater, R.layout.activity_web_push_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebPushErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_push_error, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWebPushErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityWebPushErrorBinding>inflateInternal(inflater, R.layout.activity_web_push_error, null, false, component);
  }

  public static ActivityWebPushErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWebPushErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_web_push_error.
    return (ActivityWebPushErrorBinding)bind(component, view, R.layout.activity_web_push_error);
  }
}
