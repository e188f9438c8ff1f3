/*
 * Binds a ChannelContentPresenter to a LinearLayout row of seven TextViews: duration, record
 * medium, title, track time, composer, label and interpret. All seven take their text color from
 * the presenter's playing state. Every view except track time is hidden when its text is empty or
 * when a per-field boolean resource is false. Setting the presenter, or any change in one of its
 * observables, sets bits in the shared mDirtyFlags mask under the binding's lock. executeBindings
 * then snapshots and clears that mask, recomputes only the groups whose bits are set, and writes
 * those results to the views; each observable is watched through a numbered registration slot
 * whose number equals its dirty bit index.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;

/**
 * The seven TextView fields and mItemPresenter used below belong to the superclass
 * ItemChannelContentBinding, which receives the views through the private constructor.
 */
public class ItemChannelContentBindingImpl extends ItemChannelContentBinding {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views are looked up by plain id; every bound view is found through its mapBindings index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The row's root view; it only receives a tag reset and is never updated by executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChannelContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 8 bound views under root (indices 0 to 7) into one array, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChannelContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, 0 to 8, used with updateRegistration, which is
        // separate from the 8 views. Index 0 is the root LinearLayout, and indices 1 to 7 are
        // handed to the superclass fields in exactly this order, so the index-to-view mapping here
        // must match the layout's binding order.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker that mapBindings used to find that view.
        this.channelContentTrackTime.setTag(null);
        this.composerTextView.setTag(null);
        this.durationTextView.setTag(null);
        this.interpretTextView.setTag(null);
        this.labelTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordMediumTextView.setTag(null);
        this.titleTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Must come last, after all view fields are assigned, because it schedules the first full
        // pass that writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: only bit 9 is set, and it is part of every group
                // mask in executeBindings, so the next pass recomputes and rewrites every view.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of binding inline, so several invalidations before the
        // pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x200 right after construction, so this returns
            // true from construction until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemPresenter is accepted. Any other id returns false and changes nothing, and
        // the cast throws ClassCastException if the object is not a ChannelContentPresenter.
        if (BR.itemPresenter == variableId) {
            setItemPresenter((de.cyvevia.framework.presenter.models.ChannelContentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPresenter(@Nullable de.cyvevia.framework.presenter.models.ChannelContentPresenter ItemPresenter) {
        // Slot 6 watches the presenter itself, so a whole-object change it reports reaches
        // onFieldChange as slot 6 and sets 0x40. Passing null drops the previous presenter from
        // that slot.
        updateRegistration(6, ItemPresenter);
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // 0x40 is in every group mask in executeBindings, so replacing the presenter, even
            // with the same instance or null, recomputes all seven views.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's bindable itemPresenter property.
        // super.requestRebind then queues the pass that reads the new presenter.
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each case casts the
        // sender to the type registered in that slot. Slot numbers here, in executeBindings'
        // updateRegistration calls and in the dirty bits must stay aligned, or a change would mark
        // the wrong group or fail the cast.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPresenterMDurationStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
            case 1 :
                return onChangeItemPresenterMRecordMediumStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
            case 2 :
                return onChangeItemPresenterMTitleStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
            case 3 :
                return onChangeItemPresenterMTrackTime((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangeItemPresenterMComposerStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
            case 5 :
                return onChangeItemPresenterMLabelStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
            case 6 :
                return onChangeItemPresenter((de.cyvevia.framework.presenter.models.ChannelContentPresenter) object, fieldId);
            case 7 :
                return onChangeItemPresenterMIsCurrentlyPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeItemPresenterMInterpretStringBuilder((de.cyvevia.framework.utils.ObservableSpannableString) object, fieldId);
        }
        // An unknown slot marks nothing and reports no change.
        return false;
    }
    /**
     * Every handler below reacts only to BR._all, the id a whole-value change reports. A
     * notification for any other field id returns false and leaves the mask untouched, while true
     * makes the base class schedule a rebind. Slot 0 sets 0x1, which only the duration group (mask
     * 0x241) tests.
     */
    private boolean onChangeItemPresenterMDurationStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMDurationStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMRecordMediumStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMRecordMediumStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMTitleStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMTitleStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMTrackTime(de.renvivex.mvplib.util.ObservableString ItemPresenterMTrackTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMComposerStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMComposerStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMLabelStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMLabelStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, but 0x40 reruns every group, because each group reads its observable through
     * the presenter.
     */
    private boolean onChangeItemPresenter(de.cyvevia.framework.presenter.models.ChannelContentPresenter ItemPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 is tested only by the color mask 0x2c0, so a playing-state change recolors the seven
     * views without rereading any text.
     */
    private boolean onChangeItemPresenterMIsCurrentlyPlaying(androidx.databinding.ObservableBoolean ItemPresenterMIsCurrentlyPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMInterpretStringBuilder(de.cyvevia.framework.utils.ObservableSpannableString ItemPresenterMInterpretStringBuilder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Two phases: the first reads the presenter's observables into locals for each group whose
     * mask overlaps the snapshot, and the second writes those locals to the views under the same
     * masks. Locals left at their defaults (null, false, 0) are only written when their group ran.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step. A field change that arrives while the views
        // are being written sets fresh bits in mDirtyFlags and leads to a later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemPresenterMIsCurrentlyPlayingBoolean = false;
        int itemPresenterMIsCurrentlyPlayingItemPresenterColorColorInterpretInteger = 0;
        int itemPresenterMIsCurrentlyPlayingItemPresenterColorColorComposerInteger = 0;
        int itemPresenterMIsCurrentlyPlayingItemPresenterColorColorDurationInteger = 0;
        java.lang.String itemPresenterMTrackTimeGet = null;
        int itemPresenterMIsCurrentlyPlayingItemPresenterColorColorTrackTimeInteger = 0;
        int itemPresenterMIsCurrentlyPlayingItemPresenterColorColorRecordMediumInteger = 0;
        int itemPresenterMIsCurrentlyPlayingItemPresenterColorColorLabelInteger = 0;
        int itemPresenterMIsCurrentlyPlayingItemPresenterColorColorTitleInteger = 0;
        // Read once, so every group in this pass works from the same presenter instance.
        de.cyvevia.framework.presenter.models.ChannelContentPresenter itemPresenter = mItemPresenter;
        boolean itemPresenterMDurationStringBuilderIsNotEmpty = false;
        boolean itemPresenterMDurationStringBuilderVisible = false;
        boolean itemPresenterMRecordMediumStringBuilderIsNotEmpty = false;
        boolean itemPresenterMRecordMediumStringBuilderVisible = false;
        boolean itemPresenterMTitleStringBuilderIsNotEmpty = false;
        boolean itemPresenterMTitleStringBuilderVisible = false;
        boolean itemPresenterMComposerStringBuilderIsNotEmpty = false;
        boolean itemPresenterMComposerStringBuilderVisible = false;
        boolean itemPresenterMLabelStringBuilderIsNotEmpty = false;
        boolean itemPresenterMLabelStringBuilderVisible = false;
        boolean itemPresenterMInterpretStringBuilderIsNotEmpty = false;
        boolean itemPresenterMInterpretStringBuilderVisible = false;
        java.lang.CharSequence itemPresenterMDurationStringBuilderGet = null;
        java.lang.CharSequence itemPresenterMComposerStringBuilderGet = null;
        java.lang.CharSequence itemPresenterMInterpretStringBuilderGet = null;
        java.lang.CharSequence itemPresenterMLabelStringBuilderGet = null;
        java.lang.CharSequence itemPresenterMRecordMediumStringBuilderGet = null;
        java.lang.CharSequence itemPresenterMTitleStringBuilderGet = null;
        de.renvivex.mvplib.util.ObservableString itemPresenterMTrackTime = null;
        androidx.databinding.ObservableBoolean itemPresenterMIsCurrentlyPlaying = null;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMInterpretStringBuilder = null;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMComposerStringBuilder = null;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMDurationStringBuilder = null;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMRecordMediumStringBuilder = null;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMLabelStringBuilder = null;
        de.cyvevia.framework.utils.ObservableSpannableString itemPresenterMTitleStringBuilder = null;

        // 0x3ff covers all ten flag bits, 0 to 9. If none is set, nothing is read and every write
        // block below is skipped too, since each write mask lies inside 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Duration group: 0x241 is 0x200 (full invalidation), 0x40 (presenter replaced) and
            // 0x1 (duration observable changed). For example, a duration change sets only 0x1, so
            // this group and its write block run while the title, label and other groups are
            // skipped.
            if ((dirtyFlags & 0x241L) != 0) {

                    // A null presenter leaves the builder null. The view then gets null text, and
                    // TextUtils.isEmpty(null) is true, so it is marked not visible.
                    if (itemPresenter != null) {
                        // read itemPresenter.mDurationStringBuilder
                        itemPresenterMDurationStringBuilder = itemPresenter.getMDurationStringBuilder();
                    }
                    // Re-points slot 0 at the object read now. If the presenter is null or hands
                    // back a different builder, the old one no longer marks this binding dirty.
                    updateRegistration(0, itemPresenterMDurationStringBuilder);


                    if (itemPresenterMDurationStringBuilder != null) {
                        // read itemPresenter.mDurationStringBuilder.get()
                        itemPresenterMDurationStringBuilderGet = itemPresenterMDurationStringBuilder.get();
                    }


                    // read !TextUtils.isEmpty(itemPresenter.mDurationStringBuilder.get())
                    itemPresenterMDurationStringBuilderIsNotEmpty = !android.text.TextUtils.isEmpty(itemPresenterMDurationStringBuilderGet);
                if((dirtyFlags & 0x241L) != 0) {
                    if(itemPresenterMDurationStringBuilderIsNotEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // shown only with text and when the resource flag allows it
                    itemPresenterMDurationStringBuilderVisible = itemPresenterMDurationStringBuilderIsNotEmpty ? durationTextView.getResources().getBoolean(R.bool.item_channel_content_duration_visible) : false;
            }

            // Record medium group: 0x242 is 0x200, 0x40 and bit 0x2. It follows the same read,
            // register, empty-check and visibility steps as the duration group.
            if ((dirtyFlags & 0x242L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mRecordMediumStringBuilder
                        itemPresenterMRecordMediumStringBuilder = itemPresenter.getMRecordMediumStringBuilder();
                    }
                    updateRegistration(1, itemPresenterMRecordMediumStringBuilder);


                    if (itemPresenterMRecordMediumStringBuilder != null) {
                        // read itemPresenter.mRecordMediumStringBuilder.get()
                        itemPresenterMRecordMediumStringBuilderGet = itemPresenterMRecordMediumStringBuilder.get();
                    }


                    // read !TextUtils.isEmpty(itemPresenter.mRecordMediumStringBuilder.get())
                    itemPresenterMRecordMediumStringBuilderIsNotEmpty = !android.text.TextUtils.isEmpty(itemPresenterMRecordMediumStringBuilderGet);
                if((dirtyFlags & 0x242L) != 0) {
                    if(itemPresenterMRecordMediumStringBuilderIsNotEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // Example: non-empty record medium text with
                    // R.bool.item_channel_content_record_visible set to false still yields false,
                    // and empty text yields false without reading the resource.
                    itemPresenterMRecordMediumStringBuilderVisible = itemPresenterMRecordMediumStringBuilderIsNotEmpty ? recordMediumTextView.getResources().getBoolean(R.bool.item_channel_content_record_visible) : false;
            }

            // Title group: 0x244 is 0x200, 0x40 and bit 0x4, registered in slot 2.
            if ((dirtyFlags & 0x244L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mTitleStringBuilder
                        itemPresenterMTitleStringBuilder = itemPresenter.getMTitleStringBuilder();
                    }
                    updateRegistration(2, itemPresenterMTitleStringBuilder);


                    if (itemPresenterMTitleStringBuilder != null) {
                        // read itemPresenter.mTitleStringBuilder.get()
                        itemPresenterMTitleStringBuilderGet = itemPresenterMTitleStringBuilder.get();
                    }


                    // read !TextUtils.isEmpty(itemPresenter.mTitleStringBuilder.get())
                    itemPresenterMTitleStringBuilderIsNotEmpty = !android.text.TextUtils.isEmpty(itemPresenterMTitleStringBuilderGet);
                if((dirtyFlags & 0x244L) != 0) {
                    if(itemPresenterMTitleStringBuilderIsNotEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    itemPresenterMTitleStringBuilderVisible = itemPresenterMTitleStringBuilderIsNotEmpty ? titleTextView.getResources().getBoolean(R.bool.item_channel_content_title_visible) : false;
            }

            // Track time group: 0x248 is 0x200, 0x40 and bit 0x8. Unlike the others it has no
            // emptiness check or visibility resource, so its text, possibly null, is written and
            // the view is never hidden here.
            if ((dirtyFlags & 0x248L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mTrackTime
                        itemPresenterMTrackTime = itemPresenter.getMTrackTime();
                    }
                    // Slot 3 holds an ObservableString, unlike the ObservableSpannableString
                    // slots, matching the cast in onFieldChange case 3.
                    updateRegistration(3, itemPresenterMTrackTime);


                    if (itemPresenterMTrackTime != null) {
                        // read itemPresenter.mTrackTime.get()
                        itemPresenterMTrackTimeGet = itemPresenterMTrackTime.get();
                    }
            }


            // Composer group: 0x250 is 0x200, 0x40 and bit 0x10, registered in slot 4, with
            // visibility gated by R.bool.item_channel_content_composer_visible.
            if ((dirtyFlags & 0x250L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mComposerStringBuilder
                        itemPresenterMComposerStringBuilder = itemPresenter.getMComposerStringBuilder();
                    }
                    updateRegistration(4, itemPresenterMComposerStringBuilder);


                    if (itemPresenterMComposerStringBuilder != null) {
                        // read itemPresenter.mComposerStringBuilder.get()
                        itemPresenterMComposerStringBuilderGet = itemPresenterMComposerStringBuilder.get();
                    }


                    // read !TextUtils.isEmpty(itemPresenter.mComposerStringBuilder.get())
                    itemPresenterMComposerStringBuilderIsNotEmpty = !android.text.TextUtils.isEmpty(itemPresenterMComposerStringBuilderGet);
                if((dirtyFlags & 0x250L) != 0) {
                    if(itemPresenterMComposerStringBuilderIsNotEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    itemPresenterMComposerStringBuilderVisible = itemPresenterMComposerStringBuilderIsNotEmpty ? composerTextView.getResources().getBoolean(R.bool.item_channel_content_composer_visible) : false;
            }

            // Label group: 0x260 is 0x200, 0x40 and bit 0x20, registered in slot 5.
            if ((dirtyFlags & 0x260L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mLabelStringBuilder
                        itemPresenterMLabelStringBuilder = itemPresenter.getMLabelStringBuilder();
                    }
                    updateRegistration(5, itemPresenterMLabelStringBuilder);


                    if (itemPresenterMLabelStringBuilder != null) {
                        // read itemPresenter.mLabelStringBuilder.get()
                        itemPresenterMLabelStringBuilderGet = itemPresenterMLabelStringBuilder.get();
                    }


                    // read !TextUtils.isEmpty(itemPresenter.mLabelStringBuilder.get())
                    itemPresenterMLabelStringBuilderIsNotEmpty = !android.text.TextUtils.isEmpty(itemPresenterMLabelStringBuilderGet);
                if((dirtyFlags & 0x260L) != 0) {
                    if(itemPresenterMLabelStringBuilderIsNotEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    itemPresenterMLabelStringBuilderVisible = itemPresenterMLabelStringBuilderIsNotEmpty ? labelTextView.getResources().getBoolean(R.bool.item_channel_content_label_visible) : false;
            }

            // Color group: 0x2c0 is 0x200, 0x40 and 0x80. mIsCurrentlyPlaying is read as a field,
            // not through a getter. With a null presenter or a null ObservableBoolean the flag
            // stays false, so all seven views take text_color_dark_transparent; when it is true
            // they take player_main_color. Each color is resolved against its own view through
            // getColorFromResource.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mIsCurrentlyPlaying
                        itemPresenterMIsCurrentlyPlaying = itemPresenter.mIsCurrentlyPlaying;
                    }
                    // Slot 7 watches the playing flag, so toggling it sets 0x80 through
                    // onFieldChange and reruns only this group.
                    updateRegistration(7, itemPresenterMIsCurrentlyPlaying);


                    if (itemPresenterMIsCurrentlyPlaying != null) {
                        // read itemPresenter.mIsCurrentlyPlaying.get()
                        itemPresenterMIsCurrentlyPlayingBoolean = itemPresenterMIsCurrentlyPlaying.get();
                    }
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(itemPresenterMIsCurrentlyPlayingBoolean) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // read itemPresenter.mIsCurrentlyPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                itemPresenterMIsCurrentlyPlayingItemPresenterColorColorDurationInteger = itemPresenterMIsCurrentlyPlayingBoolean ? getColorFromResource(durationTextView, R.color.player_main_color) : getColorFromResource(durationTextView, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentlyPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                itemPresenterMIsCurrentlyPlayingItemPresenterColorColorComposerInteger = itemPresenterMIsCurrentlyPlayingBoolean ? getColorFromResource(composerTextView, R.color.player_main_color) : getColorFromResource(composerTextView, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentlyPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                itemPresenterMIsCurrentlyPlayingItemPresenterColorColorInterpretInteger = itemPresenterMIsCurrentlyPlayingBoolean ? getColorFromResource(interpretTextView, R.color.player_main_color) : getColorFromResource(interpretTextView, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentlyPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                itemPresenterMIsCurrentlyPlayingItemPresenterColorColorRecordMediumInteger = itemPresenterMIsCurrentlyPlayingBoolean ? getColorFromResource(recordMediumTextView, R.color.player_main_color) : getColorFromResource(recordMediumTextView, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentlyPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                itemPresenterMIsCurrentlyPlayingItemPresenterColorColorTrackTimeInteger = itemPresenterMIsCurrentlyPlayingBoolean ? getColorFromResource(channelContentTrackTime, R.color.player_main_color) : getColorFromResource(channelContentTrackTime, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentlyPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                itemPresenterMIsCurrentlyPlayingItemPresenterColorColorTitleInteger = itemPresenterMIsCurrentlyPlayingBoolean ? getColorFromResource(titleTextView, R.color.player_main_color) : getColorFromResource(titleTextView, R.color.text_color_dark_transparent);
                // read itemPresenter.mIsCurrentlyPlaying.get() ? @color/player_main_color : @color/text_color_dark_transparent
                itemPresenterMIsCurrentlyPlayingItemPresenterColorColorLabelInteger = itemPresenterMIsCurrentlyPlayingBoolean ? getColorFromResource(labelTextView, R.color.player_main_color) : getColorFromResource(labelTextView, R.color.text_color_dark_transparent);
            }

            // Interpret group: 0x340 is 0x200, 0x40 and bit 0x100, registered in slot 8, the last
            // slot covered by the constructor's count of 9.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mInterpretStringBuilder
                        itemPresenterMInterpretStringBuilder = itemPresenter.getMInterpretStringBuilder();
                    }
                    updateRegistration(8, itemPresenterMInterpretStringBuilder);


                    if (itemPresenterMInterpretStringBuilder != null) {
                        // read itemPresenter.mInterpretStringBuilder.get()
                        itemPresenterMInterpretStringBuilderGet = itemPresenterMInterpretStringBuilder.get();
                    }


                    // read !TextUtils.isEmpty(itemPresenter.mInterpretStringBuilder.get())
                    itemPresenterMInterpretStringBuilderIsNotEmpty = !android.text.TextUtils.isEmpty(itemPresenterMInterpretStringBuilderGet);
                if((dirtyFlags & 0x340L) != 0) {
                    if(itemPresenterMInterpretStringBuilderIsNotEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // Visible only when the interpret text is non-empty and
                    // R.bool.item_channel_content_interpret_visible is true.
                    itemPresenterMInterpretStringBuilderVisible = itemPresenterMInterpretStringBuilderIsNotEmpty ? interpretTextView.getResources().getBoolean(R.bool.item_channel_content_interpret_visible) : false;
            }
        }

        // Write phase: each block tests the same mask as its compute block above. A view is
        // therefore written only with values computed in this pass, and changing a mask in one
        // place without the other would push default null, false or 0 values onto a view.
        if ((dirtyFlags & 0x248L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelContentTrackTime, itemPresenterMTrackTimeGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // All seven colors are set together because they all derive from the one playing-state
            // flag.
            this.channelContentTrackTime.setTextColor(itemPresenterMIsCurrentlyPlayingItemPresenterColorColorTrackTimeInteger);
            this.composerTextView.setTextColor(itemPresenterMIsCurrentlyPlayingItemPresenterColorColorComposerInteger);
            this.durationTextView.setTextColor(itemPresenterMIsCurrentlyPlayingItemPresenterColorColorDurationInteger);
            this.interpretTextView.setTextColor(itemPresenterMIsCurrentlyPlayingItemPresenterColorColorInterpretInteger);
            this.labelTextView.setTextColor(itemPresenterMIsCurrentlyPlayingItemPresenterColorColorLabelInteger);
            this.recordMediumTextView.setTextColor(itemPresenterMIsCurrentlyPlayingItemPresenterColorColorRecordMediumInteger);
            this.titleTextView.setTextColor(itemPresenterMIsCurrentlyPlayingItemPresenterColorColorTitleInteger);
        }
        // Text is written before visibility in each block. The visibility boolean goes through the
        // library's convertBooleanToVisibility before setVisibility.
        if ((dirtyFlags & 0x250L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.composerTextView, itemPresenterMComposerStringBuilderGet);
            this.composerTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMComposerStringBuilderVisible));
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTextView, itemPresenterMDurationStringBuilderGet);
            this.durationTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMDurationStringBuilderVisible));
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interpretTextView, itemPresenterMInterpretStringBuilderGet);
            this.interpretTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMInterpretStringBuilderVisible));
        }
        if ((dirtyFlags & 0x260L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextView, itemPresenterMLabelStringBuilderGet);
            this.labelTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMLabelStringBuilderVisible));
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordMediumTextView, itemPresenterMRecordMediumStringBuilderGet);
            this.recordMediumTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMRecordMediumStringBuilderVisible));
        }
        if ((dirtyFlags & 0x244L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemPresenterMTitleStringBuilderGet);
            this.titleTextView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMTitleStringBuilderVisible));
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any pass runs. Every read and write of it in this class is inside synchronized(this). Bits 0
     * to 8 match registration slots 0 to 8, and bit 9 (0x200) marks a full invalidation.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPresenter.mDurationStringBuilder
        flag 1 (0x2L): itemPresenter.mRecordMediumStringBuilder
        flag 2 (0x4L): itemPresenter.mTitleStringBuilder
        flag 3 (0x8L): itemPresenter.mTrackTime
        flag 4 (0x10L): itemPresenter.mComposerStringBuilder
        flag 5 (0x20L): itemPresenter.mLabelStringBuilder
        flag 6 (0x40L): itemPresenter
        flag 7 (0x80L): itemPresenter.mIsCurrentlyPlaying
        flag 8 (0x100L): itemPresenter.mInterpretStringBuilder
        flag 9 (0x200L): null
    flag mapping end*/
}
