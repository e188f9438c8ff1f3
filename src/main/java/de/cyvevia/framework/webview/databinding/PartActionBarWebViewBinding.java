/*
 * Declares the typed binding for the part_action_bar_web_view layout: it holds three bindable
 * values, a back action, a close action and a visibility flag, which subclasses store and push
 * into views. It also offers static factories that create or attach a binding. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with that one layout id, and the
 * shorter overloads fill in DataBindingUtil's default component.
 */
package de.cyvevia.framework.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.webview.R;

public abstract class PartActionBarWebViewBinding extends ViewDataBinding {
  /**
   * Read by the getters below and written by the subclass setters, which also schedule a rebind.
   */
  @Bindable
  protected Runnable mOnBack;

  @Bindable
  protected Runnable mOnClose;

  @Bindable
  protected Boolean mVisibility;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected PartActionBarWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnBack(Runnable onBack);

  public abstract void setOnClose(Runnable onClose);

  public abstract void setVisibility(Boolean visibility);

  public Boolean getVisibility() {
    return mVisibility;
  }

  public Runnable getOnBack() {
    return mOnBack;
  }

  public Runnable getOnClose() {
    return mOnClose;
  }

  @NonNull
  public static PartActionBarWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shortest useful form, which delegates to the four-argument overload with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartActionBarWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartActionBarWebViewBinding>inflateInternal(inflater, R.layout.part_action_bar_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static PartActionBarWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartActionBarWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached (null root, attachToRoot false), so no
    // parent layout params are applied.
    return ViewDataBinding.<PartActionBarWebViewBinding>inflateInternal(inflater, R.layout.part_action_bar_web_view, null, false, component);
  }

  @NonNull
  public static PartActionBarWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartActionBarWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view tree of this layout, and the cast relies on bind
    // returning this binding type for that layout id.
    return (PartActionBarWebViewBinding)bind(component, view, R.layout.part_action_bar_web_view);
  }
}
