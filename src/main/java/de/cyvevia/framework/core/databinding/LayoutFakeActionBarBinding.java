/*
 * Declares the binding type for layout_fake_action_bar. It exposes a back ImageView, a close
 * ImageView and a title TextView as final fields, and holds four bindable values: whether going
 * back is possible, the title text, and the back and close click listeners. The getters return the
 * stored values, and a concrete subclass implements the setters that also schedule the view
 * update. The static inflate and bind methods create or attach an instance, using
 * DataBindingUtil's default component when none is given.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;

public abstract class LayoutFakeActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fakeActionBarBack;

  @NonNull
  public final ImageView fakeActionBarClose;

  @NonNull
  public final TextView fakeActionBarTitle;

  @Bindable
  protected Boolean mCanGoBack;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mOnBackClickListener;

  @Bindable
  protected View.OnClickListener mOnCloseClickListener;

  /**
   * The three view references are assigned once here and are final. They point at the same views
   * for the whole life of the binding.
   */
  protected LayoutFakeActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fakeActionBarBack, ImageView fakeActionBarClose, TextView fakeActionBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeActionBarBack = fakeActionBarBack;
    this.fakeActionBarClose = fakeActionBarClose;
    this.fakeActionBarTitle = fakeActionBarTitle;
  }

  public abstract void setCanGoBack(@Nullable Boolean canGoBack);

  @Nullable
  public Boolean getCanGoBack() {
    return mCanGoBack;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener);

  @Nullable
  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public abstract void setOnCloseClickListener(@Nullable View.OnClickListener onCloseClickListener);

  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  @NonNull
  public static LayoutFakeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFakeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_fake_action_bar and returns its binding. The layout id decides which binding
    // type is created.
    return ViewDataBinding.<LayoutFakeActionBarBinding>inflateInternal(inflater, R.layout.layout_fake_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFakeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFakeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller has to place the root view itself.
    return ViewDataBinding.<LayoutFakeActionBarBinding>inflateInternal(inflater, R.layout.layout_fake_action_bar, null, false, component);
  }

  @NonNull
  public static LayoutFakeActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFakeActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_fake_action_bar. The cast relies on the layout
    // id matching this type.
    return (LayoutFakeActionBarBinding)bind(component, view, R.layout.layout_fake_action_bar);
  }
}
