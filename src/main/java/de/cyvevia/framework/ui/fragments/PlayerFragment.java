/*
 * Hosts an audio player inside a sliding bottom sheet and reshapes it between a mini player and a
 * full player as the sheet's slide offset changes. createPresenter caches screen and dimension
 * values first, and onCreateView then looks up the key views. After that, each offset the bottom
 * sheet handler delivers goes through onBottomSheetSlideOffsetChanged. It splits the offset into
 * progress values and hands them to a portrait or landscape routine, which writes view properties
 * and the presenter's observable fields. Seek bar touches, channel recycler scrolls and voting
 * animations pass between the views and the presenter. The last offset is kept in the fragment
 * arguments and replayed when the view is rebuilt.
 */
package de.cyvevia.framework.ui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.annimon.stream.function.Consumer;
import com.google.android.gms.cast.framework.CastButtonFactory;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.renvivex.mvplib.view.MVPFragment;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.events.IMenuEvents;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.observer.BottomSheetCallbackHandler;
import de.cyvevia.framework.observer.IBottomSheetObserver;
import de.cyvevia.framework.presenter.PlayerPresenter;
import de.cyvevia.framework.presenter.models.AudioPresenterModel;
import de.cyvevia.framework.ui.view.SnappyRecyclerView;
import de.cyvevia.framework.util.PlayServicesHelper;
import de.cyvevia.framework.utils.Constants;
import de.cyvevia.framework.utils.ExtensionsKt;

import java.util.Objects;

/**
 * The fragment is the presenter's view: it listens to seek bar changes, observes bottom sheet
 * slides, plays voting animations and handles view callbacks from the presenter.
 */
public class PlayerFragment extends MVPFragment<PlayerPresenter> implements SeekBar.OnSeekBarChangeListener, IBottomSheetObserver, PlayerPresenter.IVotingEvents, PlayerPresenter.IViewInteraction {

    private static final String TAG = PlayerFragment.class.getSimpleName();
    /**
     * Arguments key for the sheet's slide offset. getInstance and updateArguments write it, and
     * onActivityCreated reads it to replay the offset once the view exists.
     */
    private static final String BUNDLE_EXTRA_INITIAL_OFFSET = TAG + ".offset";
    /**
     * Only attached after the first layout pass of the channel recycler, once its padding has been
     * set.
     */
    private final RecyclerView.OnScrollListener mOnChannelScrollListener = new OnScrollListener();
    private ViewDataBinding mBinding;
    /**
     * Created by the field initializer so that onCreate can inject into it and register with its
     * handler straight away.
     */
    private BottomSheetCallbackHandlerDelegate mBottomSheetCallbackHandlerDelegate = new BottomSheetCallbackHandlerDelegate();
    /**
     * Ratio of the mini-player play icon size to the full icon size. It stays 1, meaning no
     * shrinking, until createPresenter can read the resources.
     */
    private float mPlayButtonScaleFactor = 1;
    private float mThumbSize;
    private float mActionBarHeight;
    private float mPlayerPeakHeightExpanded;
    private float mSnappedRecyclerViewHeight;
    private float mNestedScrollWidth;
    private float mImageHeight;
    /**
     * The screen width and height are only assigned in the landscape branch of createPresenter; in
     * portrait they keep their default of 0.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    private int mOrientation;
    private View mPlayPauseButton;
    private View mPlayerControlsContainer;
    private View mVoteUpButton;
    private View mVoteDownButton;
    private AudioPlayerModule mAudioPlayerModule;
    /**
     * Recomputed from the model's content mode, true for modes 1 and 6. It selects the expanded
     * peek height dimension.
     */
    private boolean isLiveStream = false;
    /**
     * Emits menu lock events: locked when the sheet is fully expanded, unlocked at any other
     * offset.
     */
    private MVPEventEmitter<IMenuEvents> mIMenuEventsMVPEventEmitter = MVPEventEmitter.create(IMenuEvents.class);

    public PlayerFragment() {
    }

    /**
     * Stores the starting offset in the arguments instead of a field, so it survives the framework
     * recreating the fragment. For example, getInstance(1f) makes onActivityCreated lay out the
     * player fully expanded.
     */
    public static PlayerFragment getInstance(final float initialSlideOffset) {
        final PlayerFragment fragment = new PlayerFragment();
        final Bundle bundle = new Bundle();
        bundle.putFloat(BUNDLE_EXTRA_INITIAL_OFFSET, initialSlideOffset);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads every size the slide math needs before any view exists. Orientation value 2 is
     * Configuration.ORIENTATION_LANDSCAPE, so the screen size, action bar height and snapped
     * recycler height are cached only in landscape.
     */
    @Override
    public PlayerPresenter createPresenter() {

        if (getContext() != null) {
            final Resources resources = getContext().getResources();
            final DisplayMetrics displayMetrics = resources.getDisplayMetrics();

            mOrientation = resources.getConfiguration().orientation;
            mThumbSize = resources.getDimension(R.dimen.seekbar_thumb_size);

            if (mOrientation == 2) {
                mScreenWidth = displayMetrics.widthPixels;
                mScreenHeight = displayMetrics.heightPixels;
                mActionBarHeight = resources.getDimension(R.dimen.action_bar_height);
                mSnappedRecyclerViewHeight = resources.getDimension(R.dimen.landscape_snapped_recycler);
            }

            // For example, a 40px mini icon and an 80px full icon give 0.5, the scale the play
            // button uses at offset 0.
            mPlayButtonScaleFactor = resources.getDimension(R.dimen.play_icon_size_mini_player) / resources.getDimension(R.dimen.play_icon_size);
        }

        // Reuses an existing presenter, so a second call does not replace the state the views are
        // bound to.
        return mPresenter != null ? mPresenter : new PlayerPresenter(getActivity(), this);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler must be injected before getHandler is used, because the handler field stays
        // empty until inject runs.
        mBottomSheetCallbackHandlerDelegate.inject(getContext());
        mBottomSheetCallbackHandlerDelegate.getHandler().registerEventObserver(this);
        // Gives the presenter a path back to this view; onDestroy removes it again with null.
        mPresenter.setViewInteraction(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the back reference so the presenter no longer calls into a destroyed fragment.
        mPresenter.setViewInteraction(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_player, container, false);

        // Binds the inflated layout and exposes the presenter to its binding expressions as the
        // presenter variable.
        mBinding = DataBindingUtil.bind(view);
        mBinding.setVariable(BR.presenter, mPresenter);

        /*
         * Needed to ScrollView nested in a BottomSheetBehavior enable scrolling
         */
        final View podCastRecycler = view.findViewById(R.id.podCastRecyclerView);

        if (podCastRecycler != null) {
            ViewCompat.setNestedScrollingEnabled(podCastRecycler, true);
        }

        final View channelRecycler = view.findViewById(R.id.channelRecycler);

        if (channelRecycler != null) {
            // The horizontal channel list is kept out of nested scrolling, unlike the podcast list
            // above.
            ViewCompat.setNestedScrollingEnabled(channelRecycler, false);
        }

        final View seekBar = view.findViewById(R.id.seekBar);

        // Only an actual SeekBar gets this fragment as its listener; a view of another type under
        // that id is left as it is.
        if (seekBar instanceof SeekBar) {
            ((SeekBar) seekBar).setOnSeekBarChangeListener(this);
        }

        // This lookup uses the same id as channelRecycler, so toolbarLayout is the channel
        // recycler.
        final View toolbarLayout = view.findViewById(R.id.channelRecycler);
        final View bottomBar = view.findViewById(R.id.seekBarAndSpannedRVContainer);

        if (bottomBar != null) {
            bottomBar.performClick();
        }

        if (toolbarLayout instanceof SnappyRecyclerView) {
            final SnappyRecyclerView snappyChannelRecycler = (SnappyRecyclerView) toolbarLayout;

            // Posted because the padding is computed from the recycler's width, which is 0 before
            // layout. The scroll listener is added only afterwards.
            toolbarLayout.post(() -> {
                updateChannelRecyclerPadding();
                snappyChannelRecycler.addOnScrollListener(mOnChannelScrollListener);
            });

            // A horizontal, non-reversed layout manager, which the snapping and the position
            // lookup in updateChannelRecyclerPadding rely on.
            snappyChannelRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        }

        // Cached because getPlayButtonTranslationX and the vote translations read their widths on
        // every slide step.
        mPlayerControlsContainer = view.findViewById(R.id.playerControlsContainer);
        mPlayPauseButton = view.findViewById(R.id.playPauseButton);
        mVoteUpButton = view.findViewById(R.id.voteUpLottie);
        mVoteDownButton = view.findViewById(R.id.voteDownLottie);

        // Needs the presenter's model and right bar width, so it must run after the binding is set
        // up.
        setPlayerPeakHeightExpanded();
        return view;
    }

    /**
     * When the decor view lays out under the status bar, the two top containers get top padding
     * equal to the status bar height, so they stay below it.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            final Window window = getActivity().getWindow();
            final int viewFlags = window.getDecorView().getSystemUiVisibility();
            final boolean isFullscreen = (viewFlags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            if (isFullscreen && getContext() != null) {
                ExtensionsKt.updatePaddingTop(view.findViewById(R.id.expanderToggle1), ExtensionsKt.getStatusBarHeight(getContext().getResources()));
                ExtensionsKt.updatePaddingTop(view.findViewById(R.id.shareChromecastContainer), ExtensionsKt.getStatusBarHeight(getContext().getResources()));
            }
        }
    }

    /**
     * Chooses the expanded peek height for live streams or other content. It then derives the
     * image height as 16:9 of the width left beside the right bar; for example (1920 - 720) * 9 /
     * 16 = 675. Finally it moves the play button container up by the full size difference, which
     * matches offset 0.
     */
    @Override
    public void setPlayerPeakHeightExpanded() {
        isLiveStream = mPresenter.mAudioPresenterModel.get().mContentMode.get() == 1 ||
                mPresenter.mAudioPresenterModel.get().mContentMode.get() == 6;

        mPlayerPeakHeightExpanded = getResources().getDimension(isLiveStream ? R.dimen.player_peek_height_expanded_live_stream : R.dimen.player_peek_height_expanded_maxi);
        mNestedScrollWidth = mPresenter.mRightBarWidth.get();
        mImageHeight = (mScreenWidth - mNestedScrollWidth) * 9 / 16;

        handleViewAction(R.id.playPauseButtonContainer, view -> view.setTranslationY(-mPresenter.mTranslationForDifferentMaxAndMiniPlayerSizes.get()));
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast button is set up only if the Play Services check passes; otherwise it stays
        // unconfigured.
        final View button = getView(R.id.chromecastButton);

        if (button instanceof MediaRouteButton) {
            if (PlayServicesHelper.checkPlayServices(getActivity())) {
                CastButtonFactory.setUpMediaRouteButton(getActivity(), (MediaRouteButton) button);
            }
        }

        // Updates the maximum toolbar height before the offset replay below reads it through
        // getSlideThreshold and getBottomMargin.
        mPresenter.updateMaxToolBarHeight();

        final View view = getView();

        if (view != null) {
            final Bundle arguments = getArguments();
            // Falls back to 0.1 only when there are no arguments at all. If the arguments exist
            // but lack the key, Bundle.getFloat returns 0.
            final float initialOffset = arguments != null ? arguments.getFloat(BUNDLE_EXTRA_INITIAL_OFFSET) : 0.1f;

            // Posted so the replay runs after layout, when the view widths used by the translation
            // helpers are known.
            view.post(() -> onBottomSheetSlideOffsetChanged(initialOffset, 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again on every resume to pair with the unregister in onPause, so slide events
        // stop arriving while paused.
        mBottomSheetCallbackHandlerDelegate.getHandler().registerEventObserver(this);
        // The presenter's child fragment manager is refreshed on each resume.
        mPresenter.mChildFragmentManager = getChildFragmentManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBottomSheetCallbackHandlerDelegate.getHandler().unregisterEventObserver(this);
    }

    /**
     * Keeps the latest offset in the arguments, so the next onActivityCreated replays it. Nothing
     * happens if the fragment was created without arguments.
     */
    public void updateArguments(final float slideOffset) {
        final Bundle arguments = getArguments();

        if (arguments != null) {
            arguments.putFloat(BUNDLE_EXTRA_INITIAL_OFFSET, slideOffset);
        }
    }

    public void setAudioPlayerModule(final AudioPlayerModule audioPlayerModule) {
        mAudioPlayerModule = audioPlayerModule;
    }

    /**
     * Entry point for every sheet movement. It publishes the offset to the presenter and sets
     * clickability, then dispatches by orientation. After that it applies the shared translations,
     * the background alpha, the vote buttons and the menu lock.
     */
    @Override
    public void onBottomSheetSlideOffsetChanged(final float slideOffset, final float v) {
        final AudioPresenterModel audioPresenterModel = mPresenter.mAudioPresenterModel.get();

        // Returns without changes while the fragment is detached or before the presenter has a
        // model.
        if (getContext() == null || audioPresenterModel == null) {
            return;
        }

        // Offset 1 is treated as fully expanded: the channel list is centred again and the first
        // expander toggle gets accessibility focus.
        if (slideOffset == 1f) {
            updateChannelRecyclerPadding();
            handleViewAction(R.id.expanderToggle1, view -> view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED));
        }

        mPresenter.mOffset.set(slideOffset);

        isLiveStream = audioPresenterModel.mContentMode.get() == 1 ||
                audioPresenterModel.mContentMode.get() == 6;

        /*
         * Calculate the relative bottom sheet movement
         */
        final float slideThreshold = getSlideThreshold();
        // Progress of the first phase, capped at 1. For example, with threshold 0.6, offset 0.3
        // gives 0.5 and offset 0.9 gives 1.
        final float progress = Math.min(1f, slideOffset / slideThreshold);


        // At offset 0 the five playback controls stop taking clicks. The portrait routine below
        // runs later and sets four of them again from its own progress, so its result wins in
        // portrait.
        if (slideOffset == 0f) {
            handleViewAction(R.id.speedLabel, view -> view.setClickable(false));
            handleViewAction(R.id.previousButton, view -> view.setClickable(false));
            handleViewAction(R.id.rewindButton, view -> view.setClickable(false));
            handleViewAction(R.id.nextButton, view -> view.setClickable(false));
            handleViewAction(R.id.forwardButton, view -> view.setClickable(false));
        } else {
            handleViewAction(R.id.speedLabel, view -> view.setClickable(true));
            handleViewAction(R.id.previousButton, view -> view.setClickable(true));
            handleViewAction(R.id.rewindButton, view -> view.setClickable(true));
            handleViewAction(R.id.nextButton, view -> view.setClickable(true));
            handleViewAction(R.id.forwardButton, view -> view.setClickable(true));
        }

        // The orientation cached in createPresenter; any other value skips both routines.
        switch (mOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                onBottomSheetSlideOffsetChangedPortrait(slideOffset, slideThreshold, progress);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                onBottomSheetSlideOffsetChangedLandscape(slideOffset, mPlayerPeakHeightExpanded, getContext());
                break;
        }

        /*
         * Animating a translationY to avoid intersecting icons of other views
         */
        float playerTranslationY = (-1 * (1 - slideOffset) * mPresenter.mTranslationForDifferentMaxAndMiniPlayerSizes.get());
        handleViewAction(R.id.playPauseButtonContainer, view -> view.setTranslationY(playerTranslationY));
        handleViewAction(R.id.expanderToggle2, view -> view.setTranslationY(playerTranslationY));
        handleViewAction(R.id.closeIcon, view -> view.setTranslationY(playerTranslationY));
        handleViewAction(R.id.miniPlayerInfoContainer, view -> view.setTranslationY(playerTranslationY));

        /*
         * Background settings
         */
        if (getResources().getBoolean(R.bool.has_background_image)) {
            // Background alpha falls from 255 at offset 0 to 0 at offset 1; offset 0.25 gives
            // (int) 191.25 = 191.
            handleViewAction(R.id.playerControlsContainer, view -> view.getBackground().setAlpha((int) ((1 - slideOffset) * 255)));
            handleViewAction(R.id.channelRecycler, view -> view.getBackground().setAlpha((int) ((1 - slideOffset) * 255)));
        }

        handleViewAction(R.id.voteUpLottie, view -> view.setAlpha(slideOffset));
        handleViewAction(R.id.voteDownLottie, view -> view.setAlpha(slideOffset));

        // With progress 0 the vote buttons keep their previous horizontal translation. Otherwise
        // each is offset by its own width times (1 - progress), plus or minus the initial Lottie
        // translation.
        if (progress != 0) {
            handleViewAction(R.id.voteUpLottie, view -> view.setTranslationX(getVoteUpButtonTranslationX(progress) - getContext().getResources().getDimension(R.dimen.initial_lottie_translation)));
            handleViewAction(R.id.voteDownLottie, view -> view.setTranslationX(getVoteDownButtonTranslationX(progress) + getContext().getResources().getDimension(R.dimen.initial_lottie_translation)));
        }

        if (slideOffset == 1) {
            mIMenuEventsMVPEventEmitter.getEvents().onMenuLockUnlock(true);
        } else {
            mIMenuEventsMVPEventEmitter.getEvents().onMenuLockUnlock(false);
        }

    }

    /**
     * Portrait animation in two phases: progress covers offsets up to the slide threshold, and
     * currentProgress covers the rest of the range from the threshold to 1.
     */
    private void onBottomSheetSlideOffsetChangedPortrait(final float slideOffset, final float slideThreshold, final float progress) {
        /*
         * Animating the playPauseButton to its normal size
         */
        final float playPauseButtonScaleFactor = (1 - mPlayButtonScaleFactor) * slideOffset + mPlayButtonScaleFactor;
        handleViewAction(R.id.playPauseButtonContainer, view -> view.setScaleY(playPauseButtonScaleFactor));
        handleViewAction(R.id.playPauseButtonContainer, view -> view.setScaleX(playPauseButtonScaleFactor));

        /*
         * Calculate the relative movement after the slide threshold.
         */
        final float currentProgress = Math.min(1f, Math.max((slideOffset - slideThreshold), 0f) / (1 - slideThreshold));
        Log.d(TAG, "Second progress: " + currentProgress);

        mPresenter.mPlayerControlAlpha.set(currentProgress);

        /*
         * Sizes of playerControls and CollapsingToolBar
         */
        final int collapsingToolBarHeight = (int) (mPresenter.mMaxCollapsingToolbarHeight.get() * currentProgress);

        mPresenter.mCollapsingToolbarHeight.set(collapsingToolBarHeight);
        /*
         * Expander icon flip settings
         */
        float expanderToggleRotation = Constants.EXPAND_TOGGLE_ROTATION * (1 - currentProgress);
        handleViewAction(R.id.expanderToggle1, view -> view.setRotation(expanderToggleRotation));
        handleViewAction(R.id.expanderToggle2, view -> view.setRotation(expanderToggleRotation));

        /*
         * Animate playPauseButton to center horizontally
         */
        final float playPauseButtonTranslationX = getPlayButtonTranslationX(progress);
        Log.d(TAG, "Play pause translation x: " + playPauseButtonTranslationX);

        handleViewAction(R.id.playPauseButtonContainer, view -> view.setTranslationX(playPauseButtonTranslationX));
        handleViewAction(R.id.animationView, view -> view.setTranslationX(-getLottieAnimationTranslationX(progress)));

        handleViewAction(R.id.speedLabel, view -> view.setAlpha(currentProgress));
        handleViewAction(R.id.rewindButton, view -> view.setAlpha(currentProgress));
        handleViewAction(R.id.forwardButton, view -> view.setAlpha(currentProgress));

        // Overrides the dispatcher's clickability: in portrait the controls only take clicks once
        // the offset is past the threshold.
        final boolean isClickable = currentProgress != 0;

        handleViewAction(R.id.previousButton, view -> view.setClickable(isClickable));
        handleViewAction(R.id.rewindButton, view -> view.setClickable(isClickable));
        handleViewAction(R.id.forwardButton, view -> view.setClickable(isClickable));
        handleViewAction(R.id.nextButton, view -> view.setClickable(isClickable));

        /*
         * CollapseView in MiniPlayer
         */
        final float collapseViewFadeOutTreshold = 0.2f;
        // The mini-player info fades out over the first 20% of progress; progress 0.1 gives 0.5,
        // and any value from 0.2 upward gives 0.
        final float toolbarProgress = 1 - Math.min(1f, progress / collapseViewFadeOutTreshold);

        handleViewAction(R.id.miniPlayerInfoContainer, view -> view.setAlpha(toolbarProgress));
        handleViewAction(R.id.closeIcon, view -> view.setAlpha(toolbarProgress));
        // The close icon is GONE once it has fully faded or when the resource flag turns it off.
        handleViewAction(R.id.closeIcon, view -> view.setVisibility(getContext().getResources().getBoolean(R.bool.audio_player_close_button_visible) && toolbarProgress != 0 ? View.VISIBLE : View.GONE));

        // Both sides are laid out relative to the play button's new x translation, so they must
        // use the same value computed above.
        setLeftControlsTranslation(currentProgress, playPauseButtonTranslationX);
        setRightControlsTranslations(currentProgress, playPauseButtonTranslationX);

        /*
         * Shift the views by up to half the seekbar thumb size
         */
        final float additionalTranslation = -currentProgress * (mThumbSize / 2);
        handleViewAction(R.id.channelRecyclerContainer, view -> view.setTranslationY(additionalTranslation));
        handleViewAction(R.id.divider_line, view -> view.setTranslationY(additionalTranslation));
        handleViewAction(R.id.seekBarFakeContainer, view -> view.setTranslationY(additionalTranslation));
        handleViewAction(R.id.shadow_layout, view -> view.setTranslationY(additionalTranslation));
        handleViewAction(R.id.channel_chooser_shadow, view -> view.setTranslationY(additionalTranslation));
        handleViewAction(R.id.collapsingToolBar, view -> view.setTranslationY(mThumbSize / 2 + additionalTranslation));
        handleViewAction(R.id.contentContainer, view -> view.setTranslationY(additionalTranslation));
    }

    /**
     * Landscape uses the raw offset without a threshold. It sets the toolbar height first, because
     * getBottomBarTranslation reads that height to place the image and bottom bar.
     */
    private void onBottomSheetSlideOffsetChangedLandscape(final float slideOffset, final float peekHeight, final Context context) {
        /*
         * Animating the playPauseButton to its normal size
         */
        final float playPauseButtonScaleFactor = (1 - mPlayButtonScaleFactor) * slideOffset + mPlayButtonScaleFactor;

        handleViewAction(R.id.playPauseButtonContainer, view -> view.setScaleY(playPauseButtonScaleFactor));
        handleViewAction(R.id.playPauseButtonContainer, view -> view.setScaleX(playPauseButtonScaleFactor));

        /*
         * Right sheet view with referring dimens
         */
        mNestedScrollWidth = mPresenter.mRightBarWidth.get();

        mPresenter.mCollapsingToolbarHeight.set(getCollapsingToolbarHeight(slideOffset, peekHeight));

        final float scale = getBottomBarTranslation();

        // A negative bottom bar translation gives a transparent toolbar background; zero or more
        // gives the main player colour.
        handleViewAction(R.id.collapsingToolBar,
                scale < 0 ?
                        view -> view.setBackgroundColor(context.getResources().getColor(R.color.color_transparent)) :
                        view -> view.setBackgroundColor(context.getResources().getColor(R.color.player_main_color)));

        // The image is squashed by the smaller of the offset and the bar translation. The pivot
        // set below is 0, so it shrinks toward its top edge.
        handleViewAction(R.id.player_image, view -> view.setScaleY(Math.min(slideOffset, scale)));
        // A non-positive translation moves the bar down by its magnitude; a positive one leaves it
        // in place.
        handleViewAction(R.id.seekBarAndSpannedRVContainer, view -> view.setTranslationY(!(scale > 0) ? -scale : 0f));

        if (getView(R.id.playPauseButton) != null) {
            // Moves the toggle down by half of the play button's bottom edge at offset 0, and by
            // nothing at offset 1.
            handleViewAction(R.id.expanderToggle1, view -> view.setTranslationY(((1 - slideOffset) * getView(R.id.playPauseButton).getBottom()) / 2));
        }

        float expanderToggleRotation = Constants.EXPAND_TOGGLE_ROTATION * (1 - slideOffset);

        handleViewAction(R.id.expanderToggle1, view -> view.setRotation(expanderToggleRotation));
        handleViewAction(R.id.expanderToggle2, view -> view.setRotation(expanderToggleRotation));
        handleViewAction(R.id.player_image_layout, view -> view.setPivotX(0));
        handleViewAction(R.id.player_image, view -> view.setPivotY(0));

        handleViewAction(R.id.seekBarAndSpannedRVContainer, view -> {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The width moves from the full screen width at offset 0 to the left bar width at 1.
            // For example, screen 1920 and left bar 1200 at offset 0.5 give 1560.
            layoutParams.width = (int) ((mPresenter.mLeftBarWidth.get() - mScreenWidth) * slideOffset + mScreenWidth);
            view.setLayoutParams(layoutParams);
        });

        handleViewAction(R.id.speedLabel, view -> view.setAlpha(slideOffset));
        handleViewAction(R.id.rewindButton, view -> view.setAlpha(slideOffset));
        handleViewAction(R.id.forwardButton, view -> view.setAlpha(slideOffset));
        // The mini info is shown only at exactly offset 0, and the close icon likewise needs
        // offset 0 plus the resource flag.
        handleViewAction(R.id.miniPlayerInfoContainer, view -> view.setVisibility(slideOffset != 0 ? View.INVISIBLE : View.VISIBLE));
        handleViewAction(R.id.closeIcon, view -> view.setVisibility(getContext().getResources().getBoolean(R.bool.audio_player_close_button_visible) && slideOffset == 0 ? View.VISIBLE : View.INVISIBLE));

        /*
         * Shifting playPauseButton to center while the panel expands
         */
        final float playPauseButtonTranslationX = mScreenWidth * 0.4f * slideOffset - mScreenWidth * 0.4f;

        handleViewAction(R.id.playPauseButtonContainer, view -> view.setTranslationX(playPauseButtonTranslationX));

        mPresenter.mPlayerControlAlpha.set(slideOffset);

        // At full expansion the channel list snaps to the selected channel.
        if (slideOffset == 1) {
            snapRecycler();
        }
    }

    private void snapRecycler() {
        handleViewAction(R.id.channelRecycler, view -> {
            // requireNonNull throws if the presenter has no channel helper yet. The view under
            // this id is cast to SnappyRecyclerView.
            final int selectedItemId = Objects.requireNonNull(mPresenter.mChannelPresenterHelper.get()).mChannelPosition.get();
            ((SnappyRecyclerView) view).snapToPosition(selectedItemId);
        });
    }

    /**
     * Sets equal left and right padding so the selected channel sits in the middle of the
     * recycler. For example, width 1080 and item width 200 give 440 on each side.
     */
    private void updateChannelRecyclerPadding() {
        final PlayerPresenter playerPresenter = mPresenter;
        // The channel helper is read before the view check, so a missing helper throws even when
        // the recycler is absent.
        final int selectedItemId = Objects.requireNonNull(playerPresenter.mChannelPresenterHelper.get()).mChannelPosition.get();
        final RecyclerView recyclerView = (RecyclerView) getView(R.id.channelRecycler);

        if (recyclerView == null) {
            return;
        }

        int padding = recyclerView.getWidth() / 2;

        // The selected item may not be laid out; then the padding stays at half the recycler
        // width.
        final View v = recyclerView.getLayoutManager().findViewByPosition(selectedItemId);

        /*
         * Adjust padding to make the middle view always centered
         */
        if (v != null) {
            // Measuring with 0 specs is MeasureSpec.UNSPECIFIED, which gives the item's natural
            // width even before layout.
            v.measure(0, 0);
            padding = recyclerView.getWidth() / 2 - (v.getMeasuredWidth() / 2);
        }

        recyclerView.setPadding(padding, 0, padding, 0);
    }

    /**
     * Grows from roughly the expanded peek height at offset 0 toward the screen height. For
     * example, screen 1080, peek 200, expanded peek 200, thumb 32 and offset 0.5 give 440 + 200 +
     * 8 = 648. A result of exactly 0 falls back to the snapped recycler height.
     */
    private float getCollapsingToolbarHeight(final float mOffset, final float peekHeight) {
        float height = peekHeight != 0.0f ? peekHeight : mSnappedRecyclerViewHeight;

        height = (mScreenHeight - height) * mOffset + mPlayerPeakHeightExpanded + (1 - mOffset) * mThumbSize / 2;
        return height != 0.0f ? height : mSnappedRecyclerViewHeight;
    }

    /**
     * Toolbar height minus the fixed rows and the thumb, plus the spare bottom margin, which
     * counts as 0 when negative. The sign decides the toolbar colour and the bar shift in
     * landscape.
     */
    private float getBottomBarTranslation() {
        final float bottomMargin = getBottomMargin();
        return mPresenter.mCollapsingToolbarHeight.get() - mPlayerPeakHeightExpanded - mSnappedRecyclerViewHeight + (bottomMargin < 0 ? 0 : bottomMargin) - mThumbSize;
    }

    private float getBottomMargin() {
        // Vertical space left in the full toolbar after three thumb sizes, the expanded peek, two
        // action bars, the snapped list and the 16:9 image.
        return mPresenter.mMaxCollapsingToolbarHeight.get() - mThumbSize * 3f - mPlayerPeakHeightExpanded - 2 * mActionBarHeight - mSnappedRecyclerViewHeight - mImageHeight;
    }

    /**
     * Returns the threshold from [0-1] for which the bottomSheet should start to
     * react to a changed offset.
     *
     * @return threshold from [0-1]
     */
    private float getSlideThreshold() {
        // Landscape uses a fixed midpoint, 0.5.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 0.5f;
        } else {
            final float peekHeight = mPlayerPeakHeightExpanded;
            final float finalHeight = getResources().getDisplayMetrics().heightPixels - peekHeight;
            // Fraction of travel before the toolbar starts to grow. For example, height 2000, peek
            // 400 and toolbar maximum 480 give 1 - 480 / 1600 = 0.7.
            return 1 - mPresenter.mMaxCollapsingToolbarHeight.get() / finalHeight;
        }
    }

    /**
     * Returns 0 unless the button exists and the controls container is a LinearLayout.
     */
    private float getPlayButtonTranslationX(final float progress) {
        if (mPlayPauseButton != null && mPlayerControlsContainer instanceof LinearLayout) {
            final LinearLayout linearLayout = (LinearLayout) mPlayerControlsContainer;
            final int weight = (int) (linearLayout.getWidth() / linearLayout.getWeightSum());
            final float translationX = (linearLayout.getWidth() / 2f) - mPlayPauseButton.getWidth() / 2f;
            // Distance from the centre, shrunk by progress and capped at one weight unit short of
            // the full distance. For example, width 1000, weight sum 5 (unit 200) and button width
            // 100 give a distance of 450. Progress 0 gives -250, progress 0.5 gives -225 and
            // progress 1 gives 0.
            return Math.max(-(1 - progress) * translationX, -translationX + weight);
        }
        return 0;
    }

    /**
     * Returns -1000 when the button or the LinearLayout container is missing.
     */
    private float getLottieAnimationTranslationX(final float progress) {
        if (mPlayPauseButton != null && mPlayerControlsContainer instanceof LinearLayout) {
            final LinearLayout linearLayout = (LinearLayout) mPlayerControlsContainer;
            final int weight = (int) (linearLayout.getWidth() / linearLayout.getWeightSum());
            final float translationX = (linearLayout.getWidth() / 2f) - mPlayPauseButton.getWidth() / 2f;
            // The gap between the play button's resting place and its current translation: with
            // the numbers above, 0 at progress 0 and -250 at progress 1. The caller negates it.
            return (-translationX + weight) - getPlayButtonTranslationX(progress);
        }
        return -1000;
    }

    private float getVoteUpButtonTranslationX(final float progress) {
        // Vote up starts one width to the left and vote down one width to the right; both reach 0
        // at progress 1.
        return mVoteUpButton != null ? -mVoteUpButton.getWidth() * (1 - progress) : 0;
    }

    private float getVoteDownButtonTranslationX(final float progress) {
        return mVoteDownButton != null ? mVoteDownButton.getWidth() * (1 - progress) : 0;
    }

    /**
     * Stacks the left controls behind the play button at progress 0 by cumulative widths. With
     * rewind 100, previous 120 and speed 80 they start 100, 220 and 300 to the right of the
     * button's translation, and the offsets shrink to 0 at progress 1.
     */
    private void setLeftControlsTranslation(final float sheetProgress, final float playPauseButtonTranslationX) {
        final View rewindButton = getView(R.id.rewindButton);
        final View previousButton = getView(R.id.previousButton);
        final View speedLabel = getView(R.id.speedLabel);

        // If any of the three views is missing, none of them is moved.
        if (rewindButton == null || previousButton == null || speedLabel == null) {
            return;
        }

        float translation1 = rewindButton.getWidth();
        float translation2 = translation1 + previousButton.getWidth();

        // A hidden previous button adds no width, so the speed label sits right after rewind.
        if (previousButton.getVisibility() != View.VISIBLE) {
            translation2 = translation1;
        }

        float translation3 = translation2 + speedLabel.getWidth();

        rewindButton.setTranslationX(playPauseButtonTranslationX + (1 - sheetProgress) * translation1);
        previousButton.setTranslationX(playPauseButtonTranslationX + (1 - sheetProgress) * translation2);
        speedLabel.setTranslationX(playPauseButtonTranslationX + (1 - sheetProgress) * translation3);
    }

    /**
     * Mirrors the left side to the left of the play button. When the forward button is not
     * visible, next is offset by the forward width alone.
     */
    private void setRightControlsTranslations(final float sheetProgress, final float playPauseButtonTranslationX) {
        final View forwardButton = getView(R.id.forwardButton);
        final View nextButton = getView(R.id.nextButton);

        if (forwardButton == null || nextButton == null) {
            return;
        }

        float translation1 = forwardButton.getWidth();
        float translation2 = translation1 + nextButton.getWidth();

        if (forwardButton.getVisibility() != View.VISIBLE) {
            translation2 = translation1;
        }

        forwardButton.setTranslationX(playPauseButtonTranslationX - (1 - sheetProgress) * translation1);
        nextButton.setTranslationX(playPauseButtonTranslationX - (1 - sheetProgress) * translation2);
    }

    /**
     * Applies the action only if the id resolves in the current view tree, so calls before
     * onCreateView or after the view is gone do nothing.
     */
    private void handleViewAction(final int viewId, final Consumer<View> action) {
        final View view = getView(viewId);

        if (view != null) {
            action.accept(view);
        }
    }

    /**
     * Overload of Fragment.getView that searches the fragment's root view; returns null if there
     * is no root or no match.
     */
    private View getView(final int id) {
        final View view = getView();

        if (view != null) {
            final View child = view.findViewById(id);

            if (child != null) {
                return child;
            }
        }

        return null;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Only user drags reach the presenter; progress set by code is not forwarded.
        if (fromUser) {
            mPresenter.notifyAudioManagerOnProgressChanged(progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        // Paired with onStopTrackingTouch, so the presenter knows when the user is holding the
        // thumb.
        mPresenter.setSeekBarInTouchMode(true);
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        mPresenter.setSeekBarInTouchMode(false);
    }

    @Override
    public void startLottie() {
        // Plays frames 0 to 60 on both vote animations, and plays nothing unless both views are
        // found.
        final LottieAnimationView voteUp = (LottieAnimationView) getView(R.id.voteUpLottie);
        final LottieAnimationView voteDown = (LottieAnimationView) getView(R.id.voteDownLottie);

        if (voteDown != null && voteUp != null) {
            voteDown.setMinAndMaxFrame(0, 60);
            voteDown.playAnimation();

            voteUp.setMinAndMaxFrame(0, 60);
            voteUp.playAnimation();
        }
    }

    @Override
    public void finishLottie() {
        final LottieAnimationView lottieUp = (LottieAnimationView) getView(R.id.voteUpLottie);
        final LottieAnimationView lottieDown = (LottieAnimationView) getView(R.id.voteDownLottie);
    }

    @Override
    public void onVoteUp() {
        final LottieAnimationView voteUp = (LottieAnimationView) getView(R.id.voteUpLottie);

        if (voteUp != null) {
            // Plays the voting frame range from Constants on the up animation only; onVoteDown
            // does the same for the down animation.
            voteUp.setMinAndMaxFrame(Constants.LOTTIE_ANIMATION_VOTING_START_FRAME, Constants.LOTTIE_ANIMATION_VOTING_END_FRAME);
            voteUp.playAnimation();
        }
    }

    @Override
    public void onVoteDown() {
        final LottieAnimationView voteDown = (LottieAnimationView) getView(R.id.voteDownLottie);

        if (voteDown != null) {
            voteDown.setMinAndMaxFrame(Constants.LOTTIE_ANIMATION_VOTING_START_FRAME, Constants.LOTTIE_ANIMATION_VOTING_END_FRAME);
            voteDown.playAnimation();
        }
    }

    @Override
    public void scrollToCurrentPosition(final int channelPosition) {
    }

    @Override
    public void onPopulateView() {
        final View view = getView();

        if (view != null) {
            // Runs the padding update and then the snap 100 ms after posting; nothing happens if
            // the view is gone.
            view.postDelayed(() -> {
                updateChannelRecyclerPadding();
                snapRecycler();
            }, 100);
        }
    }

    /**
     * When the channel list comes to rest and the scroll counted as a user scroll, the presenter
     * receives the newly centred position. Settled scrolls that isUserScroll rejects change
     * nothing.
     */
    private class OnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            final View view = getView();

            if (view != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                final SnappyRecyclerView channelsRecyclerView = view.findViewById(R.id.channelRecycler);
                if (channelsRecyclerView.isUserScroll()) {
                    mPresenter.setChannelPosition(channelsRecyclerView.getCurrentPosition());
                }
            }
        }
    }

    /**
     * Holds the handler field that MVPInjector fills through the MVPInject annotation. getHandler
     * returns null until inject has run.
     */
    private static class BottomSheetCallbackHandlerDelegate {
        @SuppressWarnings("unused")
        @MVPInject
        public BottomSheetCallbackHandler mBottomSheetCallbackHandler;

        private void inject(final Context context) {
            MVPInjector.inject(context, this);
        }

        private BottomSheetCallbackHandler getHandler() {
            return mBottomSheetCallbackHandler;
        }
    }
}
