/*
 * Keeps the views of a video player's settings overlay in step with a VideoContainerViewPresenter
 * and its VideoPresenterProperties, and turns clicks, check changes and speed selections back into
 * presenter calls. When either observed object changes, the matching onChange method only sets a
 * bit in mDirtyFlags and a rebind is requested. executeBindings later takes and clears those bits
 * under the lock, reads only the values the set bits need and pushes them into the views. The nine
 * listener objects are built once in the constructor with fixed ids 1 to 9 and attached on the
 * full rebind that invalidateAll requests. The three _internalCallback methods dispatch them by
 * id, always reading the current mPresenter and doing nothing when it is null.
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.videoplayer.BR;
import de.cyvevia.framework.videoplayer.R;

/**
 * Implementing the three Listener interfaces lets this one instance receive every callback id; the
 * ids passed to the listener constructors must match the case labels in the callback methods, or
 * an event falls through the switch and is dropped.
 */
public class LayoutSettingsBindingImpl extends LayoutSettingsBinding implements de.cyvevia.framework.videoplayer.generated.callback.OnClickListener.Listener, de.cyvevia.framework.videoplayer.generated.callback.OnCheckedChangeListener.Listener, de.cyvevia.framework.videoplayer.generated.callback.IOnVideoPlaySpeedChangedListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Tells mapBindings which array slot each of these id-only views goes into, here 16 to 18
        // of the 19 slots; the private constructor then reads slots 16, 17 and 18 and passes them
        // to the superclass as Space views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_box_margin_start_space, 16);
        sViewsWithIds.put(R.id.check_box_margin_end_space, 17);
        sViewsWithIds.put(R.id.title_bottom_space, 18);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container whose top margin is set in executeBindings: the status bar height while in
     * full screen, 0 otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Image view whose click carries callback id 9, which hides the settings through
     * setShowSettings(false).
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each mCallback field wraps this instance with the id that follows its name's first digit,
     * for example mCallback11 with id 1 and mCallback19 with id 9, so an event from that view
     * reaches that case in a callback method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Check-change listener with id 2 on loopCheckBox; it passes the new checked state to
     * enableVideoLoop.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Speed listener with id 4, handed to buttonGroup through
     * VideoViewBindings.onSelectionChanged; it forwards the chosen speed to setPlayBackSpeed.
     */
    @Nullable
    private final de.cyvevia.framework.ui.views.listener.IOnVideoPlaySpeedChangedListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view and fills a 19-slot array with the bound views, using
     * sViewsWithIds for the id-only ones; the private constructor casts the slots to their view
     * types.
     */
    public LayoutSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private LayoutSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 holds the properties object and slot
        // 1 the presenter, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.Space) bindings[17]
            , (android.widget.Space) bindings[16]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[18]
            , (android.widget.Space) bindings[2]
            );
        // Clearing each view's tag removes the marker that mapBindings used to locate it, leaving
        // the tag free for other uses.
        this.buttonGroup.setTag(null);
        this.groupItem1.setTag(null);
        this.groupItem2.setTag(null);
        this.groupItem3.setTag(null);
        this.groupItem4.setTag(null);
        this.loopCheckBox.setTag(null);
        this.loopDivider.setTag(null);
        this.loopValueLabel.setTag(null);
        // These three views are kept only in this class, so they are assigned here rather than in
        // the superclass call.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.playBackSpeedHeader.setTag(null);
        this.playBackSpeedValueLabel.setTag(null);
        this.settingsBottomDivider.setTag(null);
        this.settingsTitle.setTag(null);
        this.titleTopSpace.setTag(null);
        // Ties this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 5);
        mCallback11 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 1);
        mCallback19 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 9);
        mCallback16 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 6);
        mCallback12 = new de.cyvevia.framework.videoplayer.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback17 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 7);
        mCallback13 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 3);
        mCallback14 = new de.cyvevia.framework.videoplayer.generated.callback.IOnVideoPlaySpeedChangedListener(this, 4);
        mCallback18 = new de.cyvevia.framework.videoplayer.generated.callback.OnClickListener(this, 8);
        // Must follow the listener construction: the first executeBindings attaches the listeners,
        // and invalidateAll replaces the all-ones start value of mDirtyFlags with just 0x200.
        invalidateAll();
    }

    /**
     * Sets 0x200 alone; every mask tested in executeBindings includes 0x200, so the next pass
     * rereads every value and also attaches the listeners and settingsTitle gravity, which happen
     * only on this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Called outside the lock so the rebind is scheduled without holding this object's
        // monitor.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the branch bits, which only the local copy in
     * executeBindings ever holds and so never appear here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((VideoContainerViewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable VideoContainerViewPresenter Presenter) {
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        // The superclass coalesces repeated rebind requests, so setting several variables in a row
        // still leads to one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 for the properties object
        // registered in executeBindings, 1 for the presenter registered in setPresenter.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterProperties((VideoPresenterProperties) object, fieldId);
            case 1 :
                return onChangePresenter((VideoContainerViewPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id this layout reads to one dirty bit and returns true so a rebind
     * follows; any other property id returns false and causes no rebind.
     */
    private boolean onChangePresenterProperties(VideoPresenterProperties PresenterProperties, int fieldId) {
        // BR._all means every property may have changed; bit 0x1 is included in every properties
        // mask, so all property-driven views are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showSettings) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == BR.inFullScreen) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == BR.videoLoopEnabled) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        else if (fieldId == BR.isLive) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        else if (fieldId == BR.expandSpeedOptions) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        else if (fieldId == BR.playBackSpeed) {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    /**
     * On the presenter itself only settingsTitleTopSpace is watched (bit 0x100); BR._all sets 0x2,
     * which reruns every presenter-dependent block.
     */
    private boolean onChangePresenter(VideoContainerViewPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.settingsTitleTopSpace) {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when the presenter or properties are null: false
        // flags, a null label, speed index 0, zero margins and heights.
        VideoPresenterProperties videoPresenterProperties = null;
        boolean videoPresenterPropertiesExpandSpeedOptions = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterIsLiveInvertIsLive = false;
        java.lang.String presenterSpeedLabel = null;
        boolean videoPresenterPropertiesInFullScreen = false;
        boolean videoPresenterPropertiesVideoLoopEnabled = false;
        boolean videoPresenterPropertiesShowSettings = false;
        int settingsTitlePresenterTopSpacePropertiesShowSettings0Viewandroid2VISIBLEAndroid0 = 0;
        java.lang.String videoPresenterPropertiesVideoLoopEnabledPresenterLoopValueLabelAndroidStringSettingOnPresenterLoopValueLabelAndroidStringSettingOff = null;
        de.cyvevia.framework.enums.VideoPlaybackSpeed videoPresenterPropertiesPlayBackSpeed = null;
        float settingsTitleTopSpace = 0f;
        float utilsResourceHelperGetStatusBarHeightAndroidxDatabindingViewDataBindingSafeUnboxPresenterGetRootGetContext = 0f;
        boolean propertiesShowSettings = false;
        int androidxDatabindingViewDataBindingSafeUnboxPropertiesPlayBackSpeedOrdinal = 0;

        // 0x3ff covers bits 0x1 to 0x200, every bit the observers and invalidateAll can set.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // 0x2ff leaves out 0x100, so a change of settingsTitleTopSpace alone never reads
                // or re-registers the properties object.
                if ((dirtyFlags & 0x2ffL) != 0) {

                        if (mPresenter != null) {
                            // read Presenter.properties
                            videoPresenterProperties = mPresenter.getProperties();
                        }
                        // Re-registered on every pass through this block, so the observed
                        // properties object follows whatever getProperties returns now, and its
                        // changes reach onChangePresenterProperties as local field 0.
                        updateRegistration(0, videoPresenterProperties);


                        // 0x263 combines full rebind, isLive, expandSpeedOptions, presenter and
                        // properties; a null properties object counts as not live, so the value
                        // becomes true.
                        if ((dirtyFlags & 0x263L) != 0) {
                            // read !Presenter.properties.isLive
                            androidxDatabindingViewDataBindingSafeUnboxPresenterIsLiveInvertIsLive = !((videoPresenterProperties != null) ? videoPresenterProperties.getIsLive() : false);

                            if ((dirtyFlags & 0x263L) != 0) {
                                // Bit 0x20000 (not live) makes the later block read
                                // expandSpeedOptions even when 0x243 did not match. Example: only
                                // isLive changes to false, so dirtyFlags is 0x20; 0x20 & 0x243 is
                                // 0 and that read is skipped, but 0x20 & 0x263 is nonzero, 0x20000
                                // is set, and buttonGroup visibility then uses the real
                                // expandSpeedOptions value rather than false.
                                if (androidxDatabindingViewDataBindingSafeUnboxPresenterIsLiveInvertIsLive) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                }
                            }
                        }
                        if (((dirtyFlags & 0x243L) != 0)) {
                            if (videoPresenterProperties != null) {
                                // read Presenter.properties.expandSpeedOptions
                                videoPresenterPropertiesExpandSpeedOptions = videoPresenterProperties.getExpandSpeedOptions();
                            }
                        }
                        // 0x20b is full rebind, inFullScreen, presenter and properties. The status
                        // bar height is looked up only in full screen; otherwise the value stays
                        // 0f, which setMarginTop later applies to mboundView1.
                        if ((dirtyFlags & 0x20bL) != 0) {

                                if (videoPresenterProperties != null) {
                                    // read Presenter.properties.inFullScreen
                                    videoPresenterPropertiesInFullScreen = videoPresenterProperties.getInFullScreen();
                                }
                            if ((dirtyFlags & 0x20bL) != 0) {
                                if (videoPresenterPropertiesInFullScreen) {
                                        dirtyFlags |= 0x8000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000L;
                                }
                            }
                            if (videoPresenterPropertiesInFullScreen) {
                                    utilsResourceHelperGetStatusBarHeightAndroidxDatabindingViewDataBindingSafeUnboxPresenterGetRootGetContext = de.cyvevia.framework.utils.ResourceHelper.getStatusBarHeight(getRoot().getContext());
                            }
                        }
                        // View.INVISIBLE rather than GONE keeps the hidden overlay's space in the
                        // layout; the inverted flag is kept so animateOnDemand receives both the
                        // shown and the hidden state.
                        if ((dirtyFlags & 0x207L) != 0) {

                                if (videoPresenterProperties != null) {
                                    // read Presenter.properties.showSettings
                                    videoPresenterPropertiesShowSettings = videoPresenterProperties.getShowSettings();
                                }
                            if ((dirtyFlags & 0x20fL) != 0) {
                                if (videoPresenterPropertiesShowSettings) {
                                        dirtyFlags |= 0x80000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L;
                                }
                            }


                            // read !Presenter.properties.showSettings
                            propertiesShowSettings = !videoPresenterPropertiesShowSettings;
                            // read Presenter.properties.showSettings ? View.VISIBLE : View.INVISIBLE
                            settingsTitlePresenterTopSpacePropertiesShowSettings0Viewandroid2VISIBLEAndroid0 = ((videoPresenterPropertiesShowSettings) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        }
                        // The label comes from the presenter using the root view's context and may
                        // be given a null speed. When the speed is null the ordinal stays 0, so
                        // buttonGroup receives index 0; a speed whose ordinal is 2 is passed on as
                        // 2.
                        if ((dirtyFlags & 0x283L) != 0) {

                                if (videoPresenterProperties != null) {
                                    // read Presenter.properties.playBackSpeed
                                    videoPresenterPropertiesPlayBackSpeed = videoPresenterProperties.getPlayBackSpeed();
                                }
                                if (mPresenter != null) {
                                    // read Presenter.getSpeedLabel(Presenter.getRoot().getContext(), Presenter.properties.playBackSpeed)
                                    presenterSpeedLabel = mPresenter.getSpeedLabel(getRoot().getContext(), videoPresenterPropertiesPlayBackSpeed);
                                }
                            if (videoPresenterPropertiesPlayBackSpeed != null) {
                                // read Presenter.properties.playBackSpeed.ordinal()
                                androidxDatabindingViewDataBindingSafeUnboxPropertiesPlayBackSpeedOrdinal = videoPresenterPropertiesPlayBackSpeed.ordinal();
                            }
                        }
                        // The label text is taken from loopValueLabel's own resources:
                        // R.string.setting_on when looping is enabled, R.string.setting_off
                        // otherwise.
                        if ((dirtyFlags & 0x213L) != 0) {

                                if (videoPresenterProperties != null) {
                                    // read Presenter.properties.videoLoopEnabled
                                    videoPresenterPropertiesVideoLoopEnabled = videoPresenterProperties.getVideoLoopEnabled();
                                }
                            if ((dirtyFlags & 0x213L) != 0) {
                                if (videoPresenterPropertiesVideoLoopEnabled) {
                                        dirtyFlags |= 0x2000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000L;
                                }
                            }

                            if (videoPresenterPropertiesVideoLoopEnabled) {
                                // read Presenter.loopValueLabel.getResources().getString(R.string.setting_on)
                                videoPresenterPropertiesVideoLoopEnabledPresenterLoopValueLabelAndroidStringSettingOnPresenterLoopValueLabelAndroidStringSettingOff = loopValueLabel.getResources().getString(R.string.setting_on);
                            }
                            else {
                                // read Presenter.loopValueLabel.getResources().getString(R.string.setting_off)
                                videoPresenterPropertiesVideoLoopEnabledPresenterLoopValueLabelAndroidStringSettingOnPresenterLoopValueLabelAndroidStringSettingOff = loopValueLabel.getResources().getString(R.string.setting_off);
                            }
                        }
                }
                // 0x302 is full rebind, settingsTitleTopSpace and presenter; the value comes from
                // the presenter, not the properties, and stays 0f when there is no presenter.
                if ((dirtyFlags & 0x302L) != 0) {

                        if (mPresenter != null) {
                            // read Presenter.settingsTitleTopSpace
                            settingsTitleTopSpace = mPresenter.getSettingsTitleTopSpace();
                        }
                }
        }
        // The integer resource is read only on a full rebind; 0 sets branch bit 0x800 and any
        // other value sets 0x400, mirroring the gravity choice below.
        if ((dirtyFlags & 0x200L) != 0) {
            if (settingsTitle.getResources().getInteger(R.integer.settings_title_gravity) == 0) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // Runs only when the not-live branch bit was set above, covering the case traced there
        // where expandSpeedOptions had not yet been read in this pass.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (videoPresenterProperties != null) {
                // read Presenter.properties.expandSpeedOptions, needed when not live
                videoPresenterPropertiesExpandSpeedOptions = videoPresenterProperties.getExpandSpeedOptions();
            }
        }
        // Listeners are attached once per full rebind. Because each callback reads mPresenter at
        // event time, replacing the presenter later needs no reattachment. A gravity resource of 0
        // centres settingsTitle horizontally; any other value aligns it to the start.
        if ((dirtyFlags & 0x200L) != 0) {
            de.cyvevia.framework.bindings.VideoViewBindings.onSelectionChanged(this.buttonGroup, mCallback14);
            this.groupItem1.setOnClickListener(mCallback15);
            this.groupItem2.setOnClickListener(mCallback16);
            this.groupItem3.setOnClickListener(mCallback17);
            this.groupItem4.setOnClickListener(mCallback18);
            this.loopCheckBox.setOnClickListener(mCallback11);
            this.loopCheckBox.setOnCheckedChangeListener(mCallback12);
            this.mboundView15.setOnClickListener(mCallback19);
            this.playBackSpeedHeader.setOnClickListener(mCallback13);
            de.cyvevia.framework.bindings.VideoViewBindings.setGravity(this.settingsTitle, (settingsTitle.getResources().getInteger(R.integer.settings_title_gravity) == 0? android.view.Gravity.CENTER_HORIZONTAL : android.view.Gravity.START));
        }
        // Both the selected speed index and the label change with the speed or presenter, so they
        // share one mask.
        if ((dirtyFlags & 0x283L) != 0) {
            de.cyvevia.framework.bindings.VideoViewBindings.setSelectedIndex(this.buttonGroup, androidxDatabindingViewDataBindingSafeUnboxPropertiesPlayBackSpeedOrdinal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playBackSpeedValueLabel, presenterSpeedLabel);
        }
        // buttonGroup is shown only when the stream is not live and the speed options are
        // expanded; for a live stream the value is always false, whatever expandSpeedOptions
        // holds.
        if ((dirtyFlags & 0x263L) != 0) {
            this.buttonGroup.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterIsLiveInvertIsLive ? videoPresenterPropertiesExpandSpeedOptions : false));
        }
        if ((dirtyFlags & 0x213L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.loopCheckBox, videoPresenterPropertiesVideoLoopEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loopValueLabel, videoPresenterPropertiesVideoLoopEnabledPresenterLoopValueLabelAndroidStringSettingOnPresenterLoopValueLabelAndroidStringSettingOff);
        }
        // All loop and speed controls follow the same not-live flag, so a live stream hides them
        // together; a null properties object counts as not live and shows them.
        if ((dirtyFlags & 0x223L) != 0) {
            this.loopCheckBox.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterIsLiveInvertIsLive));
            this.loopDivider.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterIsLiveInvertIsLive));
            this.loopValueLabel.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterIsLiveInvertIsLive));
            this.playBackSpeedHeader.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterIsLiveInvertIsLive));
            this.playBackSpeedValueLabel.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterIsLiveInvertIsLive));
            this.settingsBottomDivider.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterIsLiveInvertIsLive));
        }
        // The root is clickable only while the settings are shown, and its visibility and
        // animation use the same showSettings value read in this pass.
        if ((dirtyFlags & 0x207L) != 0) {
            this.mboundView0.setClickable(videoPresenterPropertiesShowSettings);
            this.mboundView0.setVisibility(settingsTitlePresenterTopSpacePropertiesShowSettings0Viewandroid2VISIBLEAndroid0);
            de.cyvevia.framework.bindings.VideoViewBindings.animateOnDemand(this.mboundView0, videoPresenterPropertiesShowSettings, propertiesShowSettings);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            de.cyvevia.framework.bindings.VideoViewBindings.setMarginTop(this.mboundView1, utilsResourceHelperGetStatusBarHeightAndroidxDatabindingViewDataBindingSafeUnboxPresenterGetRootGetContext);
        }
        // The header's selected state mirrors whether the speed options are expanded, which
        // callback id 3 toggles.
        if ((dirtyFlags & 0x243L) != 0) {
            de.cyvevia.framework.bindings.GeneralTextViewBindings.setSelected(this.playBackSpeedHeader, videoPresenterPropertiesExpandSpeedOptions);
        }
        // The presenter's value is passed straight to the height setter, so 0f when there is no
        // presenter.
        if ((dirtyFlags & 0x302L) != 0) {
            de.cyvevia.framework.bindings.VideoViewBindings.setLayoutHeight(this.titleTopSpace, settingsTitleTopSpace);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        
        switch(sourceId) {
            // A click on loopCheckBox is only tracked here; the checked state itself is handled by
            // id 2 in _internalCallbackOnCheckedChanged.
            case 1: {
                // localized boolean for Presenter != null
                boolean Presenter1 = false;
                // androidx.databinding.ViewDataBinding.safeUnbox(Presenter)
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;
                // Presenter
                VideoContainerViewPresenter Presenter = mPresenter;



                Presenter1 = (Presenter) != (null);
                androidxDatabindingViewDataBindingSafeUnboxPresenter = androidx.databinding.ViewDataBinding.safeUnbox(Presenter1);
                // Presenter != null
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {
                    // Presenter.trackEnableVideoLoop()
                    Presenter.trackEnableVideoLoop();
                }
                break;
            }
            // Toggles expandSpeedOptions on the current properties object. Example: false becomes
            // true; if the properties object then notifies BR.expandSpeedOptions, bit 0x40 is set
            // and the next pass marks the header selected and shows buttonGroup when the stream is
            // not live. A null properties object makes the click do nothing.
            case 3: {
                // localized boolean for Presenter != null
                boolean Presenter2 = false;
                // androidx.databinding.ViewDataBinding.safeUnbox(Presenter)
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter2 = false;
                // !Presenter.properties.expandSpeedOptions
                boolean PresenterPropertiesExpandSpeedOptionsInvert = false;
                // Presenter
                VideoContainerViewPresenter Presenter3 = mPresenter;
                // localized boolean for Presenter.properties != null
                boolean PresenterProperties1 = false;
                // Presenter.properties
                VideoPresenterProperties PresenterProperties = null;
                // Presenter.properties.expandSpeedOptions
                boolean PresenterPropertiesExpandSpeedOptions = false;



                Presenter2 = (Presenter3) != (null);
                androidxDatabindingViewDataBindingSafeUnboxPresenter2 = androidx.databinding.ViewDataBinding.safeUnbox(Presenter2);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter2) {

                    PresenterProperties = Presenter3.getProperties();
                    PresenterProperties1 = (PresenterProperties) != (null);
                    if (PresenterProperties1) {

                        PresenterPropertiesExpandSpeedOptions = PresenterProperties.getExpandSpeedOptions();
                        PresenterPropertiesExpandSpeedOptionsInvert = !PresenterPropertiesExpandSpeedOptions;
                        PresenterProperties.setExpandSpeedOptions(PresenterPropertiesExpandSpeedOptionsInvert);
                    }
                }
                break;
            }
            // Ids 5 to 8 belong to the four group items and only track the action; the new speed
            // arrives separately through buttonGroup's id 4 listener.
            case 5: {
                // localized boolean for Presenter != null
                boolean Presenter4 = false;
                // androidx.databinding.ViewDataBinding.safeUnbox(Presenter)
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter3 = false;
                // Presenter
                VideoContainerViewPresenter Presenter5 = mPresenter;



                Presenter4 = (Presenter5) != (null);
                androidxDatabindingViewDataBindingSafeUnboxPresenter3 = androidx.databinding.ViewDataBinding.safeUnbox(Presenter4);
                // Presenter != null
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter3) {
                    // Presenter.trackChangePlayBackSpeedAction()
                    Presenter5.trackChangePlayBackSpeedAction();
                }
                break;
            }
            case 6: {
                // localized boolean for Presenter != null
                boolean Presenter6 = false;
                // androidx.databinding.ViewDataBinding.safeUnbox(Presenter)
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter4 = false;
                // Presenter
                VideoContainerViewPresenter Presenter7 = mPresenter;



                Presenter6 = (Presenter7) != (null);
                androidxDatabindingViewDataBindingSafeUnboxPresenter4 = androidx.databinding.ViewDataBinding.safeUnbox(Presenter6);
                // Presenter != null
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter4) {
                    // Presenter.trackChangePlayBackSpeedAction()
                    Presenter7.trackChangePlayBackSpeedAction();
                }
                break;
            }
            case 7: {
                // localized boolean for Presenter != null
                boolean Presenter8 = false;
                // androidx.databinding.ViewDataBinding.safeUnbox(Presenter)
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter5 = false;
                // Presenter
                VideoContainerViewPresenter Presenter9 = mPresenter;



                Presenter8 = (Presenter9) != (null);
                androidxDatabindingViewDataBindingSafeUnboxPresenter5 = androidx.databinding.ViewDataBinding.safeUnbox(Presenter8);
                // Presenter != null
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter5) {
                    // Presenter.trackChangePlayBackSpeedAction()
                    Presenter9.trackChangePlayBackSpeedAction();
                }
                break;
            }
            case 8: {
                // localized boolean for Presenter != null
                boolean Presenter10 = false;
                // androidx.databinding.ViewDataBinding.safeUnbox(Presenter)
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter6 = false;
                // Presenter
                VideoContainerViewPresenter Presenter11 = mPresenter;



                Presenter10 = (Presenter11) != (null);
                androidxDatabindingViewDataBindingSafeUnboxPresenter6 = androidx.databinding.ViewDataBinding.safeUnbox(Presenter10);
                // Presenter != null
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter6) {
                    // Presenter.trackChangePlayBackSpeedAction()
                    Presenter11.trackChangePlayBackSpeedAction();
                }
                break;
            }
            // Only clears showSettings on the presenter; the overlay hides once that change
            // reaches the view through bit 0x4.
            case 9: {
                // localized boolean for Presenter != null
                boolean Presenter12 = false;
                // androidx.databinding.ViewDataBinding.safeUnbox(Presenter)
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter7 = false;
                // Presenter
                VideoContainerViewPresenter Presenter13 = mPresenter;



                Presenter12 = (Presenter13) != (null);
                androidxDatabindingViewDataBindingSafeUnboxPresenter7 = androidx.databinding.ViewDataBinding.safeUnbox(Presenter12);
                // Presenter != null
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter7) {
                    // Presenter.setShowSettings(false)
                    Presenter13.setShowSettings(false);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        
        switch(sourceId) {
            case 2: {
                // localized boolean for Presenter != null
                boolean Presenter14 = false;
                // Presenter
                VideoContainerViewPresenter Presenter15 = mPresenter;
                // androidx.databinding.ViewDataBinding.safeUnbox(Presenter)
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter8 = false;



                Presenter14 = (Presenter15) != (null);
                androidxDatabindingViewDataBindingSafeUnboxPresenter8 = androidx.databinding.ViewDataBinding.safeUnbox(Presenter14);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter8) {

                    Presenter15.enableVideoLoop(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnVideoPlaySpeedChanged(int sourceId , de.cyvevia.framework.enums.VideoPlaybackSpeed callbackArg_0) {
        
        switch(sourceId) {
            case 4: {
                // localized boolean for Presenter != null
                boolean Presenter16 = false;
                // Presenter
                VideoContainerViewPresenter Presenter17 = mPresenter;
                // androidx.databinding.ViewDataBinding.safeUnbox(Presenter)
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter9 = false;



                Presenter16 = (Presenter17) != (null);
                androidxDatabindingViewDataBindingSafeUnboxPresenter9 = androidx.databinding.ViewDataBinding.safeUnbox(Presenter16);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter9) {

                    Presenter17.setPlayBackSpeed(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
