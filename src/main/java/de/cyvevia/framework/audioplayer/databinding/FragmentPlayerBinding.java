/*
 * Holds typed references to the views of the player screen layout, together with the presenter
 * variable bound to them, so fragment code can reach each view without lookups. Instances come
 * from the static inflate or bind methods. These hand the fragment_player layout id to
 * ViewDataBinding, and the concrete subclass the library builds passes the resolved views into the
 * protected constructor. The constructor stores each view in a final field and registers the
 * nested headline binding as contained in this one. The presenter is read through getPresenter but
 * only written through the abstract setPresenter, so the subclass decides how a new presenter is
 * stored and rebound.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.presenter.PlayerPresenter;
import de.cyvevia.framework.ui.view.CustomProgressBar;
import de.cyvevia.framework.ui.view.SnappyRecyclerView;
import de.cyvevia.framework.ui.view.SquareImageView;
import de.cyvevia.framework.utils.AnimationView;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  /**
   * Every view field below is final and marked non-null. Each is assigned exactly once in the
   * constructor from the argument of the same name, so callers can read them right after
   * inflation.
   */
  @NonNull
  public final AnimationView animationView;

  @NonNull
  public final ImageView audioPlayerImage;

  @NonNull
  public final FrameLayout channelChooserShadow;

  @NonNull
  public final SnappyRecyclerView channelRecycler;

  @NonNull
  public final FrameLayout channelRecyclerContainer;

  /**
   * Typed as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View chromecastButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final FrameLayout commentButtonLayout;

  @NonNull
  public final FrameLayout commentListLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout expanderToggle1;

  @NonNull
  public final ImageView expanderToggle2;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView greyChannelChooserLayer;

  @NonNull
  public final CustomProgressBar greyChannelChooserProgressBar;

  @NonNull
  public final LinearLayout miniPlayerInfoContainer;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final SquareImageView playPauseButton;

  @NonNull
  public final FrameLayout playPauseButtonContainer;

  @NonNull
  public final LinearLayout playerControlsContainer;

  @NonNull
  public final FrameLayout playerControlsContainerFrame;

  @NonNull
  public final FrameLayout playerImage;

  @NonNull
  public final RelativeLayout playerImageLayout;

  @NonNull
  public final Toolbar playerToolbar;

  @NonNull
  public final RecyclerView podCastRecyclerView;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarAndSpannedRVContainer;

  @NonNull
  public final RelativeLayout seekBarFakeContainer;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final FrameLayout shadowLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout shareChromecastContainer;

  @NonNull
  public final TextView speedLabel;

  /**
   * Unlike the other fields this holds the binding of a nested layout, not a view. Its own views
   * are reached through it, and the constructor registers it as contained in this binding.
   */
  @NonNull
  public final ViewMaxiPlayerHeadlineBinding viewMaxiPlayerHeadline;

  @NonNull
  public final LottieAnimationView voteDownLottie;

  @NonNull
  public final LottieAnimationView voteUpLottie;

  @Bindable
  protected PlayerPresenter mPresenter;

  /**
   * Each argument is copied into the final field of the same name. Many arguments share a type
   * (FrameLayout, ImageView, LinearLayout), so a swapped pair in the caller would still compile
   * but wire the wrong view to a field.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationView animationView, ImageView audioPlayerImage, FrameLayout channelChooserShadow,
      SnappyRecyclerView channelRecycler, FrameLayout channelRecyclerContainer,
      View chromecastButton, ImageView closeIcon, CollapsingToolbarLayout collapsingToolBar,
      FrameLayout commentButtonLayout, FrameLayout commentListLayout, FrameLayout contentContainer,
      View dividerLine, FrameLayout expanderToggle1, ImageView expanderToggle2,
      ImageView forwardButton, ImageView greyChannelChooserLayer,
      CustomProgressBar greyChannelChooserProgressBar, LinearLayout miniPlayerInfoContainer,
      ImageView nextButton, SquareImageView playPauseButton, FrameLayout playPauseButtonContainer,
      LinearLayout playerControlsContainer, FrameLayout playerControlsContainerFrame,
      FrameLayout playerImage, RelativeLayout playerImageLayout, Toolbar playerToolbar,
      RecyclerView podCastRecyclerView, ImageView previousButton, CustomProgressBar progressBar,
      FrameLayout progressBarContainer, ImageView rewindButton, SeekBar seekBar,
      LinearLayout seekBarAndSpannedRVContainer, RelativeLayout seekBarFakeContainer,
      FrameLayout shadow, FrameLayout shadowLayout, ImageView shareButton,
      LinearLayout shareChromecastContainer, TextView speedLabel,
      ViewMaxiPlayerHeadlineBinding viewMaxiPlayerHeadline, LottieAnimationView voteDownLottie,
      LottieAnimationView voteUpLottie) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks. It is
    // passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.audioPlayerImage = audioPlayerImage;
    this.channelChooserShadow = channelChooserShadow;
    this.channelRecycler = channelRecycler;
    this.channelRecyclerContainer = channelRecyclerContainer;
    this.chromecastButton = chromecastButton;
    this.closeIcon = closeIcon;
    this.collapsingToolBar = collapsingToolBar;
    this.commentButtonLayout = commentButtonLayout;
    this.commentListLayout = commentListLayout;
    this.contentContainer = contentContainer;
    this.dividerLine = dividerLine;
    this.expanderToggle1 = expanderToggle1;
    this.expanderToggle2 = expanderToggle2;
    this.forwardButton = forwardButton;
    this.greyChannelChooserLayer = greyChannelChooserLayer;
    this.greyChannelChooserProgressBar = greyChannelChooserProgressBar;
    this.miniPlayerInfoContainer = miniPlayerInfoContainer;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.playPauseButtonContainer = playPauseButtonContainer;
    this.playerControlsContainer = playerControlsContainer;
    this.playerControlsContainerFrame = playerControlsContainerFrame;
    this.playerImage = playerImage;
    this.playerImageLayout = playerImageLayout;
    this.playerToolbar = playerToolbar;
    this.podCastRecyclerView = podCastRecyclerView;
    this.previousButton = previousButton;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.rewindButton = rewindButton;
    this.seekBar = seekBar;
    this.seekBarAndSpannedRVContainer = seekBarAndSpannedRVContainer;
    this.seekBarFakeContainer = seekBarFakeContainer;
    this.shadow = shadow;
    this.shadowLayout = shadowLayout;
    this.shareButton = shareButton;
    this.shareChromecastContainer = shareChromecastContainer;
    this.speedLabel = speedLabel;
    this.viewMaxiPlayerHeadline = viewMaxiPlayerHeadline;
    // Called right after the headline binding is stored, so the data binding library links the
    // nested binding to this one instead of treating it as standalone.
    setContainedBinding(this.viewMaxiPlayerHeadline);
    this.voteDownLottie = voteDownLottie;
    this.voteUpLottie = voteUpLottie;
  }

  /**
   * Abstract so the concrete subclass controls how a presenter, possibly null, is stored and how
   * the views are rebound.
   */
  public abstract void setPresenter(@Nullable PlayerPresenter presenter);

  @Nullable
  public PlayerPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component and delegates to the four-argument overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
   */
  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_player into root, attaching it only when
    // attachToRoot is true, and returns the binding the library created for that layout, typed as
    // this class.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No root is given, so the inflated hierarchy stays unattached and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent) instead.
   */
  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, no parent layout parameters are applied to the
    // inflated root view.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  public static FragmentPlayerBinding bind(@NonNull View view) {
    // view is expected to be the root of a fragment_player hierarchy. The default binding
    // component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.bind(android.view.View, DataBindingComponent) instead.
   */
  @Deprecated
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by the fragment_player layout id. The cast assumes the result is
    // this layout's binding, so view must come from that layout.
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
