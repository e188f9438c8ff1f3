/*
 * Keeps a presenter's boolean value and a switch in sync in both directions. setItem, or a value
 * change observed on the item, sets dirty bits, and requestRebind schedules executeBindings, which
 * pushes item.value into the switch's checked state. The reverse path is an inverse listener,
 * installed only on a full invalidation, that writes the checked state back through item.setValue.
 * mDirtyFlags is the state shared by these paths and is only read or changed inside
 * synchronized(this).
 */
package de.cyvevia.framework.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.presenter.model.DevConfigEnableSettingItemPresenter;

public class ItemDevConfigEnabledBindingImpl extends ItemDevConfigEnabledBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.SwitchCompat mboundView1;
    // listeners
    private InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.value: writes the switch state back to the item
            boolean itemValue = ((android.widget.CompoundButton) mboundView1).isChecked();
            DevConfigEnableSettingItemPresenter item = mItem;
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setValue((itemValue));
            }
        }
    };

    public ItemDevConfigEnabledBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 2 views (root and switch) into the array that the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDevConfigEnabledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 holds the observed item registered in setItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings both sets the checked state and
        // installs the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 0x4 is set, which executeBindings treats as
                // both a value refresh and a listener install.
                mDirtyFlags = 0x4L;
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
            setItem((de.cyvevia.framework.presenter.model.DevConfigEnableSettingItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.cyvevia.framework.presenter.model.DevConfigEnableSettingItemPresenter Item) {
        // Registers the item in slot 0 so its property changes reach onFieldChange; passing a new
        // item moves the observation off the old one.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItem((de.cyvevia.framework.presenter.model.DevConfigEnableSettingItemPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true leads to a rebind; a change to any property other than value or _all returns
     * false and leaves the switch untouched.
     */
    private boolean onChangeItem(de.cyvevia.framework.presenter.model.DevConfigEnableSettingItemPresenter Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.value) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set while binding runs are not
            // lost and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemValue = null;
        boolean itemValueUnboxjavaLangBoolean = false;
        de.cyvevia.framework.presenter.model.DevConfigEnableSettingItemPresenter item = mItem;

        // Any of the three bits refreshes the state, e.g. after setItem the flags are 0x1 and 0x1
        // & 0x7 = 1; a null item or null value unboxes to false, so the switch shows off.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                }


                // read safeUnbox(item.value)
                itemValueUnboxjavaLangBoolean = ViewDataBinding.safeUnbox(itemValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemValueUnboxjavaLangBoolean);
        }
        // Only a full invalidation reinstalls the listener; with flags 0x1 or 0x2 this is skipped,
        // since 0x1 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.value
        flag 2 (0x4L): null
    flag mapping end*/
}
