/*
 * Binds one channel list item. It shows the presenter's display name, styles the name as active or
 * inactive, sets a second view's visibility from the same active flag, and forwards clicks on the
 * root layout to the presenter. Changes are tracked as bits in mDirtyFlags: setItemPresenter and
 * the observable callbacks reached through onFieldChange set bits and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views they touch. Three
 * observable slots are watched: 0 for the display name, 1 for the presenter and 2 for the active
 * flag.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;

/**
 * Implementing the callback's Listener lets the shared click callback route clicks back into
 * _internalCallbackOnClick.
 */
public class ItemChannelBindingImpl extends ItemChannelBinding implements de.cyvevia.framework.audioplayer.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included-layout or id-only view lists for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public ItemChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three bound views into an array. Index 0 is the root
        // RelativeLayout, index 1 the channel name text and index 2 the extra view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            );
        // The lookup tags are cleared once each view is held in a field.
        this.channelNameTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback17 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 1);
        // The callback is created before invalidateAll, so the full-rebind pass that attaches it
        // to the root never sees it unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Only the full-rebind bit 0x8 is set, and 0x8
                // is part of every mask executeBindings checks (0xb, 0xe and 0x8), so text, style,
                // visibility and the click listener are all applied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than itemPresenter, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.itemPresenter == variableId) {
            setItemPresenter((de.cyvevia.framework.presenter.models.ChannelPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPresenter(@Nullable de.cyvevia.framework.presenter.models.ChannelPresenter ItemPresenter) {
        // Moves observation slot 1 to the new presenter and drops the old one, so only the current
        // presenter's changes mark this binding dirty.
        updateRegistration(1, ItemPresenter);
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // Bit 0x2 lies in both masks 0xb and 0xe. A new presenter therefore refreshes the name
            // as well as the style and visibility, and re-registers slots 0 and 2 on its fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and the object is cast to
        // the type registered in that slot. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPresenterMDisplayName((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangeItemPresenter((de.cyvevia.framework.presenter.models.ChannelPresenter) object, fieldId);
            case 2 :
                return onChangeItemPresenterMIsActive((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPresenterMDisplayName(de.renvivex.mvplib.util.ObservableString ItemPresenterMDisplayName, int fieldId) {
        // Only a whole-object change marks the name dirty. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenter(de.cyvevia.framework.presenter.models.ChannelPresenter ItemPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMIsActive(androidx.databinding.ObservableBoolean ItemPresenterMIsActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.renvivex.mvplib.util.ObservableString mItemPresenterMDisplayName = null;
        java.lang.String itemPresenterMDisplayNameGet = null;
        boolean channelChooserStyle = false;
        int channelChooserStyleStyleChannelChooserActive = 0;
        de.cyvevia.framework.presenter.models.ChannelPresenter itemPresenter = mItemPresenter;
        androidx.databinding.ObservableBoolean itemPresenterMIsActive = null;
        int channelChooserStyleStyleInactiveChannelChooser = 0;
        int channelChooserTextStyle = 0;

        // 0xf covers the four input bits. The derived style bits 0x10 and 0x20 are only set inside
        // this block, on the local copy.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                if (itemPresenter != null) {
                    // read itemPresenter.mDisplayName
                    mItemPresenterMDisplayName = itemPresenter.mDisplayName;
                }
                // Re-registers slot 0 on the current display name. With no presenter this passes
                // null, which stops observing the old name.
                updateRegistration(0, mItemPresenterMDisplayName);


                if (mItemPresenterMDisplayName != null) {
                    // read itemPresenter.mDisplayName.get()
                    itemPresenterMDisplayNameGet = mItemPresenterMDisplayName.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mIsActive
                        itemPresenterMIsActive = itemPresenter.mIsActive;
                    }
                    updateRegistration(2, itemPresenterMIsActive);


                    // With no presenter or no active flag, channelChooserStyle stays false, so the
                    // item falls back to the inactive style.
                    if (itemPresenterMIsActive != null) {
                        // read itemPresenter.mIsActive.get()
                        channelChooserStyle = itemPresenterMIsActive.get();
                    }
                // Adds exactly one derived bit. For example, an active flag of true adds 0x20,
                // which below selects R.style.ActiveChannelChooser; false adds 0x10 for
                // R.style.InactiveChannelChooser.
                if((dirtyFlags & 0xeL) != 0) {
                    if(channelChooserStyle) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            channelChooserStyleStyleChannelChooserActive = R.style.ActiveChannelChooser;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            channelChooserStyleStyleInactiveChannelChooser = R.style.InactiveChannelChooser;
        }

            // Only the style picked by the derived bit was loaded and the other stays 0, so this
            // ternary yields the loaded one.
            if ((dirtyFlags & 0xeL) != 0) {

                channelChooserTextStyle = channelChooserStyle ? channelChooserStyleStyleChannelChooserActive : channelChooserStyleStyleInactiveChannelChooser;
            }
        // Example: a display-name change sets only 0x1, so this runs while the 0xe block below is
        // skipped, leaving style and visibility untouched.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTextView, itemPresenterMDisplayNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            de.cyvevia.framework.bindings.AudioPlayerViewBindings.setTextViewStyle(this.channelNameTextView, channelChooserTextStyle);
            // The extra view's visibility follows the same active flag as the text style.
            this.mboundView2.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(channelChooserStyle));
        }
        // The listener is attached only on a full rebind, since the callback object never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback17);
        }
    }
    /**
     * Single click callback with source id 1. It is final and assigned once in the constructor.
     */
    private final de.cyvevia.framework.audioplayer.generated.callback.OnClickListener mCallback17;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read at click time, so a click after setItemPresenter reaches the new
        // presenter. With none set, the click is dropped.
        de.cyvevia.framework.presenter.models.ChannelPresenter itemPresenter = mItemPresenter;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;



        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        if (itemPresenterJavaLangObjectNull) {




            itemPresenter.onChannelClicked();
        }
    }

    // flag mapping:
    // 0x1: itemPresenter.mDisplayName, 0x2: itemPresenter, 0x4: itemPresenter.mIsActive,
    // 0x8: full rebind, 0x10: mIsActive is false, 0x20: mIsActive is true
    private long mDirtyFlags = 0xffffffffffffffffL;
}
