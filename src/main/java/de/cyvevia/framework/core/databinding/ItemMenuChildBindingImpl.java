/*
 * Keeps a menu child row in sync with its ChildMenuItem: title and text colour, icon resource,
 * selected state, and a click that calls item.onItemClicked. The item and its two observable
 * fields, icon and mSelected, each have a listener slot and a dirty bit. Setters and change
 * callbacks only set bits, and executeBindings reads them to refresh just the affected views.
 * Listeners on the nested observables are moved during executeBindings, so they follow whichever
 * item is current.
 */
package de.cyvevia.framework.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.model.ChildMenuItem;

public class ItemMenuChildBindingImpl extends ItemMenuChildBinding implements de.cyvevia.framework.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are needed, because the root LinearLayout, icon and text view are taken from
        // slots 0, 1 and 2 of the mapped array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    // runtime flags
    private long mDirtyFlags = -1L;

    public ItemMenuChildBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for item, 1 for item.icon and 2 for item.mSelected.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewMenuChild.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending-work bits are 0x1 item, 0x2 item.icon, 0x4 item.mSelected and 0x8 full
                // refresh, guarded by synchronized(this). 0x8 is inside every mask in
                // executeBindings, so this pass binds every view, including the click listener
                // that only 0x8 attaches.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        if (BR.item == variableId) {
            setItem((ChildMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ChildMenuItem Item) {
        // Slot 0 follows the new item; slots 1 and 2 are pointed at its icon and mSelected on the
        // next executeBindings.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 comes from setItem, and 1 and 2 come from
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ChildMenuItem) object, fieldId);
            case 1 :
                return onChangeItemIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemMSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ChildMenuItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIcon(androidx.databinding.ObservableInt ItemIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMSelected(androidx.databinding.ObservableBoolean ItemMSelected, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTextColorString = null;
        de.cyvevia.framework.model.ChildMenuItem item = mItem;
        java.lang.String itemTitle = null;
        boolean itemMSelected = false;
        int itemIconGet = 0;
        androidx.databinding.ObservableInt itemIcon = null;
        androidx.databinding.ObservableBoolean itemMSelected1 = null;

        // 0xf covers every bit, and the inner masks pick subsets: 0x9 for item or refresh, 0xb
        // adding icon changes, and 0xd adding selection changes.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: an icon notification sets only 0x2. 0x2 & 0x9 is zero, so title and colour
            // are not re-read, while 0x2 & 0xb is nonzero, so the icon is.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        // read item.textColorString
                        itemTextColorString = item.getTextColorString();
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        // read item.icon
                        itemIcon = item.icon;
                    }
                    // Runs even with no item. In that case null is registered and itemIconGet
                    // stays 0, which is still passed to setImageViewResource.
                    updateRegistration(1, itemIcon);


                    if (itemIcon != null) {
                        // read item.icon.get()
                        itemIconGet = itemIcon.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.mSelected
                        itemMSelected1 = item.mSelected;
                    }
                    updateRegistration(2, itemMSelected1);


                    // A null item or a null mSelected leaves the row and text unselected (false).
                    if (itemMSelected1 != null) {
                        // read item.mSelected.get()
                        itemMSelected = itemMSelected1.get();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            de.cyvevia.framework.bindings.GeneralImageViewBindings.setImageViewResource(this.icon, itemIconGet);
        }
        // Only the full-refresh bit attaches the listener; because it is the same object each
        // time, later item swaps need no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setSelected(itemMSelected);
            de.cyvevia.framework.bindings.GeneralTextViewBindings.setSelected(this.textViewMenuChild, itemMSelected);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMenuChild, itemTitle);
            de.cyvevia.framework.bindings.GeneralTextViewBindings.setTextColorString(this.textViewMenuChild, itemTextColorString);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        de.cyvevia.framework.model.ChildMenuItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        // Clicks while no item is set do nothing. sourceId is not checked because this binding has
        // only one callback.
        if (itemJavaLangObjectNull) {


            item.onItemClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.icon
        flag 2 (0x4L): item.mSelected
        flag 3 (0x8L): null
    flag mapping end*/
}
