/*
 * Declares the binding type for the item_settings_video_subtitle layout, holding a
 * SubtitleSettingsItemPresenter as its bindable item. A concrete subclass supplies setItem and
 * must store the value in mItem for getItem to return it. Callers get an instance either from the
 * static inflate methods, which inflate the layout, or from bind, which wraps a view that is
 * already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component.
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
import de.cyvevia.framework.presenter.model.SubtitleSettingsItemPresenter;

public abstract class ItemSettingsVideoSubtitleBinding extends ViewDataBinding {
  @Bindable
  protected SubtitleSettingsItemPresenter mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ItemSettingsVideoSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SubtitleSettingsItemPresenter item);

  @Nullable
  public SubtitleSettingsItemPresenter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsVideoSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater. When true, the inflated view is added to root; when
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsVideoSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsVideoSubtitleBinding>inflateInternal(inflater, R.layout.item_settings_video_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsVideoSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsVideoSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ItemSettingsVideoSubtitleBinding>inflateInternal(inflater, R.layout.item_settings_video_subtitle, null, false, component);
  }

  @NonNull
  public static ItemSettingsVideoSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsVideoSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_settings_video_subtitle layout, because the layout
    // id passed here selects the binding type that is cast to.
    return (ItemSettingsVideoSubtitleBinding)bind(component, view, R.layout.item_settings_video_subtitle);
  }
}
