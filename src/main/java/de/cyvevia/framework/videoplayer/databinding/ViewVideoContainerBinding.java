/*
 * Declares the views and bindable variables for the view_video_container layout, together with the
 * static factories that inflate that layout or attach to an existing view. The constructor passes
 * the component, root and observed-field count to ViewDataBinding and only stores the view
 * references it is given. Subclasses implement the three setters and decide how each variable
 * reaches the views; the getters return whatever those setters stored. The inflate and bind
 * overloads without a component use DataBindingUtil.getDefaultComponent and delegate to the
 * deprecated ones that take an explicit component.
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import de.cyvevia.framework.ui.views.CustomSeekBar;
import de.cyvevia.framework.ui.views.listener.IOnVideoControlListener;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.videoplayer.R;

public abstract class ViewVideoContainerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bufferIndicator;

  @NonNull
  public final ImageView closeControl;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final ImageView fastForward;

  @NonNull
  public final AppCompatImageView fullscreenButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView playControl;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final CustomSeekBar progressSeekBar;

  @NonNull
  public final ImageView rewind;

  @NonNull
  public final View scrimBottom;

  @NonNull
  public final ImageView settingsControl;

  @NonNull
  public final ImageView shareControl;

  @NonNull
  public final ImageView soundControl;

  @NonNull
  public final ImageView subtitleControl;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final AspectRatioFrameLayout video;

  @NonNull
  public final SubtitleView videoSubTitleLabel;

  @NonNull
  public final SurfaceView videoSurface;

  @Bindable
  protected VideoContainerViewPresenter mPresenter;

  /**
   * Stored by the subclass setter and returned as is by getControlListener.
   */
  @Bindable
  protected IOnVideoControlListener mControlListener;

  /**
   * Stored by the subclass setter and returned as is by getProgressChangeListener.
   */
  @Bindable
  protected SeekBar.OnSeekBarChangeListener mProgressChangeListener;

  /**
   * _localFieldCount tells the superclass how many observable slots to reserve; the views must
   * already be resolved from the layout, since they are stored unchanged in final fields.
   */
  protected ViewVideoContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bufferIndicator, ImageView closeControl, TextView durationLabel,
      ImageView fastForward, AppCompatImageView fullscreenButton, Guideline guideline,
      ImageView playControl, TextView progressLabel, CustomSeekBar progressSeekBar,
      ImageView rewind, View scrimBottom, ImageView settingsControl, ImageView shareControl,
      ImageView soundControl, ImageView subtitleControl, TextView titleLabel,
      AspectRatioFrameLayout video, SubtitleView videoSubTitleLabel, SurfaceView videoSurface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bufferIndicator = bufferIndicator;
    this.closeControl = closeControl;
    this.durationLabel = durationLabel;
    this.fastForward = fastForward;
    this.fullscreenButton = fullscreenButton;
    this.guideline = guideline;
    this.playControl = playControl;
    this.progressLabel = progressLabel;
    this.progressSeekBar = progressSeekBar;
    this.rewind = rewind;
    this.scrimBottom = scrimBottom;
    this.settingsControl = settingsControl;
    this.shareControl = shareControl;
    this.soundControl = soundControl;
    this.subtitleControl = subtitleControl;
    this.titleLabel = titleLabel;
    this.video = video;
    this.videoSubTitleLabel = videoSubTitleLabel;
    this.videoSurface = videoSurface;
  }

  /**
   * Only declared here; getPresenter returns whatever the subclass implementation stored in
   * mPresenter.
   */
  public abstract void setPresenter(@Nullable VideoContainerViewPresenter presenter);

  @Nullable
  public VideoContainerViewPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setControlListener(@Nullable IOnVideoControlListener controlListener);

  @Nullable
  public IOnVideoControlListener getControlListener() {
    return mControlListener;
  }

  public abstract void setProgressChangeListener(
      @Nullable SeekBar.OnSeekBarChangeListener progressChangeListener);

  @Nullable
  public SeekBar.OnSeekBarChangeListener getProgressChangeListener() {
    return mProgressChangeListener;
  }

  @NonNull
  public static ViewVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is not added to any parent; the
    // caller must add getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_container, null, false, component);
  }

  @NonNull
  public static ViewVideoContainerBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from view_video_container, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVideoContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view with the layout id given here and casts it to
    // this type.
    return (ViewVideoContainerBinding)bind(component, view, R.layout.view_video_container);
  }
}
