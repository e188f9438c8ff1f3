/*
 * Keeps the video player's views in step with a VideoContainerViewPresenter and its
 * VideoPresenterProperties, and turns clicks back into calls on the presenter or the control
 * listener. Each observed property sets one dirty bit; executeBindings takes the bits under the
 * lock, reads the values once and pushes them into the views whose mask matches. The included
 * settings overlay gets the same presenter. The click listeners are built once with ids 1 to 10
 * and attached on the full rebind that invalidateAll requests.
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyvevia.framework.ui.views.listener.IOnVideoControlListener;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.videoplayer.BR;
import de.cyvevia.framework.videoplayer.R;

/**
 * Each of the ten click listeners built in the constructor calls back into
 * _internalCallbackOnClick with its own id, so every click of this layout runs through that one
 * switch.
 */
public class ViewVideoContainerBindingImpl extends ViewVideoContainerBinding implements de.cyvevia.framework.videoplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The settings overlay is included below the root (slot 0) and bound into slot 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"layout_settings"},
            new int[] {20},
            new int[] {R.layout.layout_settings});
        // These views have an id but no bound expression; mapBindings puts them into slots 18 and
        // 19 so they can be passed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_surface, 18);
        sViewsWithIds.put(R.id.guideline, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings call this binding
     * directly, so the layout must contain the layout_settings include.
     */
    @Nullable
    private final LayoutSettingsBinding mboundView01;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers

    public ViewVideoContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 0 is the root, 1 to 17 are the tagged views, 18 and 19 are the id-only views
        // and 20 is the included settings binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewVideoContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed objects: slot 0 is the presenter's properties and slot 1 is the presenter
        // itself. onFieldChange dispatches on these numbers, and the views follow in the order of
        // the base constructor's parameters.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (de.cyvevia.framework.ui.views.CustomSeekBar) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.exoplayer2.ui.AspectRatioFrameLayout) bindings[1]
            , (com.google.android.exoplayer2.ui.SubtitleView) bindings[2]
            , (android.view.SurfaceView) bindings[18]
            );
        // Clears the tags that marked the bound views for mapBindings, now that the views have
        // been found.
        this.bufferIndicator.setTag(null);
        this.closeControl.setTag(null);
        this.durationLabel.setTag(null);
        this.fastForward.setTag(null);
        this.fullscreenButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 20 holds the included binding rather than a view. setContainedBinding ties it to
        // this binding as its container.
        this.mboundView01 = (LayoutSettingsBinding) bindings[20];
        setContainedBinding(this.mboundView01);
        this.playControl.setTag(null);
        this.progressLabel.setTag(null);
        this.progressSeekBar.setTag(null);
        this.rewind.setTag(null);
        this.scrimBottom.setTag(null);
        this.settingsControl.setTag(null);
        this.shareControl.setTag(null);
        this.soundControl.setTag(null);
        this.subtitleControl.setTag(null);
        this.titleLabel.setTag(null);
        this.video.setTag(null);
        this.videoSubTitleLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 1);
        // The ids 1 to 10 are the sourceId values handled in _internalCallbackOnClick; changing an
        // id here requires the same change in that switch.
        mCallback2 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 2);
        mCallback3 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 3);
        mCallback4 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 4);
        mCallback5 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 5);
        mCallback6 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 6);
        mCallback7 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 7);
        mCallback8 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 8);
        mCallback9 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 9);
        mCallback10 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 10);
        // Runs last, after the ten listeners exist, because the full-rebind bit it sets makes
        // executeBindings attach them.
        invalidateAll();
    }

    /**
     * Bits: 0x1 properties, 0x2 presenter, 0x4 controlListener, 0x8 progressChangeListener,
     * 0x10 aspectRatio, 0x20 showSubtitles, 0x40 showControls, 0x80 isBuffering, 0x100 videoTitle,
     * 0x200 inFullScreen, 0x400 isLive, 0x800 isPlaying, 0x1000 currentPosition, 0x2000 duration,
     * 0x4000 isMuted, 0x8000 currentSubTitleUrl, 0x10000 showFullscreenButton,
     * 0x20000 controlsAlpha, 0x40000 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x40000 is part of every mask in executeBindings, so
                // any other pending bit would add nothing.
                mDirtyFlags = 0x40000L;
        }
        // The included settings layout gets a full rebind as well.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included settings layout counts as pending here too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, and leaves that variable
        // unset.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((VideoContainerViewPresenter) variable);
        }
        else if (BR.controlListener == variableId) {
            setControlListener((IOnVideoControlListener) variable);
        }
        else if (BR.progressChangeListener == variableId) {
            setProgressChangeListener((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable VideoContainerViewPresenter Presenter) {
        // Moves the observation in slot 1 from the old presenter to the new one, or drops it for
        // null. Afterwards only the current presenter's whole-object changes set bit 0x2.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setControlListener(@Nullable IOnVideoControlListener ControlListener) {
        // The control listener is read only when a click happens, not in executeBindings. Bit 0x4
        // is therefore in no mask, and the rebind it requests changes no view of this layout.
        this.mControlListener = ControlListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controlListener);
        super.requestRebind();
    }
    @Override
    public void setProgressChangeListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener ProgressChangeListener) {
        // Attached to the seek bar at the next rebind through mask 0x40008; a null value clears
        // the seek bar's listener.
        this.mProgressChangeListener = ProgressChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progressChangeListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included settings binding gets the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are those passed to updateRegistration: 0 for the properties and 1 for
        // the presenter. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterProperties((VideoPresenterProperties) object, fieldId);
            case 1 :
                return onChangePresenter((VideoContainerViewPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property to one dirty bit. Example: a new currentPosition sets 0x1000,
     * which only the masks 0x7fff3 and 0x43003 contain, so the properties are reread and only the
     * seek bar progress and the progress label are updated.
     */
    private boolean onChangePresenterProperties(VideoPresenterProperties PresenterProperties, int fieldId) {
        long bit;
        if (fieldId == BR._all) {
            bit = 0x1L;
        }
        else if (fieldId == BR.aspectRatio) {
            bit = 0x10L;
        }
        else if (fieldId == BR.showSubtitles) {
            bit = 0x20L;
        }
        else if (fieldId == BR.showControls) {
            bit = 0x40L;
        }
        else if (fieldId == BR.isBuffering) {
            bit = 0x80L;
        }
        else if (fieldId == BR.videoTitle) {
            bit = 0x100L;
        }
        else if (fieldId == BR.inFullScreen) {
            bit = 0x200L;
        }
        else if (fieldId == BR.isLive) {
            bit = 0x400L;
        }
        else if (fieldId == BR.isPlaying) {
            bit = 0x800L;
        }
        else if (fieldId == BR.currentPosition) {
            bit = 0x1000L;
        }
        else if (fieldId == BR.duration) {
            bit = 0x2000L;
        }
        else if (fieldId == BR.isMuted) {
            bit = 0x4000L;
        }
        else if (fieldId == BR.currentSubTitleUrl) {
            bit = 0x8000L;
        }
        else if (fieldId == BR.showFullscreenButton) {
            bit = 0x10000L;
        }
        else if (fieldId == BR.controlsAlpha) {
            bit = 0x20000L;
        }
        else {
            // A property this layout does not bind schedules nothing.
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= bit;
        }
        return true;
    }
    /**
     * Only a whole-object change of the presenter counts. It sets 0x2, which rereads the
     * properties and rebinds every view driven by them.
     */
    private boolean onChangePresenter(VideoContainerViewPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and is bound in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoContainerViewPresenter presenter = mPresenter;
        VideoPresenterProperties presenterProperties = null;
        android.widget.SeekBar.OnSeekBarChangeListener progressChangeListener = mProgressChangeListener;
        // These defaults are what the views receive while the presenter or its properties are
        // null: false for every flag, 0 for the numbers and null for the texts.
        float presenterPropertiesAspectRatio = 0f;
        boolean presenterPropertiesShowSubtitles = false;
        boolean presenterPropertiesShowControls = false;
        boolean presenterPropertiesIsBuffering = false;
        java.lang.String presenterPropertiesVideoTitle = null;
        boolean presenterPropertiesInFullScreen = false;
        boolean presenterPropertiesIsLive = false;
        boolean presenterPropertiesIsPlaying = false;
        long presenterPropertiesCurrentPosition = 0;
        long presenterPropertiesDuration = 0;
        boolean presenterPropertiesIsMuted = false;
        java.lang.String presenterPropertiesCurrentSubTitleUrl = null;
        boolean presenterPropertiesShowFullscreenButton = false;
        float presenterPropertiesControlsAlpha = 0f;

        // 0x40003 covers a full rebind, a new presenter and a whole new properties object.
        if ((dirtyFlags & 0x7fff3L) != 0) {
                if (presenter != null) {
                    // read presenter.properties
                    presenterProperties = presenter.getProperties();
                }
                // Re-registering slot 0 on each pass follows whichever properties object the
                // presenter returns now; null drops the observation.
                updateRegistration(0, presenterProperties);

                // All properties are read together, even when only one bit is set, so every view
                // below sees values from the same moment.
                if (presenterProperties != null) {
                    presenterPropertiesAspectRatio = presenterProperties.getAspectRatio();
                    presenterPropertiesShowSubtitles = presenterProperties.getShowSubtitles();
                    presenterPropertiesShowControls = presenterProperties.getShowControls();
                    presenterPropertiesIsBuffering = presenterProperties.getIsBuffering();
                    presenterPropertiesVideoTitle = presenterProperties.getVideoTitle();
                    presenterPropertiesInFullScreen = presenterProperties.getInFullScreen();
                    presenterPropertiesIsLive = presenterProperties.getIsLive();
                    presenterPropertiesIsPlaying = presenterProperties.getIsPlaying();
                    presenterPropertiesCurrentPosition = presenterProperties.getCurrentPosition();
                    presenterPropertiesDuration = presenterProperties.getDuration();
                    presenterPropertiesIsMuted = presenterProperties.getIsMuted();
                    presenterPropertiesCurrentSubTitleUrl = presenterProperties.getCurrentSubTitleUrl();
                    presenterPropertiesShowFullscreenButton = presenterProperties.isShowFullscreenButton();
                    presenterPropertiesControlsAlpha = presenterProperties.getControlsAlpha();
                }
        }
        // controls that are shown with the controls, and for on-demand videos only
        boolean showOnDemandControls = presenterPropertiesShowControls && !presenterPropertiesIsLive;
        // The listener objects never change, so attaching them is needed only on a full rebind.
        if ((dirtyFlags & 0x40000L) != 0) {
            // api target 1
            this.closeControl.setOnClickListener(mCallback3);
            this.fastForward.setOnClickListener(mCallback7);
            this.fullscreenButton.setOnClickListener(mCallback10);
            this.mboundView0.setOnClickListener(mCallback1);
            this.playControl.setOnClickListener(mCallback6);
            this.rewind.setOnClickListener(mCallback5);
            this.settingsControl.setOnClickListener(mCallback4);
            this.shareControl.setOnClickListener(mCallback2);
            this.soundControl.setOnClickListener(mCallback8);
            this.subtitleControl.setOnClickListener(mCallback9);
        }
        // The settings overlay shares this presenter. It is handed over again after a presenter
        // switch or a whole new properties object, and it receives null when there is no
        // presenter.
        if ((dirtyFlags & 0x40003L) != 0) {
            this.mboundView01.setPresenter(presenter);
        }
        // Only a new listener or a full rebind touches the seek bar's change listener.
        if ((dirtyFlags & 0x40008L) != 0) {
            this.progressSeekBar.setOnSeekBarChangeListener(progressChangeListener);
        }
        // The aspect ratio is 0 while no properties are set.
        if ((dirtyFlags & 0x40013L) != 0) {
            this.video.setAspectRatio(presenterPropertiesAspectRatio);
        }
        // One flag drives two views: the subtitle label's visibility and the subtitle button's
        // selected state.
        if ((dirtyFlags & 0x40023L) != 0) {
            this.videoSubTitleLabel.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterPropertiesShowSubtitles));
            this.subtitleControl.setSelected(presenterPropertiesShowSubtitles);
        }
        // These controls follow showControls alone, for live and on-demand videos alike.
        if ((dirtyFlags & 0x40043L) != 0) {
            this.scrimBottom.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterPropertiesShowControls));
            this.titleLabel.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterPropertiesShowControls));
            this.shareControl.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterPropertiesShowControls));
            this.playControl.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterPropertiesShowControls));
            this.soundControl.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterPropertiesShowControls));
        }
        // Example: with showControls true and isLive true, showOnDemandControls is false, so
        // settings, rewind, fast forward, the seek bar and both time labels stay hidden while the
        // rest of the controls show.
        if ((dirtyFlags & 0x40443L) != 0) {
            this.settingsControl.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(showOnDemandControls));
            this.rewind.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(showOnDemandControls));
            this.fastForward.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(showOnDemandControls));
            this.progressLabel.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(showOnDemandControls));
            this.progressSeekBar.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(showOnDemandControls));
            this.durationLabel.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(showOnDemandControls));
        }
        // The close button needs both shown controls and full screen; either flag changing rebinds
        // it.
        if ((dirtyFlags & 0x40243L) != 0) {
            this.closeControl.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterPropertiesShowControls && presenterPropertiesInFullScreen));
        }
        // The subtitle button needs shown controls and a subtitle url. Only null counts as
        // missing, so an empty url still shows it.
        if ((dirtyFlags & 0x48043L) != 0) {
            this.subtitleControl.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterPropertiesShowControls && presenterPropertiesCurrentSubTitleUrl != null));
        }
        // The fullscreen button needs shown controls and the showFullscreenButton flag.
        if ((dirtyFlags & 0x50043L) != 0) {
            this.fullscreenButton.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterPropertiesShowControls && presenterPropertiesShowFullscreenButton));
        }
        // The buffer indicator follows isBuffering alone, independent of showControls.
        if ((dirtyFlags & 0x40083L) != 0) {
            this.bufferIndicator.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterPropertiesIsBuffering));
        }
        // The title text is set even while the label is hidden with the controls.
        if ((dirtyFlags & 0x40103L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, presenterPropertiesVideoTitle);
        }
        // The selected state shows playback. A tap on id 6 reads isPlaying again to choose between
        // pause and play.
        if ((dirtyFlags & 0x40803L) != 0) {
            this.playControl.setSelected(presenterPropertiesIsPlaying);
        }
        // the maximum first, so the progress is not clamped to the old one
        if ((dirtyFlags & 0x42003L) != 0) {
            // The long is narrowed to int for the seek bar, so it has to stay within
            // Integer.MAX_VALUE to keep its value.
            this.progressSeekBar.setMax((int) presenterPropertiesDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationLabel, de.cyvevia.framework.utils.UnitConverter.milliToMinutes(presenterPropertiesDuration));
        }
        // A position change alone reaches only this block. Example: currentPosition 65000 sets the
        // progress to 65000 and the label to milliToMinutes(65000), and leaves the maximum
        // untouched.
        if ((dirtyFlags & 0x43003L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressSeekBar, (int) presenterPropertiesCurrentPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressLabel, de.cyvevia.framework.utils.UnitConverter.milliToMinutes(presenterPropertiesCurrentPosition));
        }
        // Selected marks the muted state; the tap on id 8 sends its opposite.
        if ((dirtyFlags & 0x44003L) != 0) {
            this.soundControl.setSelected(presenterPropertiesIsMuted);
        }
        // setAlpha is available from API 11 on, so on older builds the three controls keep their
        // previous opacity.
        if ((dirtyFlags & 0x60003L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.playControl.setAlpha(presenterPropertiesControlsAlpha);
                this.rewind.setAlpha(presenterPropertiesControlsAlpha);
                this.fastForward.setAlpha(presenterPropertiesControlsAlpha);
            }
        }
        // Runs the included binding's pending work now, after its presenter was set above, so the
        // overlay updates in the same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter and the listener are read at click time, so a listener set without a
        // rebind is used at once. When the needed one is null, the click does nothing.
        VideoContainerViewPresenter Presenter = mPresenter;
        IOnVideoControlListener ControlListener = mControlListener;
        switch(sourceId) {
            // root: a tap shows or hides the controls
            case 1: {
                // A tap on the root toggles the controls through the presenter; nothing happens
                // without a presenter.
                if (Presenter != null) {
                    Presenter.setShowControls();
                }
                break;
            }
            case 2: {
                // Share, close and fullscreen take the context of this layout's root view.
                if (Presenter != null) {
                    Presenter.onShare(getRoot().getContext());
                }
                break;
            }
            case 3: {
                if (Presenter != null) {
                    Presenter.onClose(getRoot().getContext());
                }
                break;
            }
            // Settings, rewind and fast forward go to the control listener, not to the presenter.
            case 4: {
                if (ControlListener != null) {
                    ControlListener.onShowSettings(true);
                }
                break;
            }
            case 5: {
                if (ControlListener != null) {
                    ControlListener.onRewind();
                }
                break;
            }
            // play while paused, pause while playing
            case 6: {
                // Example: isPlaying true calls onPauseClicked(true), and false calls
                // onPlayClicked(true, true). If the properties are missing, the tap does nothing.
                if (ControlListener != null && Presenter != null && Presenter.getProperties() != null) {
                    if (Presenter.getProperties().getIsPlaying()) {
                        ControlListener.onPauseClicked(true);
                    }
                    else {
                        ControlListener.onPlayClicked(true, true);
                    }
                }
                break;
            }
            case 7: {
                if (ControlListener != null) {
                    ControlListener.onFastForward();
                }
                break;
            }
            case 8: {
                // Asks for the opposite of the current state: isMuted true sends
                // onMuteClicked(false).
                if (ControlListener != null && Presenter != null && Presenter.getProperties() != null) {
                    ControlListener.onMuteClicked(!Presenter.getProperties().getIsMuted());
                }
                break;
            }
            case 9: {
                // The presenter toggles the subtitles itself; the result returns to the views
                // through showSubtitles and bit 0x20.
                if (Presenter != null) {
                    Presenter.onToggleSubTitle();
                }
                break;
            }
            case 10: {
                if (Presenter != null) {
                    Presenter.onFullscreenClicked(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
