/*
 * Typed binding for the fragment_settings layout. It has the same shape as the media settings
 * binding: a content FrameLayout, a settings RecyclerView and a bindable
 * SettingsFragmentPresenter. All inflate overloads call ViewDataBinding.inflateInternal with the
 * fragment_settings id, and both bind overloads call the layout-id bind. Overloads without a
 * component substitute DataBindingUtil.getDefaultComponent(). A subclass has to implement
 * setPresenter; this class only keeps the views and returns the stored presenter.
 */
package de.cyvevia.framework.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.SettingsFragmentPresenter;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView settingsRecycle;

  @Bindable
  protected SettingsFragmentPresenter mPresenter;

  /**
   * The views are handed in after lookup, content container first, and then kept as final public
   * fields for callers to use directly.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer,
      RecyclerView settingsRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.settingsRecycle = settingsRecycle;
  }

  public abstract void setPresenter(@Nullable SettingsFragmentPresenter presenter);

  @Nullable
  public SettingsFragmentPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so both public inflate forms reach the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding from a view that already holds the fragment_settings layout, then casts
    // the result.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
