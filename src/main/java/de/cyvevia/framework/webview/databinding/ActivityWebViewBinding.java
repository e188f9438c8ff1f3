/*
 * Declares the binding for the activity web-view layout. It exposes typed fields for the included
 * action bar and the web content container, the bindable presenter, and static factories that
 * inflate or bind the layout. Subclasses supply setPresenter. The inflate and bind overloads
 * without a component use the default binding component.
 */
package de.cyvevia.framework.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.presenter.WebViewActivityPresenter;
import de.cyvevia.framework.webview.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final PartActionBarWebViewBinding actionBar;

  @NonNull
  public final FrameLayout webContent;

  @Bindable
  protected WebViewActivityPresenter mPresenter;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartActionBarWebViewBinding actionBar, FrameLayout webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Registers the included action-bar binding as a child so that it is refreshed along with this
    // one.
    setContainedBinding(this.actionBar);
    this.webContent = webContent;
  }

  /**
   * Implementations must store the presenter and schedule a rebind. getPresenter just returns the
   * stored value, which is null until set.
   */
  public abstract void setPresenter(@Nullable WebViewActivityPresenter presenter);

  @Nullable
  public WebViewActivityPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. The deprecated overloads let
    // callers pass an explicit binding component.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is left unattached.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_web_view; the cast expects the mapper to return
    // this layout's binding.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
