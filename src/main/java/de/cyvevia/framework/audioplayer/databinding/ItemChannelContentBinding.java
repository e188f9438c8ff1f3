/*
 * Gives typed access to the seven text views of one channel content item and to the
 * ChannelContentPresenter bound to them. Instances come from the static inflate or bind methods.
 * These hand the item_channel_content layout id to ViewDataBinding, which returns the concrete
 * subclass; that subclass passes the resolved views to the protected constructor and implements
 * setItemPresenter. getItemPresenter only reads the stored presenter.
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
import de.cyvevia.framework.presenter.models.ChannelContentPresenter;

public abstract class ItemChannelContentBinding extends ViewDataBinding {
  /**
   * All seven view fields are TextViews, so only the constructor's argument order ties each field
   * to its view. Swapping two arguments would still compile.
   */
  @NonNull
  public final TextView channelContentTrackTime;

  @NonNull
  public final TextView composerTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView interpretTextView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView recordMediumTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until the subclass's setItemPresenter stores a presenter. It is the value
   * getItemPresenter returns.
   */
  @Bindable
  protected ChannelContentPresenter mItemPresenter;

  protected ItemChannelContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelContentTrackTime, TextView composerTextView, TextView durationTextView,
      TextView interpretTextView, TextView labelTextView, TextView recordMediumTextView,
      TextView titleTextView) {
    // The slot count is passed through unchanged for the subclass's observable tracking, and each
    // view goes into the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelContentTrackTime = channelContentTrackTime;
    this.composerTextView = composerTextView;
    this.durationTextView = durationTextView;
    this.interpretTextView = interpretTextView;
    this.labelTextView = labelTextView;
    this.recordMediumTextView = recordMediumTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract so the concrete subclass decides how a presenter, possibly null, is stored and
   * rebound.
   */
  public abstract void setItemPresenter(@Nullable ChannelContentPresenter itemPresenter);

  @Nullable
  public ChannelContentPresenter getItemPresenter() {
    return mItemPresenter;
  }

  @NonNull
  public static ItemChannelContentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemChannelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_channel_content into root, attaching only when attachToRoot is true, and
    // returns that layout's binding cast to this type.
    return ViewDataBinding.<ItemChannelContentBinding>inflateInternal(inflater, R.layout.item_channel_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent) instead.
   */
  @Deprecated
  @NonNull
  public static ItemChannelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the inflated item gets no parent layout parameters until
    // a caller adds it to a parent.
    return ViewDataBinding.<ItemChannelContentBinding>inflateInternal(inflater, R.layout.item_channel_content, null, false, component);
  }

  public static ItemChannelContentBinding bind(@NonNull View view) {
    // view is expected to be the root of an item_channel_content hierarchy. The default binding
    // component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.bind(android.view.View, DataBindingComponent) instead.
   */
  @Deprecated
  public static ItemChannelContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the item_channel_content layout id. The cast assumes the view came
    // from that layout.
    return (ItemChannelContentBinding)bind(component, view, R.layout.item_channel_content);
  }
}
