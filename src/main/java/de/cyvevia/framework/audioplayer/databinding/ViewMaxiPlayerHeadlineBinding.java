/*
 * Binds the maxi player headline layout to a PlayerPresenter and exposes its two named views: the
 * header container and the progress text view. The static inflate and bind factories all resolve
 * through R.layout.view_maxi_player_headline. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which take an explicit component.
 * Subclasses supply the presenter setter and are expected to store the value in mPresenter, which
 * getPresenter reads back.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.presenter.PlayerPresenter;

public abstract class ViewMaxiPlayerHeadlineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout maxiPlayerHeadlineContainer;

  @NonNull
  public final TextView progressTextView;

  @Bindable
  protected PlayerPresenter mPresenter;

  protected ViewMaxiPlayerHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout maxiPlayerHeadlineContainer, TextView progressTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxiPlayerHeadlineContainer = maxiPlayerHeadlineContainer;
    this.progressTextView = progressTextView;
  }

  public abstract void setPresenter(@Nullable PlayerPresenter presenter);

  @Nullable
  public PlayerPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewMaxiPlayerHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload equivalent to the deprecated four-argument
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMaxiPlayerHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and the returned binding
    // still refers to the layout's own root view.
    return ViewDataBinding.<ViewMaxiPlayerHeadlineBinding>inflateInternal(inflater, R.layout.view_maxi_player_headline, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMaxiPlayerHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMaxiPlayerHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the binding's root view
    // to a container.
    return ViewDataBinding.<ViewMaxiPlayerHeadlineBinding>inflateInternal(inflater, R.layout.view_maxi_player_headline, null, false, component);
  }

  @NonNull
  public static ViewMaxiPlayerHeadlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMaxiPlayerHeadlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view using the same layout id; the
    // cast relies on that id producing this binding type.
    return (ViewMaxiPlayerHeadlineBinding)bind(component, view, R.layout.view_maxi_player_headline);
  }
}
