/*
 * Gives typed access to the channel name text view of one channel list item and to the
 * ChannelPresenter bound to it. The static inflate and bind methods resolve the item_channel
 * layout through ViewDataBinding, which returns the concrete subclass. That subclass implements
 * setItemPresenter and keeps mItemPresenter current, while getItemPresenter only reads it.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.presenter.models.ChannelPresenter;

public abstract class ItemChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelNameTextView;

  /**
   * Written by the subclass's setItemPresenter. It is null until a presenter is assigned, and it
   * is the value getItemPresenter returns.
   */
  @Bindable
  protected ChannelPresenter mItemPresenter;

  /**
   * Only the concrete subclass calls this. It passes the resolved channel name view and the number
   * of observable slots it tracks.
   */
  protected ItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNameTextView = channelNameTextView;
  }

  public abstract void setItemPresenter(@Nullable ChannelPresenter itemPresenter);

  @Nullable
  public ChannelPresenter getItemPresenter() {
    return mItemPresenter;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_channel into root, attaching it only when attachToRoot is true, and returns
    // that layout's binding cast to this type.
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent) instead.
   */
  @Deprecated
  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the item view gets no parent layout parameters until a
    // caller adds it somewhere.
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, null, false, component);
  }

  public static ItemChannelBinding bind(@NonNull View view) {
    // view is expected to be the root of an item_channel hierarchy. The default binding component
    // is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.bind(android.view.View, DataBindingComponent) instead.
   */
  @Deprecated
  public static ItemChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the item_channel layout id. The cast assumes the view came from that
    // layout.
    return (ItemChannelBinding)bind(component, view, R.layout.item_channel);
  }
}
