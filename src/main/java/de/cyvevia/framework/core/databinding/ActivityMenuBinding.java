/*
 * Typed handle on the activity_menu layout: it exposes the content container, menu container,
 * navigation RecyclerView and root CoordinatorLayout, and holds the two click listeners and the
 * navigation presenter that layout expressions read. Setters are abstract so the concrete binding
 * can mark state dirty and schedule a rebind, while the getters just return the stored fields. The
 * static inflate and bind overloads create or attach an instance; the shorter ones fill in the
 * default binding component and, when no parent is given, inflate detached.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.ANavigationPresenter;

public abstract class ActivityMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final RecyclerView navigationBar;

  @NonNull
  public final CoordinatorLayout root;

  /**
   * Read through getOnBackClickListener; written only by the subclass setter, so that a change
   * also triggers a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnBackClickListener;

  @Bindable
  protected View.OnClickListener mOnCloseClickListener;

  /**
   * Presenter whose observable state feeds the title, back button, menu items and visible item
   * range in the concrete binding.
   */
  @Bindable
  protected ANavigationPresenter mPresenter;

  /**
   * The view arguments arrive already located by the concrete binding; _localFieldCount is the
   * number of observable slots the base class tracks.
   */
  protected ActivityMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, LinearLayout menuContainer, RecyclerView navigationBar,
      CoordinatorLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.menuContainer = menuContainer;
    this.navigationBar = navigationBar;
    this.root = root;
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

  public abstract void setPresenter(@Nullable ANavigationPresenter presenter);

  @Nullable
  public ANavigationPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_menu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMenuBinding>inflateInternal(inflater, R.layout.activity_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_menu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityMenuBinding>inflateInternal(inflater, R.layout.activity_menu, null, false, component);
  }

  public static ActivityMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from the activity_menu
    // layout.
    return (ActivityMenuBinding)bind(component, view, R.layout.activity_menu);
  }
}
