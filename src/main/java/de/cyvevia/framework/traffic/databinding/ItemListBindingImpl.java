/*
 * Binds one list row to an ItemListPresenter. Title, text and distance text views, two images from
 * resource ids, and a progress bar that swaps places with the distance text follow the presenter's
 * observables, while a click on the row calls its onItemDetailClicked. setItem and per-observable
 * change callbacks set bits in a dirty mask. executeBindings takes and clears that mask, re-reads
 * the flagged observables, re-registers listeners on them, then writes the views. Bit 6 marks a
 * new item and bit 7 a full refresh, and the click listener is attached only on a full refresh.
 */
package de.cyvevia.framework.traffic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.traffic.BR;
import de.cyvevia.framework.traffic.R;

/**
 * Also acts as the target of the row's click wrapper, which reports back with source id 1.
 */
public class ItemListBindingImpl extends ItemListBinding implements de.cyvevia.framework.traffic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views with no bound values are found by id and placed at slots 7 to 10 of the
        // 11-entry array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier0, 7);
        sViewsWithIds.put(R.id.barrier1, 8);
        sViewsWithIds.put(R.id.barrier2, 9);
        sViewsWithIds.put(R.id.devider, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Visible while item.mUserWaitingVisible is true, with distanceToUser showing the opposite
     * state.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The item itself is not observed: setItem registers no listener, so only its six
        // observable fields (ids 0 to 5) trigger rebinds through onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.detail.setTag(null);
        this.distanceToUser.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view after all bound views have been taken and their
        // tags reset.
        setRootTag(root);
        // listeners
        mCallback15 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 1);
        // The click wrapper exists before this call, so the first pass, which carries bit 0x80,
        // has it ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting mask. 0x80 is in every mask below, and it is the
                // only bit that attaches the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, from a setter or change callback until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false. A non-null value of the
        // wrong type fails the cast.
        if (BR.item == variableId) {
            setItem((de.cyvevia.framework.presenter.ItemListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x40 reaches every field mask (0xc1 to 0xe0), so a new item rewrites all six views.
     * The click listener is left as is because it reads mItem only when a click happens.
     */
    public void setItem(@Nullable de.cyvevia.framework.presenter.ItemListPresenter Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration id to a per-field handler whose id matches an
        // updateRegistration call in executeBindings; each cast assumes the observable type
        // registered under that id. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangeItemMText((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeItemMImageResourceId((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemMImageDetailResourceId((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemMImageDescription((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 5 :
                return onChangeItemMUserWaitingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMTitle(de.renvivex.mvplib.util.ObservableString ItemMTitle, int fieldId) {
        // Id 0 gives 0x1; only the 0xc1 mask holds it, so only the title is rewritten.
        return markDirty(fieldId, 0x1L);
    }
    private boolean onChangeItemMText(de.renvivex.mvplib.util.ObservableString ItemMText, int fieldId) {
        // Id 1 gives 0x2, so only the 0xc2 mask and the text view are affected.
        return markDirty(fieldId, 0x2L);
    }
    private boolean onChangeItemMImageResourceId(androidx.databinding.ObservableInt ItemMImageResourceId, int fieldId) {
        // Id 2 gives 0x4, so only imageView is reloaded.
        return markDirty(fieldId, 0x4L);
    }
    private boolean onChangeItemMImageDetailResourceId(androidx.databinding.ObservableInt ItemMImageDetailResourceId, int fieldId) {
        // Id 3 gives 0x8, so only the detail image is reloaded.
        return markDirty(fieldId, 0x8L);
    }
    private boolean onChangeItemMImageDescription(de.renvivex.mvplib.util.ObservableString ItemMImageDescription, int fieldId) {
        // Id 4 gives 0x10, so only the distanceToUser text is rewritten.
        return markDirty(fieldId, 0x10L);
    }
    private boolean onChangeItemMUserWaitingVisible(androidx.databinding.ObservableBoolean ItemMUserWaitingVisible, int fieldId) {
        // Id 5 gives 0x20, which drives both the progress bar and distanceToUser visibility.
        return markDirty(fieldId, 0x20L);
    }
    /**
     * Only whole-object notifications (BR._all) mark a field. A change naming a specific property
     * id is ignored and returns false, so no rebind is requested for it.
     */
    private boolean markDirty(int fieldId, long flag) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The lock keeps this OR from racing with the take-and-clear in
                    // executeBindings.
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing together under the lock lets changes made during this pass set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so the whole pass works on one item even if setItem runs meanwhile.
        de.cyvevia.framework.presenter.ItemListPresenter item = mItem;
        // These defaults apply when the item or a field is null: null strings, resource id 0 and
        // false.
        de.renvivex.mvplib.util.ObservableString itemMTitle = null;
        java.lang.String itemMTitleGet = null;
        de.renvivex.mvplib.util.ObservableString itemMText = null;
        java.lang.String itemMTextGet = null;
        androidx.databinding.ObservableInt itemMImageResourceId = null;
        int itemMImageResourceIdGet = 0;
        androidx.databinding.ObservableInt itemMImageDetailResourceId = null;
        int itemMImageDetailResourceIdGet = 0;
        de.renvivex.mvplib.util.ObservableString itemMImageDescription = null;
        java.lang.String itemMImageDescriptionGet = null;
        androidx.databinding.ObservableBoolean itemMUserWaitingVisible = null;
        boolean itemMUserWaitingVisibleGet = false;

        // 0xff covers every field, item and refresh bit; when none is set, all reads are skipped.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask joins one field bit with 0x40 (item) and 0x80 (refresh); for example, 0xc1
            // = 0x80 | 0x40 | 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (item != null) {
                        // read item.mTitle
                        itemMTitle = item.mTitle;
                    }
                    // Registering null when the item or its title is missing drops the listener on
                    // the previous title.
                    updateRegistration(0, itemMTitle);
                    if (itemMTitle != null) {
                        itemMTitleGet = itemMTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (item != null) {
                        // read item.mText
                        itemMText = item.mText;
                    }
                    // Registered before reading, so a later set on the text raises id 1.
                    updateRegistration(1, itemMText);
                    if (itemMText != null) {
                        itemMTextGet = itemMText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (item != null) {
                        // read item.mImageResourceId
                        itemMImageResourceId = item.mImageResourceId;
                    }
                    // A missing item or observable leaves the resource id at 0, and that 0 is what
                    // setImageResource receives.
                    updateRegistration(2, itemMImageResourceId);
                    if (itemMImageResourceId != null) {
                        itemMImageResourceIdGet = itemMImageResourceId.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (item != null) {
                        // read item.mImageDetailResourceId
                        itemMImageDetailResourceId = item.mImageDetailResourceId;
                    }
                    updateRegistration(3, itemMImageDetailResourceId);
                    if (itemMImageDetailResourceId != null) {
                        itemMImageDetailResourceIdGet = itemMImageDetailResourceId.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (item != null) {
                        // read item.mImageDescription
                        itemMImageDescription = item.mImageDescription;
                    }
                    updateRegistration(4, itemMImageDescription);
                    if (itemMImageDescription != null) {
                        itemMImageDescriptionGet = itemMImageDescription.get();
                    }
            }
            // 0xe0 = 0x80 | 0x40 | 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (item != null) {
                        // read item.mUserWaitingVisible
                        itemMUserWaitingVisible = item.mUserWaitingVisible;
                    }
                    updateRegistration(5, itemMUserWaitingVisible);
                    if (itemMUserWaitingVisible != null) {
                        itemMUserWaitingVisibleGet = itemMUserWaitingVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // View writes follow only after all reads and registrations of this pass are done.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemMTitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemMTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.imageView.setImageResource(itemMImageResourceIdGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.detail.setImageResource(itemMImageDetailResourceIdGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // distanceToUser receives the mImageDescription string here; the visibility of the
            // same view is set further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceToUser, itemMImageDescriptionGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // One flag drives both views in opposite directions: true shows the progress bar and
            // passes false for distanceToUser. A missing observable passes false to the bar and
            // true to the text.
            this.mboundView5.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemMUserWaitingVisibleGet));
            this.distanceToUser.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(!itemMUserWaitingVisibleGet));
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        de.cyvevia.framework.presenter.ItemListPresenter item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // The local copy keeps a concurrent setItem from nulling the item between the check and
        // the call, and a click with no item does nothing. sourceId is not checked because this
        // binding has only one click callback.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onItemDetailClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.mTitle
        flag 1 (0x2L): item.mText
        flag 2 (0x4L): item.mImageResourceId
        flag 3 (0x8L): item.mImageDetailResourceId
        flag 4 (0x10L): item.mImageDescription
        flag 5 (0x20L): item.mUserWaitingVisible
        flag 6 (0x40L): item
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
