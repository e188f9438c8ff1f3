/*
 * Binds one filter row either to an item-type presenter or to a street-filter presenter, and sends
 * the row's click and check-box changes back to that presenter. Setters and observable-change
 * hooks record what changed as bits in a shared dirty mask, guarded by the instance lock, and then
 * request a rebind. executeBindings later takes and clears that mask, reads only the values the
 * set bits reach, and writes the results into the filter view, the row's selected state and the
 * check box. A non-null item always wins over itemStreet for the check state, the selected state
 * and the callbacks. Title and icon come from item only when its type reports isItemType.
 * Listeners are attached only on a full invalidation, which the constructor performs.
 */
package de.cyvevia.framework.traffic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyvevia.framework.traffic.BR;
import de.cyvevia.framework.traffic.R;

/**
 * Implements both callback Listener interfaces so the two listener objects made in the constructor
 * can route view events back into _internalCallbackOnClick and _internalCallbackOnCheckedChanged.
 */
public class ItemFilterBindingImpl extends ItemFilterBinding implements de.cyvevia.framework.traffic.generated.callback.OnClickListener.Listener, de.cyvevia.framework.traffic.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the divider's view id to slot 3 of the bindings array that mapBindings fills; the
        // private constructor reads that slot as the divider.
        sViewsWithIds.put(R.id.devider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The check box in slot 2; its checked state mirrors mIsEnabled of whichever presenter is
     * active.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView2;
    /**
     * Click listener for the root layout; it carries source id 1 and calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Checked-change listener for the check box; it carries source id 2 and calls back into
     * _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback14;

    /**
     * mapBindings walks root and fills a 4-slot array: root layout, filter view, check box and
     * divider. The private constructor then casts each slot.
     */
    public ItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 matches the registration ids 0 to 9 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[3]
            , (de.cyvevia.framework.ui.view.CustomItemFilter) bindings[1]
            );
        // Clears the view tags that served to locate the bound views during mapBindings.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback13 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 1);
        // Both listeners are created before invalidateAll, so both final fields are already set
        // when the pending full bind attaches them.
        mCallback14 = new de.cyvevia.framework.traffic.generated.callback.OnCheckedChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also discards the all-ones start value of
                // mDirtyFlags. Bit 0x400 alone is enough because every condition mask in
                // executeBindings includes it: 0x400 & 0x553 is non-zero, so the title is rebound
                // even with no variable bit set.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the 0x400 full-rebind bit; there are no
            // included layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a known id with an object of the
        // wrong type fails in the cast instead.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((de.cyvevia.framework.presenter.ItemTypeFilterPresenter) variable);
        }
        else if (BR.itemStreet == variableId) {
            setItemStreet((de.cyvevia.framework.presenter.ItemStreetFilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed, and makes itemStreet the source for the check and selected state. Bit 0x1
     * is in all six masks of executeBindings, so every output is recomputed.
     */
    public void setItem(@Nullable de.cyvevia.framework.presenter.ItemTypeFilterPresenter Item) {
        // Moves the slot-0 change listener from the previous presenter to this one, so changes on
        // the old object stop marking this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own item property changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Works like setItem for the street presenter, with bit 0x2, which is also in all six masks.
     * Its values appear only where item is null or is not an item type.
     */
    public void setItemStreet(@Nullable de.cyvevia.framework.presenter.ItemStreetFilterPresenter ItemStreet) {
        updateRegistration(1, ItemStreet);
        this.mItemStreet = ItemStreet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemStreet);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable to its handler by the slot id used in
     * updateRegistration, e.g. slot 8 for item.mType. An unknown slot returns false and marks
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((de.cyvevia.framework.presenter.ItemTypeFilterPresenter) object, fieldId);
            case 1 :
                return onChangeItemStreet((de.cyvevia.framework.presenter.ItemStreetFilterPresenter) object, fieldId);
            case 2 :
                return onChangeItemStreetMImageResourceId((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemStreetMIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemStreetMImageDescription((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 5 :
                return onChangeItemMIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemMImageDescription((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 7 :
                return onChangeItemStreetMIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeItemMType((androidx.databinding.ObservableField<de.cyvevia.framework.enums.FilterItems>) object, fieldId);
            case 9 :
                return onChangeItemMIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks item dirty; a change reported under a single
     * property id returns false and leaves the row as it is.
     */
    private boolean onChangeItem(de.cyvevia.framework.presenter.ItemTypeFilterPresenter Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStreet(de.cyvevia.framework.presenter.ItemStreetFilterPresenter ItemStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt reports its changes under BR._all, so each set marks bit 0x4. The true result
     * makes the binding request a rebind, which updates only the icon because 0x4 is only in the
     * icon mask.
     */
    private boolean onChangeItemStreetMImageResourceId(androidx.databinding.ObservableInt ItemStreetMImageResourceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the 0x60b mask, so this recomputes just the row's selected state, and
     * rereads itemStreet.mIsSelected only while item is null.
     */
    private boolean onChangeItemStreetMIsSelected(androidx.databinding.ObservableBoolean ItemStreetMIsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStreetMImageDescription(de.renvivex.mvplib.util.ObservableString ItemStreetMImageDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is only in 0x4a3, so a change here rebinds just the check box.
     */
    private boolean onChangeItemMIsEnabled(androidx.databinding.ObservableBoolean ItemMIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMImageDescription(de.renvivex.mvplib.util.ObservableString ItemMImageDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStreetMIsEnabled(androidx.databinding.ObservableBoolean ItemStreetMIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in the type, title and icon masks, because a new type can flip isItemType and
     * switch where the title and icon come from.
     */
    private boolean onChangeItemMType(androidx.databinding.ObservableField<de.cyvevia.framework.enums.FilterItems> ItemMType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIsSelected(androidx.databinding.ObservableBoolean ItemMIsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it evaluates only the conditions the dirty bits reach and records
     * each branch taken as an extra bit, from 0x800 to 0x40000, in the local copy only. Then it
     * reads just the observables those branch bits select and writes the affected views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyvevia.framework.presenter.ItemTypeFilterPresenter item = mItem;
        de.cyvevia.framework.presenter.ItemStreetFilterPresenter itemStreet = mItemStreet;
        // These defaults remain when a presenter or observable is null: icon 0, title null, and
        // false for checked and selected.
        boolean itemNotNull = false;
        de.cyvevia.framework.enums.FilterItems itemMTypeGet = null;
        boolean itemMTypeIsItemType = false;
        int itemStreetMImageResourceIdGet = 0;
        boolean itemStreetMIsSelectedGet = false;
        java.lang.String itemStreetMImageDescriptionGet = null;
        boolean itemStreetMIsEnabledGet = false;
        boolean itemMIsEnabledGet = false;
        java.lang.String itemMImageDescriptionGet = null;
        int itemMTypeImageResourceId = 0;
        boolean itemMIsSelectedGet = false;
        boolean checked = false;
        boolean selected = false;
        java.lang.String titleForFilter = null;
        int iconResourceId = 0;

        // 0x7ff covers the ten variable and observable bits plus 0x400; if none is set, no
        // condition is re-evaluated and no branch bit is added.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x6ab collects everything the check box and the selected state depend on: both
            // presenters, their mIsEnabled and mIsSelected fields, and 0x400.
            if ((dirtyFlags & 0x6abL) != 0) {
                    // read item != null
                    itemNotNull = (item) != (null);
                // Example: after setItem with a non-null presenter, dirtyFlags is 0x1. Since 0x1 &
                // 0x4a3 is non-zero and item is not null, 0x1000 is added and item.mIsEnabled is
                // read later. With a null item, 0x800 would select itemStreet.mIsEnabled instead.
                if((dirtyFlags & 0x4a3L) != 0) {
                    if(itemNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // The same choice for the selected state: 0x4000 reads item.mIsSelected and 0x2000
                // reads itemStreet.mIsSelected.
                if((dirtyFlags & 0x60bL) != 0) {
                    if(itemNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            // 0x557 is the union of the title mask 0x553 and the icon mask 0x507; mType is read
            // here because both depend on isItemType.
            if ((dirtyFlags & 0x557L) != 0) {
                    // read item.mType
                    androidx.databinding.ObservableField<de.cyvevia.framework.enums.FilterItems> itemMType = null;
                    if (item != null) {
                        itemMType = item.mType;
                    }
                    // Registers slot 8 even when itemMType is null, so a previously watched field
                    // is released and a later type change marks bit 0x100.
                    updateRegistration(8, itemMType);
                    if (itemMType != null) {
                        // read item.mType.get()
                        itemMTypeGet = itemMType.get();
                    }
                    // With a null item, a null mType or a null type value, isItemType stays false,
                    // and title and icon come from itemStreet.
                    if (itemMTypeGet != null) {
                        // read item.mType.get().isItemType()
                        itemMTypeIsItemType = itemMTypeGet.isItemType();
                    }
                // 0x10000 takes the title from item.mImageDescription; 0x8000 takes it from
                // itemStreet.mImageDescription.
                if((dirtyFlags & 0x553L) != 0) {
                    if(itemMTypeIsItemType) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // 0x40000 takes the icon from the item type's getImageResourceId; 0x20000 takes it
                // from itemStreet.mImageResourceId.
                if((dirtyFlags & 0x507L) != 0) {
                    if(itemMTypeIsItemType) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x2a800L) != 0) {

            // The enclosing check uses 0x2a800, the union of the four itemStreet branch bits, so
            // this block runs only when some output falls back to itemStreet.
            if ((dirtyFlags & 0x20000L) != 0) {
                    // read itemStreet.mImageResourceId
                    androidx.databinding.ObservableInt itemStreetMImageResourceId = null;
                    if (itemStreet != null) {
                        itemStreetMImageResourceId = itemStreet.mImageResourceId;
                    }
                    // A null itemStreet registers nothing in slot 2 and leaves the icon id at 0.
                    updateRegistration(2, itemStreetMImageResourceId);
                    if (itemStreetMImageResourceId != null) {
                        itemStreetMImageResourceIdGet = itemStreetMImageResourceId.get();
                    }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                    // read itemStreet.mIsSelected
                    androidx.databinding.ObservableBoolean itemStreetMIsSelected = null;
                    if (itemStreet != null) {
                        itemStreetMIsSelected = itemStreet.mIsSelected;
                    }
                    updateRegistration(3, itemStreetMIsSelected);
                    if (itemStreetMIsSelected != null) {
                        itemStreetMIsSelectedGet = itemStreetMIsSelected.get();
                    }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                    // read itemStreet.mImageDescription
                    de.renvivex.mvplib.util.ObservableString itemStreetMImageDescription = null;
                    if (itemStreet != null) {
                        itemStreetMImageDescription = itemStreet.mImageDescription;
                    }
                    updateRegistration(4, itemStreetMImageDescription);
                    if (itemStreetMImageDescription != null) {
                        itemStreetMImageDescriptionGet = itemStreetMImageDescription.get();
                    }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                    // read itemStreet.mIsEnabled
                    androidx.databinding.ObservableBoolean itemStreetMIsEnabled = null;
                    if (itemStreet != null) {
                        itemStreetMIsEnabled = itemStreet.mIsEnabled;
                    }
                    updateRegistration(7, itemStreetMIsEnabled);
                    if (itemStreetMIsEnabled != null) {
                        itemStreetMIsEnabledGet = itemStreetMIsEnabled.get();
                    }
            }
        }
        // Read only when the check box takes its value from item.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read item.mIsEnabled
                androidx.databinding.ObservableBoolean itemMIsEnabled = null;
                if (item != null) {
                    itemMIsEnabled = item.mIsEnabled;
                }
                updateRegistration(5, itemMIsEnabled);
                if (itemMIsEnabled != null) {
                    itemMIsEnabledGet = itemMIsEnabled.get();
                }
        }
        if ((dirtyFlags & 0x10000L) != 0) {

                // read item.mImageDescription
                de.renvivex.mvplib.util.ObservableString itemMImageDescription = null;
                if (item != null) {
                    itemMImageDescription = item.mImageDescription;
                }
                updateRegistration(6, itemMImageDescription);
                if (itemMImageDescription != null) {
                    itemMImageDescriptionGet = itemMImageDescription.get();
                }
        }
        // No registration here: the icon id comes from the type value already read and watched
        // through slot 8.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read item.mType.get().getImageResourceId()
                if (itemMTypeGet != null) {
                    itemMTypeImageResourceId = itemMTypeGet.getImageResourceId();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // read item.mIsSelected
                androidx.databinding.ObservableBoolean itemMIsSelected = null;
                if (item != null) {
                    itemMIsSelected = item.mIsSelected;
                }
                updateRegistration(9, itemMIsSelected);
                if (itemMIsSelected != null) {
                    itemMIsSelectedGet = itemMIsSelected.get();
                }
        }

        // Only the chosen branch was read, so the other operand still holds its default false.
        if ((dirtyFlags & 0x4a3L) != 0) {

                // read (item != null) ? item.mIsEnabled.get() : itemStreet.mIsEnabled.get()
                checked = ((itemNotNull) ? (itemMIsEnabledGet) : (itemStreetMIsEnabledGet));
        }
        if ((dirtyFlags & 0x60bL) != 0) {

                // read (item != null) ? item.mIsSelected.get() : itemStreet.mIsSelected.get()
                selected = ((itemNotNull) ? (itemMIsSelectedGet) : (itemStreetMIsSelectedGet));
        }
        // When isItemType is false and itemStreet is null, the title stays null.
        if ((dirtyFlags & 0x553L) != 0) {

                // read isItemType ? item.mImageDescription.get() : itemStreet.mImageDescription.get()
                titleForFilter = ((itemMTypeIsItemType) ? (itemMImageDescriptionGet) : (itemStreetMImageDescriptionGet));
        }
        if ((dirtyFlags & 0x507L) != 0) {

                // read isItemType ? item.mType.get().getImageResourceId() : itemStreet.mImageResourceId.get()
                iconResourceId = ((itemMTypeIsItemType) ? (itemMTypeImageResourceId) : (itemStreetMImageResourceIdGet));
        }

        // The selected and unselected icons receive the same resource id.
        if ((dirtyFlags & 0x507L) != 0) {

            this.imageView.setSelectedIcon(iconResourceId);
            this.imageView.setUnselectedIcon(iconResourceId);
        }
        if ((dirtyFlags & 0x553L) != 0) {

            this.imageView.setTitleForFilter(titleForFilter);
        }
        // Listeners are set only on a full invalidation (0x400), so ordinary value changes do not
        // reattach them.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView0.setOnClickListener(mCallback13);
            this.mboundView2.setOnCheckedChangeListener(mCallback14);
        }
        // The root's selected state follows mIsSelected of the active presenter.
        if ((dirtyFlags & 0x60bL) != 0) {

            this.mboundView0.setSelected(selected);
        }
        if ((dirtyFlags & 0x4a3L) != 0) {

            // The adapter calls setChecked only when the state differs, so rebinding an unchanged
            // value does not fire mCallback14 again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, checked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        de.cyvevia.framework.presenter.ItemTypeFilterPresenter item = mItem;
        // itemStreet
        de.cyvevia.framework.presenter.ItemStreetFilterPresenter itemStreet = mItemStreet;
        // item != null
        boolean item_isItemType1 = false;



        // Works on local copies of both presenters, so a concurrent setter cannot swap one between
        // the null check and the call. item wins when both are set, a click with neither set is
        // ignored, and sourceId is not used.
        item_isItemType1 = (item) != (null);
        if (item_isItemType1) {




            item.onItemClicked(callbackArg_0);
        }
        else {


            // itemStreet != null
            boolean itemStreet_isItemType1 = (itemStreet) != (null);
            if (itemStreet_isItemType1) {




                itemStreet.onItemClicked(callbackArg_0);
            }
        }
    }
    /**
     * Same dispatch for the check box: the new checked state goes to item if set, else to
     * itemStreet, else nowhere; sourceId is not used.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // item != null
        boolean item_isItemType = false;
        // item
        de.cyvevia.framework.presenter.ItemTypeFilterPresenter item = mItem;
        // itemStreet
        de.cyvevia.framework.presenter.ItemStreetFilterPresenter itemStreet = mItemStreet;
        // itemStreet != null
        boolean itemStreet_isItemType1 = false;



        item_isItemType = (item) != (null);
        if (item_isItemType) {




            item.onCheckedChange(callbackArg_0, callbackArg_1);
        }
        else {


            itemStreet_isItemType1 = (itemStreet) != (null);
            if (itemStreet_isItemType1) {




                itemStreet.onCheckedChange(callbackArg_0, callbackArg_1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemStreet
        flag 2 (0x4L): itemStreet.mImageResourceId
        flag 3 (0x8L): itemStreet.mIsSelected
        flag 4 (0x10L): itemStreet.mImageDescription
        flag 5 (0x20L): item.mIsEnabled
        flag 6 (0x40L): item.mImageDescription
        flag 7 (0x80L): itemStreet.mIsEnabled
        flag 8 (0x100L): item.mType
        flag 9 (0x200L): item.mIsSelected
        flag 10 (0x400L): null
        flag 11 (0x800L): (item) != (null) ? item.mIsEnabled : itemStreet.mIsEnabled
        flag 12 (0x1000L): (item) != (null) ? item.mIsEnabled : itemStreet.mIsEnabled
        flag 13 (0x2000L): (item) != (null) ? item.mIsSelected : itemStreet.mIsSelected
        flag 14 (0x4000L): (item) != (null) ? item.mIsSelected : itemStreet.mIsSelected
        flag 15 (0x8000L): isItemType ? item.mImageDescription : itemStreet.mImageDescription
        flag 16 (0x10000L): isItemType ? item.mImageDescription : itemStreet.mImageDescription
        flag 17 (0x20000L): isItemType ? item.mType.imageResourceId : itemStreet.mImageResourceId
        flag 18 (0x40000L): isItemType ? item.mType.imageResourceId : itemStreet.mImageResourceId
    flag mapping end*/
}
