/*
 * Binds a PlayerPresenter to the full audio player screen. It reads the presenter's observable
 * fields, derives texts, drawables, heights, alphas and visibilities from them, and writes the
 * results into the views and into the included headline binding. Each observable it reads is
 * registered under a local field id. When one of them reports a change, onFieldChange sets the
 * matching bit in mDirtyFlags and a rebind is requested. executeBindings then snapshots and clears
 * the flag words, recomputes only the expressions whose input bits are set, and updates only the
 * views those expressions feed, while every click is forwarded to the current presenter through
 * _internalCallbackOnClick.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.mediarouter.app.MediaRouteButton;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.renvivex.mvplib.bindings.RecyclerViewBindings;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.bindings.AudioPlayerViewBindings;
import de.cyvevia.framework.bindings.GeneralCollapsingToolbarLayoutBindings;
import de.cyvevia.framework.bindings.GeneralRecyclerViewBindings;
import de.cyvevia.framework.bindings.GeneralTextViewBindings;
import de.cyvevia.framework.bindings.GeneralViewBindings;
import de.cyvevia.framework.enums.PlayerControlType;
import de.cyvevia.framework.presenter.PlayerPresenter;
import de.cyvevia.framework.presenter.models.APlayerContentItemPresenter;
import de.cyvevia.framework.presenter.models.AudioPresenterModel;
import de.cyvevia.framework.presenter.models.ChannelPresenter;
import de.cyvevia.framework.presenter.models.ChannelPresenterHelper;
import de.cyvevia.framework.presenter.models.PlayerContentPresenterHelper;
import de.cyvevia.framework.utils.ContentModeHelper;

/**
 * Implements the click callback listener so that each wrapper created in the constructor can call
 * back into this object with its own numeric source id, letting one method dispatch all twelve
 * clickable views.
 */
public class FragmentPlayerBindingImpl extends FragmentPlayerBinding implements de.cyvevia.framework.audioplayer.generated.callback.OnClickListener.Listener {

    /**
     * Include table sized for the 49 binding slots; the single entry says that the view at index 1
     * hosts the headline layout and that its binding lands at index 40.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // Index 1 is the collapsing toolbar (the constructor casts bindings[1] to
        // CollapsingToolbarLayout), so the headline binding's views live inside that toolbar.
        sIncludes.setIncludes(1, 
            new String[] {"view_maxi_player_headline"},
            new int[] {40},
            new int[] {de.cyvevia.framework.audioplayer.R.layout.view_maxi_player_headline});
        // Views that have an id but no binding expression; mapBindings stores them at indices 41
        // to 48 so that the constructor can pass them to the base class alongside the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyvevia.framework.audioplayer.R.id.grey_channel_chooser_progress_bar, 41);
        sViewsWithIds.put(de.cyvevia.framework.audioplayer.R.id.grey_channel_chooser_layer, 42);
        sViewsWithIds.put(de.cyvevia.framework.audioplayer.R.id.playerToolbar, 43);
        sViewsWithIds.put(de.cyvevia.framework.audioplayer.R.id.shareChromecastContainer, 44);
        sViewsWithIds.put(de.cyvevia.framework.audioplayer.R.id.playPauseButtonContainer, 45);
        sViewsWithIds.put(de.cyvevia.framework.audioplayer.R.id.expanderToggle2, 46);
        sViewsWithIds.put(de.cyvevia.framework.audioplayer.R.id.divider_line, 47);
        sViewsWithIds.put(de.cyvevia.framework.audioplayer.R.id.contentContainer, 48);
    }
    // dirty flags: low bits mark changed fields, higher bits select branches of conditional expressions
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word, holding further branch bits that do not fit into mDirtyFlags; the
     * constructor's invalidateAll overwrites both all-ones starting values before any binding pass
     * runs.
     */
    private long mDirtyFlags2 = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Binding of the included headline layout. It receives the presenter and the lifecycle owner
     * from this class, and its pending work is run at the end of every executeBindings pass.
     */
    @NonNull
    private final de.cyvevia.framework.audioplayer.databinding.ViewMaxiPlayerHeadlineBinding mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Progress indicator shown while the player is buffering or a vote is in progress.
     */
    @NonNull
    private final de.cyvevia.framework.ui.view.CustomProgressBar mboundView14;
    @NonNull
    private final android.widget.Space mboundView17;
    /**
     * Container whose height switches between the live-stream and podcast peek dimensions.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    @NonNull
    private final android.widget.FrameLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    /**
     * Title text, marked selected once on full invalidation and refreshed whenever the model's
     * title changes.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Subtitle text, hidden whenever the subtitle is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Loading indicator shown only when the title list is loading and the content mode is 1.
     */
    @NonNull
    private final de.cyvevia.framework.ui.view.CustomProgressBar mboundView34;
    /**
     * View that stays visible until the presenter reports that the additional podcasts button was
     * clicked.
     */
    @NonNull
    private final android.view.View mboundView36;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Click wrappers whose source id equals the numeric suffix minus 18, so mCallback19 carries 1
     * and mCallback30 carries 12. That id alone selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    /**
     * Public entry point. mapBindings walks the root view and fills a 49-slot array by binding
     * index, using the include table and id map above, before the private constructor unpacks that
     * array.
     */
    public FragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the mapped views to the base class in its field order. The 33 is the count of local
     * observable ids (0 to 32) this class registers. Five slots receive null, so those base-class
     * view fields stay null in this binding and none of them are touched below.
     */
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 33
            , (de.cyvevia.framework.utils.AnimationView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[31]
            , (de.cyvevia.framework.ui.view.SnappyRecyclerView) bindings[30]
            , (android.widget.FrameLayout) bindings[29]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[48]
            , (android.view.View) bindings[47]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[42]
            , (de.cyvevia.framework.ui.view.CustomProgressBar) bindings[41]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (de.cyvevia.framework.ui.view.SquareImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[9]
            , null
            , null
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.ImageView) bindings[11]
            , (de.cyvevia.framework.ui.view.CustomProgressBar) bindings[32]
            , null
            , (android.widget.ImageView) bindings[12]
            , (android.widget.SeekBar) bindings[33]
            , null
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[10]
            , null
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            );
        // Clearing each tag removes the lookup marker that mapBindings used to find the view, so
        // it does not remain as the view's tag.
        this.animationView.setTag(null);
        this.audioPlayerImage.setTag(null);
        this.channelChooserShadow.setTag(null);
        this.channelRecycler.setTag(null);
        this.channelRecyclerContainer.setTag(null);
        this.chromecastButton.setTag(null);
        this.closeIcon.setTag(null);
        this.collapsingToolBar.setTag(null);
        this.commentButtonLayout.setTag(null);
        this.commentListLayout.setTag(null);
        this.expanderToggle1.setTag(null);
        this.forwardButton.setTag(null);
        // Views that have no base-class field are kept in private fields, cast from their slot in
        // the same bindings array.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.cyvevia.framework.audioplayer.databinding.ViewMaxiPlayerHeadlineBinding) bindings[40];
        // Attaches the included headline binding as a child of this one; hasPendingBindings and
        // setLifecycleOwner below also consult or forward to it.
        setContainedBinding(this.mboundView1);
        this.mboundView14 = (de.cyvevia.framework.ui.view.CustomProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.Space) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.FrameLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView34 = (de.cyvevia.framework.ui.view.CustomProgressBar) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.miniPlayerInfoContainer.setTag(null);
        this.nextButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.playerControlsContainer.setTag(null);
        this.podCastRecyclerView.setTag(null);
        this.previousButton.setTag(null);
        this.progressBar.setTag(null);
        this.rewindButton.setTag(null);
        this.seekBar.setTag(null);
        this.seekBarFakeContainer.setTag(null);
        this.shadow.setTag(null);
        this.shadowLayout.setTag(null);
        this.shareButton.setTag(null);
        this.speedLabel.setTag(null);
        this.voteDownLottie.setTag(null);
        this.voteUpLottie.setTag(null);
        // Links this binding to its root view so the binding can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback27 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 9);
        mCallback28 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 10);
        mCallback25 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 7);
        mCallback26 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 8);
        mCallback23 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 5);
        mCallback24 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 6);
        mCallback21 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 3);
        mCallback20 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 2);
        mCallback22 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 4);
        mCallback30 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 12);
        mCallback19 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 1);
        mCallback29 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 11);
        // Starts with everything dirty, so the first executeBindings pass binds every view and
        // attaches every click listener.
        invalidateAll();
    }

    /**
     * Sets only bit 35, which is part of every condition mask in executeBindings, so this single
     * bit forces a full recompute. The second word is cleared because its branch bits are
     * rederived during that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000000L;
                mDirtyFlags2 = 0x0L;
        }
        // The headline binding is invalidated as well, because it depends on the same presenter.
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either flag word is non-zero or when the included headline binding
     * has changes of its own waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the presenter variable. Any other variable id leaves all state untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.PlayerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the presenter under local id 18, replacing any earlier registration, then stores
     * it, marks bit 18 and schedules a rebind. Passing null drops the registration, and on the
     * next pass every derived value falls back to its default.
     */
    @Override
    public void setPresenter(@Nullable de.cyvevia.framework.presenter.PlayerPresenter Presenter) {
        updateRegistration(18, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Lets observers of this binding's own presenter property react to the swap before the
        // rebind runs.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the headline binding as well, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the id given to updateRegistration. Each handler ORs in the bit 1L shifted by
     * that id, so case 7 sets 0x80 and case 32 sets 0x100000000. A false return means the change
     * is ignored and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMAudioPresenterModelMHasNextAudio((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenterMPlayerContentPresenterHelperMPlayerContentItems((androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.APlayerContentItemPresenter>) object, fieldId);
            case 2 :
                return onChangePresenterMAudioPresenterModelMSubtitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMChannelPresenterHelperMChannelPresenters((androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.ChannelPresenter>) object, fieldId);
            case 4 :
                return onChangePresenterMPlayerContentPresenterHelperMHasTrackInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePresenterMAudioPresenterModelGet((de.cyvevia.framework.presenter.models.AudioPresenterModel) object, fieldId);
            case 6 :
                return onChangePresenterMPlayerContentPresenterHelperMScrollToPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangePresenterMChannelPresenterHelper((androidx.databinding.ObservableField<de.cyvevia.framework.presenter.models.ChannelPresenterHelper>) object, fieldId);
            case 8 :
                return onChangePresenterMAudioPresenterModelMProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangePresenterMVotedUpCurrentTrack((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePresenterMChannelPresenterHelperMChannelPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangePresenterMAudioPresenterModel((androidx.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel>) object, fieldId);
            case 12 :
                return onChangePresenterMIsPlayerBuffering((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePresenterMVotedDownCurrentTrack((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangePresenterMCollapsingToolbarHeight((androidx.databinding.ObservableFloat) object, fieldId);
            case 15 :
                return onChangePresenterMChannelPresenterHelperMShowProgressbar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewMaxiPlayerHeadline((de.cyvevia.framework.audioplayer.databinding.ViewMaxiPlayerHeadlineBinding) object, fieldId);
            case 17 :
                return onChangePresenterMPlayerControlAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 18 :
                return onChangePresenter((de.cyvevia.framework.presenter.PlayerPresenter) object, fieldId);
            case 19 :
                return onChangePresenterMVoteInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangePresenterMTranslationForDifferentMaxAndMiniPlayerSizes((androidx.databinding.ObservableFloat) object, fieldId);
            case 21 :
                return onChangePresenterMAudioPresenterModelMMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 22 :
                return onChangePresenterMAudioPresenterModelMTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 23 :
                return onChangePresenterMAudioPresenterModelMIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangePresenterMMaxCollapsingToolbarHeight((androidx.databinding.ObservableFloat) object, fieldId);
            case 25 :
                return onChangePresenterMIsVotable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangePresenterMAudioPresenterModelMContentMode((androidx.databinding.ObservableInt) object, fieldId);
            case 27 :
                return onChangePresenterMPlayerContentPresenterHelper((androidx.databinding.ObservableField<de.cyvevia.framework.presenter.models.PlayerContentPresenterHelper>) object, fieldId);
            case 28 :
                return onChangePresenterMAudioPresenterModelMHasPreviousAudio((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangePresenterMAudioPresenterModelMIsTitleListLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onChangePresenterMAudioPresenterModelMImageUrl((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 31 :
                return onChangePresenterMIsAdditionalPodCastsButtonClicked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return onChangePresenterMChannelPresenterHelperGet((de.cyvevia.framework.presenter.models.ChannelPresenterHelper) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks this field dirty. A plain observable wrapper
     * reports that id on every set, so any other field id is ignored.
     */
    private boolean onChangePresenterMAudioPresenterModelMHasNextAudio(androidx.databinding.ObservableBoolean PresenterMAudioPresenterModelMHasNextAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPlayerContentPresenterHelperMPlayerContentItems(androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.APlayerContentItemPresenter> PresenterMPlayerContentPresenterHelperMPlayerContentItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMSubtitle(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMChannelPresenterHelperMChannelPresenters(androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.models.ChannelPresenter> PresenterMChannelPresenterHelperMChannelPresenters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPlayerContentPresenterHelperMHasTrackInfo(androidx.databinding.ObservableBoolean PresenterMPlayerContentPresenterHelperMHasTrackInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only handler that reacts to specific properties. playbackSpeedIndex sets bit 33 and
     * playbackSpeedText sets bit 34, so a speed change recomputes only the speed label's
     * description or its text rather than every expression based on the model.
     */
    private boolean onChangePresenterMAudioPresenterModelGet(de.cyvevia.framework.presenter.models.AudioPresenterModel PresenterMAudioPresenterModelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.playbackSpeedIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.playbackSpeedText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPlayerContentPresenterHelperMScrollToPosition(androidx.databinding.ObservableInt PresenterMPlayerContentPresenterHelperMScrollToPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the presenter puts a different helper into this field. Bit 7 then makes the next
     * pass re-read the helper and re-register the helper's inner observables.
     */
    private boolean onChangePresenterMChannelPresenterHelper(androidx.databinding.ObservableField<de.cyvevia.framework.presenter.models.ChannelPresenterHelper> PresenterMChannelPresenterHelper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMProgress(androidx.databinding.ObservableInt PresenterMAudioPresenterModelMProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMVotedUpCurrentTrack(androidx.databinding.ObservableBoolean PresenterMVotedUpCurrentTrack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMChannelPresenterHelperMChannelPosition(androidx.databinding.ObservableInt PresenterMChannelPresenterHelperMChannelPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModel(androidx.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel> PresenterMAudioPresenterModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsPlayerBuffering(androidx.databinding.ObservableBoolean PresenterMIsPlayerBuffering, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMVotedDownCurrentTrack(androidx.databinding.ObservableBoolean PresenterMVotedDownCurrentTrack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCollapsingToolbarHeight(androidx.databinding.ObservableFloat PresenterMCollapsingToolbarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMChannelPresenterHelperMShowProgressbar(androidx.databinding.ObservableBoolean PresenterMChannelPresenterHelperMShowProgressbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 is the one bit left out of the main recompute mask 0xffffeffff. A change reported
     * only by the headline binding therefore skips all local work and is handled only by
     * executeBindingsOn at the end of the pass.
     */
    private boolean onChangeViewMaxiPlayerHeadline(de.cyvevia.framework.audioplayer.databinding.ViewMaxiPlayerHeadlineBinding ViewMaxiPlayerHeadline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPlayerControlAlpha(androidx.databinding.ObservableFloat PresenterMPlayerControlAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 appears in nearly every mask, so a whole-presenter notification recomputes almost
     * every expression, much like invalidateAll.
     */
    private boolean onChangePresenter(de.cyvevia.framework.presenter.PlayerPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMVoteInProgress(androidx.databinding.ObservableBoolean PresenterMVoteInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMTranslationForDifferentMaxAndMiniPlayerSizes(androidx.databinding.ObservableFloat PresenterMTranslationForDifferentMaxAndMiniPlayerSizes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMMaxProgress(androidx.databinding.ObservableInt PresenterMAudioPresenterModelMMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMTitle(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMIsPlaying(androidx.databinding.ObservableBoolean PresenterMAudioPresenterModelMIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMaxCollapsingToolbarHeight(androidx.databinding.ObservableFloat PresenterMMaxCollapsingToolbarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsVotable(androidx.databinding.ObservableBoolean PresenterMIsVotable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMContentMode(androidx.databinding.ObservableInt PresenterMAudioPresenterModelMContentMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPlayerContentPresenterHelper(androidx.databinding.ObservableField<de.cyvevia.framework.presenter.models.PlayerContentPresenterHelper> PresenterMPlayerContentPresenterHelper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMHasPreviousAudio(androidx.databinding.ObservableBoolean PresenterMAudioPresenterModelMHasPreviousAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMIsTitleListLoading(androidx.databinding.ObservableBoolean PresenterMAudioPresenterModelMIsTitleListLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMImageUrl(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsAdditionalPodCastsButtonClicked(androidx.databinding.ObservableBoolean PresenterMIsAdditionalPodCastsButtonClicked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 is beyond the int range, hence the long literal. A whole-object notification from the
     * helper refreshes the channel list, the channel position and the progress bar expressions.
     */
    private boolean onChangePresenterMChannelPresenterHelperGet(de.cyvevia.framework.presenter.models.ChannelPresenterHelper PresenterMChannelPresenterHelperGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: it reads the observables selected by the dirty bits, combines the
     * results into the final values, and then updates only the views whose masks intersect the
     * snapshot. High bits added during the pass record which side of a conditional was taken, and
     * later steps read further fields only on the branches that need them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        // Copies and clears both flag words under the lock. Changes that arrive while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // Reads the presenter once into a local, so the whole pass works against one presenter
        // reference.
        PlayerPresenter presenter = mPresenter;
        int audioPlayerImageId = 0;
        int greyChannelChooserLayerId = 0;
        int greyChannelChooserProgressBarId = 0;
        // These three view ids are needed only by the image helper call, so they are loaded only
        // when its inputs (bits 5, 11, 18, 26, 30 or 35) are dirty. Otherwise they stay 0 and that
        // call is skipped.
        if ((dirtyFlags & 0x844040820L) != 0) {
            audioPlayerImageId = R.id.audio_player_image;
            greyChannelChooserLayerId = R.id.grey_channel_chooser_layer;
            greyChannelChooserProgressBarId = R.id.grey_channel_chooser_progress_bar;
        }
        // Choices driven by resources are evaluated only on a full invalidation (bit 35), because
        // no observable feeds them.
        long allDirty = dirtyFlags & 0x800000000L;
        if (allDirty != 0) {
            boolean channelRecyclerContainerHasBackgroundImage = channelRecyclerContainer.getResources().getBoolean(R.bool.has_background_image);
            boolean animationViewVisible = animationView.getResources().getBoolean(R.bool.audio_player_lottie_visible);
            boolean chromecastButtonVisible = chromecastButton.getResources().getBoolean(R.bool.chromecastButtonVisible);
            boolean mboundView8HasBackgroundImage = mboundView8.getResources().getBoolean(R.bool.has_background_image);
            // Each resource boolean records the branch it took in a high flag bit. For example,
            // has_background_image true sets 0x8000000000 and false sets 0x4000000000.
            if (allDirty != 0) {
                dirtyFlags |= channelRecyclerContainerHasBackgroundImage ? 0x8000000000L : 0x4000000000L;
            }
            long allDirtyAfterUpdate = dirtyFlags & 0x800000000L;
            if (allDirtyAfterUpdate != 0) {
                dirtyFlags2 |= animationViewVisible ? 0x80L : 0x40L;
            }
            if (allDirtyAfterUpdate != 0) {
                dirtyFlags2 |= chromecastButtonVisible ? 0x20000L : 0x10000L;
            }
            if (allDirtyAfterUpdate != 0) {
                dirtyFlags |= mboundView8HasBackgroundImage ? 0x20000000000L : 0x10000000000L;
            }
        }
        // Defaults of 0, false or null stand in whenever a link of a presenter chain is null. Most
        // values are assigned only inside the block for their mask and are written to views only
        // under that same mask.
        float maxCollapsingToolbarHeight = 0.0f;
        boolean showProgressbar = false;
        boolean isContentMode5 = false;
        boolean isContentMode0 = false;
        boolean isContentMode4 = false;
        boolean isNotLiveStream = false;
        boolean isLiveStream = false;
        float mboundView18Height = 0.0f;
        float mboundView8Height = 0.0f;
        float mboundView20Height = 0.0f;
        float mboundView21Height = 0.0f;
        float playerControlsContainerHeight = 0.0f;
        float seekBarFakeContainerHeight = 0.0f;
        int shadowLayoutColor = 0;
        int shadowColor = 0;
        int placeholderId = 0;
        boolean isTitleListLoading = false;
        boolean isPlayerBuffering = false;
        float collapsingToolbarHeight = 0.0f;
        float negativeCollapsingToolbarHeight = 0.0f;
        float negativeTranslation = 0.0f;
        boolean isVotable = false;
        String speedLabelText = null;
        String speedLabelContentDescription = null;
        int channelPosition = 0;
        String title = null;
        String subtitle = null;
        boolean hasSubtitle = false;
        Drawable playPauseDrawable = null;
        String playPauseContentDescription = null;
        String imageUrl = null;
        float previousButtonAlpha = 0.0f;
        float nextButtonAlpha = 0.0f;
        boolean additionalPodCastsButtonNotClicked = false;
        ObservableArrayList<APlayerContentItemPresenter> playerContentItems = null;
        ObservableArrayList<ChannelPresenter> channelPresenters = null;
        int scrollToPosition = 0;
        PlayerContentPresenterHelper playerContentPresenterHelper = null;
        ObservableField<PlayerContentPresenterHelper> playerContentPresenterHelperField = null;
        AudioPresenterModel audioPresenterModel = null;
        ObservableField<AudioPresenterModel> audioPresenterModelField = null;
        ObservableInt contentModeField = null;
        int contentMode = 0;
        int maxProgress = 0;
        int progress = 0;

        // This mask covers bits 0 to 35 except 16, so every read derived from the presenter is
        // skipped when only the headline binding changed.
        if ((dirtyFlags & 0xffffeffffL) != 0) {
            // Channel helper block. It runs when the helper field, the helper itself, its
            // presenter list, its position or its progress flag changes, and also on bits 4 and
            // 27, because the progress bar expression reads track info from the content helper.
            if ((dirtyFlags & 0x908048498L) != 0) {
                ObservableField<ChannelPresenterHelper> channelPresenterHelperField = null;
                if (presenter != null) {
                    channelPresenterHelperField = presenter.mChannelPresenterHelper;
                }
                // updateRegistration moves the listener to whatever field the presenter holds now.
                // A null value drops the old registration, so a replaced field stops triggering
                // rebinds.
                updateRegistration(7, channelPresenterHelperField);
                ChannelPresenterHelper channelPresenterHelper = null;
                if (channelPresenterHelperField != null) {
                    channelPresenterHelper = channelPresenterHelperField.get();
                }
                // Registers the helper object itself under id 32, so its whole-object
                // notifications mark bit 32.
                updateRegistration(32, channelPresenterHelper);
                if ((dirtyFlags & 0x900040088L) != 0) {
                    if (channelPresenterHelper != null) {
                        channelPresenters = channelPresenterHelper.mChannelPresenters;
                    }
                    updateRegistration(3, channelPresenters);
                }
                if ((dirtyFlags & 0x900040480L) != 0) {
                    ObservableInt channelPositionField = null;
                    if (channelPresenterHelper != null) {
                        channelPositionField = channelPresenterHelper.mChannelPosition;
                    }
                    updateRegistration(10, channelPositionField);
                    if (channelPositionField != null) {
                        channelPosition = channelPositionField.get();
                    }
                }
                long showProgressbarDirty = dirtyFlags & 0x908048090L;
                if (showProgressbarDirty != 0) {
                    ObservableBoolean showProgressbarField = null;
                    if (channelPresenterHelper != null) {
                        showProgressbarField = channelPresenterHelper.mShowProgressbar;
                    }
                    updateRegistration(15, showProgressbarField);
                    if (showProgressbarField != null) {
                        showProgressbar = showProgressbarField.get();
                    }
                    if (showProgressbarDirty != 0) {
                        // The branch bit 0x200000 in the second word is what later allows
                        // hasTrackInfo to be read. When showProgressbar is false, track info is
                        // never read and stays false.
                        dirtyFlags2 |= showProgressbar ? 0x200000L : 0x100000L;
                    }
                }
            }
            // Per-button dimming factors, 1.0 when a neighbouring track exists and 0.2 otherwise.
            // They are later multiplied by the presenter's control alpha.
            float nextAudioAlpha = 0.0f;
            float previousAudioAlpha = 0.0f;
            // Audio model block. The presenter's model field (id 11) and the model inside it (id
            // 5) are re-registered first, so every nested read below goes through the current
            // model.
            if ((dirtyFlags & 0xe74e60925L) != 0) {
                if (presenter != null) {
                    audioPresenterModelField = presenter.mAudioPresenterModel;
                }
                updateRegistration(11, audioPresenterModelField);
                if (audioPresenterModelField != null) {
                    audioPresenterModel = audioPresenterModelField.get();
                }
                updateRegistration(5, audioPresenterModel);
                long hasNextAudioDirty = dirtyFlags & 0x800060821L;
                if (hasNextAudioDirty != 0) {
                    ObservableBoolean hasNextAudioField = null;
                    if (audioPresenterModel != null) {
                        hasNextAudioField = audioPresenterModel.mHasNextAudio;
                    }
                    updateRegistration(0, hasNextAudioField);
                    boolean hasNextAudio = false;
                    if (hasNextAudioField != null) {
                        hasNextAudio = hasNextAudioField.get();
                    }
                    if (hasNextAudioDirty != 0) {
                        dirtyFlags2 |= hasNextAudio ? 0x800000L : 0x400000L;
                    }
                    // Example: with no next track the factor is 0.2, and a control alpha of 0.5
                    // later gives the next button an alpha of 0.1.
                    nextAudioAlpha = hasNextAudio ? 1.0f : 0.2f;
                }
                if ((dirtyFlags & 0x800040824L) != 0) {
                    ObservableString subtitleField = null;
                    if (audioPresenterModel != null) {
                        subtitleField = audioPresenterModel.mSubtitle;
                    }
                    updateRegistration(2, subtitleField);
                    if (subtitleField != null) {
                        subtitle = subtitleField.get();
                    }
                    // True only for a non-null, non-empty subtitle; the subtitle view is hidden in
                    // every other case.
                    hasSubtitle = !TextUtils.isEmpty(subtitle);
                }
                if ((dirtyFlags & 0xc00040820L) != 0) {
                    String playbackSpeedText = null;
                    if (audioPresenterModel != null) {
                        playbackSpeedText = audioPresenterModel.getPlaybackSpeedText();
                    }
                    // Appends an x to the model's speed text, so "1.5" becomes "1.5x" on the speed
                    // label.
                    speedLabelText = playbackSpeedText + "x";
                }
                if ((dirtyFlags & 0x800040920L) != 0) {
                    ObservableInt progressField = null;
                    if (audioPresenterModel != null) {
                        progressField = audioPresenterModel.mProgress;
                    }
                    updateRegistration(8, progressField);
                    if (progressField != null) {
                        progress = progressField.get();
                    }
                }
                if ((dirtyFlags & 0xa00040820L) != 0) {
                    // The index falls back to 0 when there is no model. The description itself is
                    // only produced when a presenter exists; otherwise it stays null.
                    int playbackSpeedIndex = audioPresenterModel != null ? audioPresenterModel.getPlaybackSpeedIndex() : 0;
                    if (presenter != null) {
                        speedLabelContentDescription = presenter.getSpeedLabelContentDescription(playbackSpeedIndex);
                    }
                }
                if ((dirtyFlags & 0x800240820L) != 0) {
                    ObservableInt maxProgressField = null;
                    if (audioPresenterModel != null) {
                        maxProgressField = audioPresenterModel.mMaxProgress;
                    }
                    updateRegistration(21, maxProgressField);
                    if (maxProgressField != null) {
                        maxProgress = maxProgressField.get();
                    }
                }
                if ((dirtyFlags & 0x800440820L) != 0) {
                    ObservableString titleField = null;
                    if (audioPresenterModel != null) {
                        titleField = audioPresenterModel.mTitle;
                    }
                    updateRegistration(22, titleField);
                    if (titleField != null) {
                        title = titleField.get();
                    }
                }
                // A missing model or field counts as not playing. The resulting flag selects both
                // the icon and the spoken description of the play/pause button.
                long isPlayingDirty = dirtyFlags & 0x800840820L;
                if (isPlayingDirty != 0) {
                    ObservableBoolean isPlayingField = null;
                    if (audioPresenterModel != null) {
                        isPlayingField = audioPresenterModel.mIsPlaying;
                    }
                    updateRegistration(23, isPlayingField);
                    boolean isPlaying = false;
                    if (isPlayingField != null) {
                        isPlaying = isPlayingField.get();
                    }
                    if (isPlayingDirty != 0) {
                        if (isPlaying) {
                                dirtyFlags |= 0x2000000000L;
                                dirtyFlags2 |= 0x2L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags2 |= 0x1L;
                        }
                    }
                    // Playing shows the pause icon and the pause description; not playing shows
                    // the play icon and the play description.
                    playPauseDrawable = getDrawableFromResource(playPauseButton, isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
                    playPauseContentDescription = playPauseButton.getResources().getString(isPlaying ? R.string.cd_player_pause : R.string.cd_player_play);
                }
                // Content mode and image url are read together because the image call needs both
                // the url and a placeholder derived from the mode.
                if ((dirtyFlags & 0x844040820L) != 0) {
                    ObservableString imageUrlField = null;
                    if (audioPresenterModel != null) {
                        contentModeField = audioPresenterModel.mContentMode;
                        imageUrlField = audioPresenterModel.mImageUrl;
                    }
                    updateRegistration(26, contentModeField);
                    updateRegistration(30, imageUrlField);
                    if (contentModeField != null) {
                        contentMode = contentModeField.get();
                    }
                    imageUrl = imageUrlField != null ? imageUrlField.get() : null;
                    // Mode 1 is treated as the live-stream case, which shows the channel chooser
                    // and hides the seek bar and speed label. Modes 0, 4 and 5 decide which
                    // transport and comment views appear; any other mode leaves those three flags
                    // false.
                    long contentModeChangedDirty = dirtyFlags & 0x804040820L;
                    if (contentModeChangedDirty != 0) {
                        isContentMode5 = contentMode == 5;
                        isContentMode4 = contentMode == 4;
                        isContentMode0 = contentMode == 0;
                        isLiveStream = contentMode == 1;
                        isNotLiveStream = contentMode != 1;
                        if (contentModeChangedDirty != 0) {
                            dirtyFlags2 |= isContentMode4 ? 0x8000000L : 0x4000000L;
                        }
                        if (contentModeChangedDirty != 0) {
                            dirtyFlags |= isContentMode0 ? 0x8000000000000L : 0x4000000000000L;
                        }
                        if ((dirtyFlags & 0x804040820L) != 0) {
                            if (isLiveStream) {
                                    dirtyFlags |= 0x80000000000L | 0x800000000000000L;
                                    dirtyFlags2 |= 0x8L | 0x20L | 0x2000L | 0x80000L | 0x2000000L | 0x200000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000000L | 0x400000000000000L;
                                    dirtyFlags2 |= 0x4L | 0x10L | 0x1000L | 0x40000L | 0x1000000L | 0x100000000L;
                            }
                        }
                        // Every container height uses either the live-stream or the podcast peek
                        // dimension, chosen only by whether the mode is 1.
                        mboundView18Height = mboundView18.getResources().getDimension(isLiveStream ? R.dimen.player_peek_height_expanded_live_stream : R.dimen.player_peek_height_expanded_podcast);
                        float seekBarFakeContainerPeekHeight = seekBarFakeContainer.getResources().getDimension(isLiveStream ? R.dimen.player_peek_height_expanded_live_stream : R.dimen.player_peek_height_expanded_podcast);
                        shadowLayoutColor = getColorFromResource(shadowLayout, isLiveStream ? R.color.channel_chooser_background_color : R.color.channel_chooser_shadow_background_color);
                        mboundView8Height = mboundView8.getResources().getDimension(isLiveStream ? R.dimen.player_peek_height_expanded_live_stream : R.dimen.player_peek_height_expanded_podcast);
                        mboundView20Height = mboundView20.getResources().getDimension(isLiveStream ? R.dimen.player_peek_height_expanded_live_stream : R.dimen.player_peek_height_expanded_podcast);
                        mboundView21Height = mboundView21.getResources().getDimension(isLiveStream ? R.dimen.player_peek_height_expanded_live_stream : R.dimen.player_peek_height_expanded_podcast);
                        playerControlsContainerHeight = playerControlsContainer.getResources().getDimension(isLiveStream ? R.dimen.player_peek_height_expanded_live_stream : R.dimen.player_peek_height_expanded_podcast);
                        shadowColor = getColorFromResource(shadow, isLiveStream ? R.color.channel_chooser_background_color : R.color.channel_chooser_shadow_background_color);
                        // The fake seek bar container is taller by half the thumb size. For
                        // example, an 80 px peek height with a 24 px thumb gives 92 px.
                        seekBarFakeContainerHeight = seekBarFakeContainerPeekHeight + seekBarFakeContainer.getResources().getDimension(R.dimen.seekbar_thumb_size) / 2.0f;
                    }
                    // Computed on every image refresh, not only when the mode changes, because the
                    // image call always needs a placeholder.
                    placeholderId = ContentModeHelper.getPlaceholderIdForContentMode(contentMode);
                }
                // Mirrors the next-track logic: a missing field counts as no previous track, which
                // gives the 0.2 factor.
                long hasPreviousAudioDirty = dirtyFlags & 0x810060820L;
                if (hasPreviousAudioDirty != 0) {
                    ObservableBoolean hasPreviousAudioField = null;
                    if (audioPresenterModel != null) {
                        hasPreviousAudioField = audioPresenterModel.mHasPreviousAudio;
                    }
                    updateRegistration(28, hasPreviousAudioField);
                    boolean hasPreviousAudio = false;
                    if (hasPreviousAudioField != null) {
                        hasPreviousAudio = hasPreviousAudioField.get();
                    }
                    if (hasPreviousAudioDirty != 0) {
                        dirtyFlags2 |= hasPreviousAudio ? 0x80000000L : 0x40000000L;
                    }
                    previousAudioAlpha = hasPreviousAudio ? 1.0f : 0.2f;
                }
                // When loading is true, branch bit 0x800 in the second word triggers a later
                // re-read of the content mode, so that loading can be combined with the
                // live-stream state.
                long isTitleListLoadingDirty = dirtyFlags & 0x824040820L;
                if (isTitleListLoadingDirty != 0) {
                    ObservableBoolean isTitleListLoadingField = null;
                    if (audioPresenterModel != null) {
                        isTitleListLoadingField = audioPresenterModel.mIsTitleListLoading;
                    }
                    updateRegistration(29, isTitleListLoadingField);
                    if (isTitleListLoadingField != null) {
                        isTitleListLoading = isTitleListLoadingField.get();
                    }
                    if (isTitleListLoadingDirty != 0) {
                        dirtyFlags2 |= isTitleListLoading ? 0x800L : 0x400L;
                    }
                }
            }
            // Buffering true sets 0x2000000000000000. False sets 0x1000000000000000, the bit that
            // later allows the vote-in-progress flag to be read.
            long isPlayerBufferingDirty = dirtyFlags & 0x8000c1000L;
            if (isPlayerBufferingDirty != 0) {
                ObservableBoolean isPlayerBufferingField = null;
                if (presenter != null) {
                    isPlayerBufferingField = presenter.mIsPlayerBuffering;
                }
                updateRegistration(12, isPlayerBufferingField);
                if (isPlayerBufferingField != null) {
                    isPlayerBuffering = isPlayerBufferingField.get();
                }
                if (isPlayerBufferingDirty != 0) {
                    dirtyFlags |= isPlayerBuffering ? 0x2000000000000000L : 0x1000000000000000L;
                }
            }
            // The toolbar height sizes the collapsing toolbar, and its negation shifts
            // mboundView20 up by the same amount, so a height of 120 gives a translation of -120.
            if ((dirtyFlags & 0x800044000L) != 0) {
                ObservableFloat collapsingToolbarHeightField = null;
                if (presenter != null) {
                    collapsingToolbarHeightField = presenter.mCollapsingToolbarHeight;
                }
                updateRegistration(14, collapsingToolbarHeightField);
                if (collapsingToolbarHeightField != null) {
                    collapsingToolbarHeight = collapsingToolbarHeightField.get();
                }
                negativeCollapsingToolbarHeight = -collapsingToolbarHeight;
            }
            // The mask joins the previous and next inputs, and each product is recomputed only
            // when its own side is dirty. For example, a control alpha of 0.8 gives 0.8 with a
            // previous track and 0.16 without one.
            if ((dirtyFlags & 0x810060821L) != 0) {
                ObservableFloat playerControlAlphaField = null;
                if (presenter != null) {
                    playerControlAlphaField = presenter.mPlayerControlAlpha;
                }
                updateRegistration(17, playerControlAlphaField);
                float playerControlAlpha = 0.0f;
                if (playerControlAlphaField != null) {
                    playerControlAlpha = playerControlAlphaField.get();
                }
                if ((dirtyFlags & 0x810060820L) != 0) {
                    previousButtonAlpha = playerControlAlpha * previousAudioAlpha;
                }
                if ((dirtyFlags & 0x800060821L) != 0) {
                    nextButtonAlpha = playerControlAlpha * nextAudioAlpha;
                }
            }
            // Negated so that the close icon and the mini player info move up by the presenter's
            // translation; for example, 40 becomes -40.
            if ((dirtyFlags & 0x800140000L) != 0) {
                ObservableFloat translationField = null;
                if (presenter != null) {
                    translationField = presenter.mTranslationForDifferentMaxAndMiniPlayerSizes;
                }
                updateRegistration(20, translationField);
                negativeTranslation = -(translationField != null ? translationField.get() : 0.0f);
            }
            // The maximum toolbar height is later applied as the height of the audio player image.
            if ((dirtyFlags & 0x801040000L) != 0) {
                ObservableFloat maxCollapsingToolbarHeightField = null;
                if (presenter != null) {
                    maxCollapsingToolbarHeightField = presenter.mMaxCollapsingToolbarHeight;
                }
                updateRegistration(24, maxCollapsingToolbarHeightField);
                if (maxCollapsingToolbarHeightField != null) {
                    maxCollapsingToolbarHeight = maxCollapsingToolbarHeightField.get();
                }
            }
            // True sets 0x200000000000000, the bit that gates reading the voted-up flag below, so
            // vote state is never read for a track that is not votable.
            long isVotableDirty = dirtyFlags & 0x806042a20L;
            if (isVotableDirty != 0) {
                ObservableBoolean isVotableField = null;
                if (presenter != null) {
                    isVotableField = presenter.mIsVotable;
                }
                updateRegistration(25, isVotableField);
                if (isVotableField != null) {
                    isVotable = isVotableField.get();
                }
                if (isVotableDirty != 0) {
                    dirtyFlags |= isVotable ? 0x200000000000000L : 0x100000000000000L;
                }
            }
            // Content helper block feeding the podcast list items and the scroll target. Both are
            // re-registered so that list mutations (id 1) and scroll requests (id 6) mark their
            // own bits.
            if ((dirtyFlags & 0x808040042L) != 0) {
                if (presenter != null) {
                    playerContentPresenterHelperField = presenter.mPlayerContentPresenterHelper;
                }
                updateRegistration(27, playerContentPresenterHelperField);
                if (playerContentPresenterHelperField != null) {
                    playerContentPresenterHelper = playerContentPresenterHelperField.get();
                }
                if ((dirtyFlags & 0x808040002L) != 0) {
                    if (playerContentPresenterHelper != null) {
                        playerContentItems = playerContentPresenterHelper.mPlayerContentItems;
                    }
                    updateRegistration(1, playerContentItems);
                }
                if ((dirtyFlags & 0x808040040L) != 0) {
                    ObservableInt scrollToPositionField = null;
                    if (playerContentPresenterHelper != null) {
                        scrollToPositionField = playerContentPresenterHelper.mScrollToPosition;
                    }
                    updateRegistration(6, scrollToPositionField);
                    if (scrollToPositionField != null) {
                        scrollToPosition = scrollToPositionField.get();
                    }
                }
            }
            // Inverted, so the view at index 36 stays visible until the presenter reports the
            // button as clicked. A missing field counts as not clicked.
            if ((dirtyFlags & 0x880040000L) != 0) {
                ObservableBoolean additionalPodCastsButtonClickedField = null;
                if (presenter != null) {
                    additionalPodCastsButtonClickedField = presenter.mIsAdditionalPodCastsButtonClicked;
                }
                updateRegistration(31, additionalPodCastsButtonClickedField);
                additionalPodCastsButtonNotClicked = !(additionalPodCastsButtonClickedField != null ? additionalPodCastsButtonClickedField.get() : false);
            }
        }
        // Combined mode flags. Mode 4 makes both true, mode 5 makes only isContentMode4Or5 true,
        // mode 0 makes only isContentMode0Or4 true, and mode 1 makes both false.
        long contentModeDirty = dirtyFlags & 0x804040820L;
        boolean isContentMode0Or4 = false;
        boolean isContentMode4Or5 = false;
        if (contentModeDirty != 0) {
            isContentMode0Or4 = isContentMode0 || isContentMode4;
            isContentMode4Or5 = isContentMode4 || isContentMode5;
            if (contentModeDirty != 0) {
                dirtyFlags |= isContentMode0Or4 ? 0x20000000000000L : 0x10000000000000L;
            }
        }
        boolean votableAndNotVotedUp = false;
        boolean votedUp = false;
        ObservableBoolean votedUpField = null;
        // First step of isVotable && !votedUp. The voted-up flag is read only on the votable
        // branch recorded by the isVotable block.
        if ((dirtyFlags & 0x200000000000000L) != 0) {
            if (presenter != null) {
                votedUpField = presenter.mVotedUpCurrentTrack;
            }
            updateRegistration(9, votedUpField);
            if (votedUpField != null) {
                votedUp = votedUpField.get();
            }
            votableAndNotVotedUp = !votedUp;
        }
        // Loading is true, and the loading bar also needs isLiveStream. If only bit 29 changed,
        // the content mode block above did not run, so the model and mode are fetched again here,
        // keeping the earlier mode when the field is missing.
        if ((dirtyFlags2 & 0x800L) != 0) {
            if (presenter != null) {
                audioPresenterModelField = presenter.mAudioPresenterModel;
            }
            updateRegistration(11, audioPresenterModelField);
            if (audioPresenterModelField != null) {
                audioPresenterModel = audioPresenterModelField.get();
            }
            updateRegistration(5, audioPresenterModel);
            if (audioPresenterModel != null) {
                contentModeField = audioPresenterModel.mContentMode;
            }
            updateRegistration(26, contentModeField);
            contentMode = contentModeField != null ? contentModeField.get() : contentMode;
            isLiveStream = contentMode == 1;
            if ((dirtyFlags & 0x804040820L) != 0) {
                if (isLiveStream) {
                        dirtyFlags |= 0x80000000000L | 0x800000000000000L;
                        dirtyFlags2 |= 0x8L | 0x20L | 0x2000L | 0x80000L | 0x2000000L | 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L | 0x400000000000000L;
                        dirtyFlags2 |= 0x4L | 0x10L | 0x1000L | 0x40000L | 0x1000000L | 0x100000000L;
                }
            }
        }
        // First half of isPlayerBuffering || voteInProgress. The vote flag is read only when
        // buffering is false; the buffering-true case is settled further down.
        boolean bufferingOrVoteInProgress = false;
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            ObservableBoolean voteInProgressField = null;
            if (presenter != null) {
                voteInProgressField = presenter.mVoteInProgress;
            }
            updateRegistration(19, voteInProgressField);
            if (voteInProgressField != null) {
                bufferingOrVoteInProgress = voteInProgressField.get();
            }
        }
        boolean hasTrackInfo = false;
        // Second half of showProgressbar && hasTrackInfo. The content helper is fetched again
        // because its own block may have been skipped for this mask, and the earlier helper value
        // is the fallback.
        if ((dirtyFlags2 & 0x200000L) != 0) {
            if (presenter != null) {
                playerContentPresenterHelperField = presenter.mPlayerContentPresenterHelper;
            }
            updateRegistration(27, playerContentPresenterHelperField);
            PlayerContentPresenterHelper trackInfoHelper = playerContentPresenterHelperField != null ? playerContentPresenterHelperField.get() : playerContentPresenterHelper;
            ObservableBoolean hasTrackInfoField = null;
            if (trackInfoHelper != null) {
                hasTrackInfoField = trackInfoHelper.mHasTrackInfo;
            }
            updateRegistration(4, hasTrackInfoField);
            if (hasTrackInfoField != null) {
                hasTrackInfo = hasTrackInfoField.get();
            }
        }
        // Completes isVotable && !votedUp and records the result as a branch bit that gates
        // reading the voted-down flag.
        long votableDirty = dirtyFlags & 0x806042a20L;
        if (votableDirty != 0) {
            if (!isVotable) {
                votableAndNotVotedUp = false;
            }
            if (votableDirty != 0) {
                dirtyFlags |= votableAndNotVotedUp ? 0x200000000000L : 0x100000000000L;
            }
        }
        else {
            votableAndNotVotedUp = false;
        }
        // Finishes the buffering-or-vote value. With a clean mask it is reset to false, matching
        // the skipped write to mboundView14.
        if ((dirtyFlags & 0x8000c1000L) != 0) {
            if (isPlayerBuffering) {
                bufferingOrVoteInProgress = true;
            }
        }
        else {
            bufferingOrVoteInProgress = false;
        }
        long titleListLoadingDirty = dirtyFlags & 0x824040820L;
        int mboundView34Visibility = 0;
        if (titleListLoadingDirty != 0) {
            // The loading bar shows only for a loading title list in mode 1. For example, loading
            // in mode 0 leaves it GONE.
            boolean showTitleListLoading = isTitleListLoading ? isLiveStream : false;
            if (titleListLoadingDirty != 0) {
                dirtyFlags |= showTitleListLoading ? 0x800000000000L : 0x400000000000L;
            }
            mboundView34Visibility = showTitleListLoading ? View.VISIBLE : View.GONE;
        }
        // the channel progress bar shows only while the channel helper reports progress and track info is present
        if ((dirtyFlags & 0x908048090L) == 0 || !showProgressbar) {
            hasTrackInfo = false;
        }
        boolean isContentMode0Or4Or5 = false;
        // Forward and rewind are shown in modes 0, 4 and 5 and hidden in every other mode.
        if ((dirtyFlags & 0x804040820L) != 0) {
            isContentMode0Or4Or5 = isContentMode0Or4 || isContentMode5;
        }
        boolean canVote = false;
        ObservableBoolean votedDownField = null;
        boolean votedDown = false;
        // Reads the voted-down flag only when the track is votable and not voted up, which yields
        // canVote = isVotable && !votedUp && !votedDown.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            if (presenter != null) {
                votedDownField = presenter.mVotedDownCurrentTrack;
            }
            updateRegistration(13, votedDownField);
            if (votedDownField != null) {
                votedDown = votedDownField.get();
            }
            canVote = !votedDown;
        }
        long voteDirty = dirtyFlags & 0x806042a20L;
        if (voteDirty != 0) {
            if (!votableAndNotVotedUp) {
                canVote = false;
            }
            if (voteDirty != 0) {
                // canVote true marks the branches where both vote icons are forced on. False marks
                // the branches where each icon instead follows its stored flag.
                if (canVote) {
                        dirtyFlags2 |= 0x200L | 0x20000000L;
                }
                else {
                        dirtyFlags2 |= 0x100L | 0x10000000L;
                }
            }
        }
        else {
            canVote = false;
        }
        // canVote is false, so the up icon's value is the stored voted-up flag, which is read here
        // even if the isVotable branch skipped it.
        if ((dirtyFlags2 & 0x10000000L) != 0) {
            if (presenter != null) {
                votedUpField = presenter.mVotedUpCurrentTrack;
            }
            updateRegistration(9, votedUpField);
            if (votedUpField != null) {
                votedUp = votedUpField.get();
            }
        }
        // Likewise, the stored voted-down flag becomes the down icon's value when voting is not
        // possible.
        if ((dirtyFlags2 & 0x100L) != 0) {
            if (presenter != null) {
                votedDownField = presenter.mVotedDownCurrentTrack;
            }
            updateRegistration(13, votedDownField);
            if (votedDownField != null) {
                votedDown = votedDownField.get();
            }
        }
        // Each icon value is canVote ? true : stored flag. A votable track with no vote shows both
        // icons; after a down vote, only the down icon remains.
        if (voteDirty != 0) {
            if (canVote) {
                votedDown = true;
            }
            if (canVote) {
                votedUp = true;
            }
            if (voteDirty != 0) {
                dirtyFlags |= votedDown ? 0x2000000000000L : 0x1000000000000L;
            }
            if ((dirtyFlags & 0x806042a20L) != 0) {
                dirtyFlags |= votedUp ? Long.MIN_VALUE : 0x4000000000000000L;
            }
        }
        else {
            votedDown = false;
            votedUp = false;
        }
        // When either icon value is true, its visibility also needs isLiveStream, which the
        // content mode block may have skipped for this mask, so the mode is fetched again here.
        if ((dirtyFlags & 0x8002000000000000L) != 0) {
            if (presenter != null) {
                audioPresenterModelField = presenter.mAudioPresenterModel;
            }
            updateRegistration(11, audioPresenterModelField);
            AudioPresenterModel voteAudioPresenterModel = audioPresenterModelField != null ? audioPresenterModelField.get() : audioPresenterModel;
            updateRegistration(5, voteAudioPresenterModel);
            if (voteAudioPresenterModel != null) {
                contentModeField = voteAudioPresenterModel.mContentMode;
            }
            updateRegistration(26, contentModeField);
            isLiveStream = (contentModeField != null ? contentModeField.get() : contentMode) == 1;
            if ((dirtyFlags & 0x804040820L) != 0) {
                if (isLiveStream) {
                        dirtyFlags |= 0x80000000000L | 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L | 0x400000000000000L;
                }
            }
        }
        long voteVisibilityDirty = dirtyFlags & 0x806042a20L;
        boolean showVoteDown = false;
        boolean showVoteUp = false;
        if (voteVisibilityDirty != 0) {
            // Icons are limited to mode 1 and then further to the showVoting resource. In any
            // other mode both icons stay hidden.
            boolean voteDownVisible = votedDown ? isLiveStream : false;
            boolean voteUpVisible = votedUp ? isLiveStream : false;
            if (voteVisibilityDirty != 0) {
                dirtyFlags |= voteDownVisible ? 0x80000000000000L : 0x40000000000000L;
            }
            if (voteDownVisible) {
                showVoteDown = voteDownLottie.getResources().getBoolean(R.bool.showVoting);
            }
            if (voteUpVisible) {
                showVoteUp = voteUpLottie.getResources().getBoolean(R.bool.showVoting);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800000000L) != 0) {
            // Runs only on a full invalidation. It applies resource-driven visibilities,
            // backgrounds and toolbar scroll flags, marks the title and subtitle selected, and
            // attaches all twelve click listeners, which then stay in place for the life of the
            // binding.
            animationView.setVisibility(animationView.getResources().getBoolean(R.bool.audio_player_lottie_visible) ? View.VISIBLE : View.GONE);
            ViewBindingAdapter.setBackground(channelRecyclerContainer, getDrawableFromResource(channelRecyclerContainer, channelRecyclerContainer.getResources().getBoolean(R.bool.has_background_image) ? R.drawable.ic_channel_chooser_background : R.drawable.ic_transparent_backgorund));
            ((MediaRouteButton) chromecastButton).setVisibility(chromecastButton.getResources().getBoolean(R.bool.chromecastButtonVisible) ? View.VISIBLE : View.GONE);
            closeIcon.setOnClickListener(mCallback27);
            GeneralCollapsingToolbarLayoutBindings.setLayoutScrollFlags(collapsingToolBar, collapsingToolBar.getResources().getBoolean(R.bool.collapsing_layout_scroll_flag));
            expanderToggle1.setOnClickListener(mCallback20);
            forwardButton.setOnClickListener(mCallback25);
            mboundView20.setOnClickListener(mCallback28);
            // Title and subtitle are marked selected once, independent of any presenter value.
            GeneralTextViewBindings.setSelected(mboundView23, true);
            GeneralTextViewBindings.setSelected(mboundView24, true);
            ViewBindingAdapter.setBackground(mboundView8, getDrawableFromResource(mboundView8, mboundView8.getResources().getBoolean(R.bool.has_background_image) ? R.drawable.ic_control_container_background : R.drawable.ic_transparent_backgorund));
            nextButton.setOnClickListener(mCallback26);
            playPauseButton.setOnClickListener(mCallback24);
            previousButton.setOnClickListener(mCallback22);
            rewindButton.setOnClickListener(mCallback23);
            shareButton.setOnClickListener(mCallback19);
            speedLabel.setOnClickListener(mCallback21);
            voteDownLottie.setOnClickListener(mCallback30);
            voteUpLottie.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x801040000L) != 0) {
            // The player image height follows the presenter's maximum collapsing toolbar height.
            GeneralViewBindings.setLayoutHeight(audioPlayerImage, maxCollapsingToolbarHeight);
        }
        // Every view that depends on the content mode is updated together here, from the flags,
        // heights and colours computed in the mode block.
        if ((dirtyFlags & 0x804040820L) != 0) {
            channelChooserShadow.setVisibility(BindingConversions.convertBooleanToVisibility(isLiveStream));
            channelRecycler.setVisibility(BindingConversions.convertBooleanToVisibility(isLiveStream));
            channelRecyclerContainer.setVisibility(BindingConversions.convertBooleanToVisibility(isLiveStream));
            commentButtonLayout.setVisibility(BindingConversions.convertBooleanToVisibility(isContentMode5));
            commentListLayout.setVisibility(BindingConversions.convertBooleanToVisibility(isContentMode5));
            forwardButton.setVisibility(BindingConversions.convertBooleanToVisibility(isContentMode0Or4Or5));
            mboundView17.setVisibility(BindingConversions.convertBooleanToVisibility(isNotLiveStream));
            GeneralViewBindings.setLayoutHeight(mboundView18, mboundView18Height);
            GeneralViewBindings.setLayoutHeight(mboundView20, mboundView20Height);
            GeneralViewBindings.setLayoutHeight(mboundView21, mboundView21Height);
            GeneralViewBindings.setLayoutHeight(mboundView8, mboundView8Height);
            nextButton.setVisibility(BindingConversions.convertBooleanToVisibility(isContentMode4Or5));
            GeneralViewBindings.setLayoutHeight(playerControlsContainer, playerControlsContainerHeight);
            previousButton.setVisibility(BindingConversions.convertBooleanToVisibility(isContentMode4Or5));
            rewindButton.setVisibility(BindingConversions.convertBooleanToVisibility(isContentMode0Or4Or5));
            seekBar.setVisibility(BindingConversions.convertBooleanToVisibility(isNotLiveStream));
            GeneralViewBindings.setLayoutHeight(seekBarFakeContainer, seekBarFakeContainerHeight);
            ViewBindingAdapter.setBackground(shadow, Converters.convertColorToDrawable(shadowColor));
            ViewBindingAdapter.setBackground(shadowLayout, Converters.convertColorToDrawable(shadowLayoutColor));
            speedLabel.setVisibility(BindingConversions.convertBooleanToVisibility(isNotLiveStream));
        }
        if ((dirtyFlags & 0x900040088L) != 0) {
            // The channel chooser list receives the helper's presenter list; the list itself is
            // registered, so its mutations mark bit 3.
            RecyclerViewBindings.setItems(channelRecycler, channelPresenters);
        }
        if ((dirtyFlags & 0x900040480L) != 0) {
            // Moves the channel list to the helper's current position, passing a null Boolean as
            // the last argument.
            AudioPlayerViewBindings.setChannelPosition(channelRecycler, channelPosition, (Boolean) null);
        }
        // Translation is applied only on API 11 and later; older builds skip it.
        if ((dirtyFlags & 0x800140000L) != 0 && getBuildSdkInt() >= 11) {
            closeIcon.setTranslationY(negativeTranslation);
            miniPlayerInfoContainer.setTranslationY(negativeTranslation);
        }
        if ((dirtyFlags & 0x800044000L) != 0) {
            GeneralViewBindings.setLayoutHeight(collapsingToolBar, collapsingToolbarHeight);
            if (getBuildSdkInt() >= 11) {
                mboundView20.setTranslationY(negativeCollapsingToolbarHeight);
            }
        }
        // The headline binding receives the presenter only when the presenter changes or on a full
        // invalidation.
        if ((dirtyFlags & 0x800040000L) != 0) {
            mboundView1.setPresenter(presenter);
        }
        // Shown while the player buffers or a vote is in progress.
        if ((dirtyFlags & 0x8000c1000L) != 0) {
            mboundView14.setVisibility(BindingConversions.convertBooleanToVisibility(bufferingOrVoteInProgress));
        }
        if ((dirtyFlags & 0x844040820L) != 0) {
            // Loads the model's image into the container at index 2, using the placeholder for the
            // current mode and the three view ids loaded at the start of the pass.
            AudioPlayerViewBindings.setImageWithUrlString(mboundView2, audioPlayerImageId, imageUrl, placeholderId, greyChannelChooserLayerId, greyChannelChooserProgressBarId);
        }
        if ((dirtyFlags & 0x800440820L) != 0) {
            TextViewBindingAdapter.setText(mboundView23, title);
        }
        if ((dirtyFlags & 0x800040824L) != 0) {
            TextViewBindingAdapter.setText(mboundView24, subtitle);
            mboundView24.setVisibility(BindingConversions.convertBooleanToVisibility(hasSubtitle));
        }
        if ((dirtyFlags & 0x824040820L) != 0) {
            mboundView34.setVisibility(mboundView34Visibility);
        }
        // Hidden as soon as the presenter reports the additional podcasts button as clicked.
        if ((dirtyFlags & 0x880040000L) != 0) {
            mboundView36.setVisibility(BindingConversions.convertBooleanToVisibility(additionalPodCastsButtonNotClicked));
        }
        // Alpha setters are used only on API 11 and later, as with the translations.
        if ((dirtyFlags & 0x800060821L) != 0 && getBuildSdkInt() >= 11) {
            nextButton.setAlpha(nextButtonAlpha);
        }
        if ((dirtyFlags & 0x800840820L) != 0) {
            // The content description is set only on API 4 and later; the drawable is set on every
            // level.
            if (getBuildSdkInt() >= 4) {
                playPauseButton.setContentDescription(playPauseContentDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(playPauseButton, playPauseDrawable);
        }
        if ((dirtyFlags & 0x808040002L) != 0) {
            RecyclerViewBindings.setItems(podCastRecyclerView, playerContentItems);
        }
        if ((dirtyFlags & 0x808040040L) != 0) {
            GeneralRecyclerViewBindings.scrollTo(podCastRecyclerView, scrollToPosition);
        }
        if ((dirtyFlags & 0x810060820L) != 0 && getBuildSdkInt() >= 11) {
            previousButton.setAlpha(previousButtonAlpha);
        }
        if ((dirtyFlags & 0x800240820L) != 0) {
            // progressBar and seekBar share one maximum and one progress value, so both always
            // show the same position.
            progressBar.setMax(maxProgress);
            seekBar.setMax(maxProgress);
        }
        if ((dirtyFlags & 0x800040920L) != 0) {
            progressBar.setProgress(progress);
            SeekBarBindingAdapter.setProgress(seekBar, progress);
        }
        // Visible only when showProgressbar and hasTrackInfo both hold.
        if ((dirtyFlags & 0x908048090L) != 0) {
            progressBar.setVisibility(BindingConversions.convertBooleanToVisibility(hasTrackInfo));
        }
        if ((dirtyFlags & 0xa00040820L) != 0 && getBuildSdkInt() >= 4) {
            speedLabel.setContentDescription(speedLabelContentDescription);
        }
        if ((dirtyFlags & 0xc00040820L) != 0) {
            TextViewBindingAdapter.setText(speedLabel, speedLabelText);
        }
        // Both vote icons are refreshed together because they share one mask.
        if ((dirtyFlags & 0x806042a20L) != 0) {
            voteDownLottie.setVisibility(BindingConversions.convertBooleanToVisibility(showVoteDown));
            voteUpLottie.setVisibility(BindingConversions.convertBooleanToVisibility(showVoteUp));
        }
        // Runs the headline binding's pending work after this binding has updated its own views.
        executeBindingsOn(mboundView1);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch reads the current presenter at click time, so clicks made before
        // setPresenter, or after the presenter is cleared, do nothing.
        switch (sourceId) {
            case 1: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Sharing needs a Context, which is taken from the root view.
                    presenter.onShare(getRoot().getContext());
                }
                break;
            }
            case 2: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Source ids 2 and 10 both toggle expansion; one comes from expanderToggle1
                    // and the other from mboundView20.
                    presenter.onExpandToggle();
                }
                break;
            }
            case 3: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    // The transport controls share one presenter entry point and are told apart by
                    // their PlayerControlType.
                    presenter.onControlClicked(PlayerControlType.SPEED);
                }
                break;
            }
            case 4: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onControlClicked(PlayerControlType.PREVIOUS);
                }
                break;
            }
            case 5: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onControlClicked(PlayerControlType.REWIND);
                }
                break;
            }
            case 6: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onControlClicked(PlayerControlType.PLAY_PAUSE);
                }
                break;
            }
            case 7: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onControlClicked(PlayerControlType.FORWARD);
                }
                break;
            }
            case 8: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onControlClicked(PlayerControlType.NEXT);
                }
                break;
            }
            case 9: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClose();
                }
                break;
            }
            case 10: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onExpandToggle();
                }
                break;
            }
            case 11: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Passes true for the up icon and false for the down icon, matching source ids
                    // 11 and 12.
                    presenter.onVoteClicked(true);
                }
                break;
            }
            case 12: {
                PlayerPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onVoteClicked(false);
                }
                break;
            }
            default:
                break;
        }
    }
}
