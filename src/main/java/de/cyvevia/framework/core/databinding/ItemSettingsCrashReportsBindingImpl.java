/*
 * Keeps a switch and a presenter's boolean value in step in both directions. executeBindings
 * copies item.getValue() into the switch's checked state, and the inverse listener writes the
 * switch's state back through item.setValue. Three dirty bits say what to redo: 0x1 for a new
 * item, 0x2 for a changed value, and 0x4 for the first pass after invalidateAll, which is the only
 * pass that attaches the listener. setItem and the item's property events set these bits under a
 * lock, and executeBindings takes and clears them in one step. The text view is captured but never
 * written here.
 */
package de.cyvevia.framework.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.BR;

public class ItemSettingsCrashReportsBindingImpl extends ItemSettingsCrashReportsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both values are null, which tells mapBindings there are no included layouts and no
        // id-only views to collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes. If no item is set, the new state is
        // dropped instead of stored.
        @Override
        public void onChange() {
            // Inverse of item.value
            //         is item.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // item
            de.cyvevia.framework.presenter.model.CrashReportSettingItemPresenter item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            // mItem is copied to a local first, so a setItem on another thread between the null
            // check and the call cannot swap in null.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setValue(((java.lang.Boolean) (callbackArg_0)));
            }
        }
    };

    public ItemSettingsCrashReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views to collect: the root layout, the switch and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingsCrashReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot, slot 0, which holds the item and is refilled by setItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones starting value
                // with just 0x4. Because 0x4 lies inside the 0x7 mask, this pass also sets the
                // checked state.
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
        // Only BR.item is recognised. Any other id leaves the binding unchanged and returns false.
        if (BR.item == variableId) {
            setItem((de.cyvevia.framework.presenter.model.CrashReportSettingItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable de.cyvevia.framework.presenter.model.CrashReportSettingItemPresenter Item) {
        // Moves slot 0's observer off the old item and onto the new one, so only the current
        // item's value changes mark the row dirty.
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
                return onChangeItem((de.cyvevia.framework.presenter.model.CrashReportSettingItemPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.cyvevia.framework.presenter.model.CrashReportSettingItemPresenter Item, int fieldId) {
        // A whole-object change (BR._all) is treated as a new item and sets 0x1. BR.value sets
        // 0x2. Any other property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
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
            // Copying and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemValue = null;
        de.cyvevia.framework.presenter.model.CrashReportSettingItemPresenter item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemValue = false;

        // Example: a value change alone gives 0x2, and 0x2 & 0x7 = 2, so the value is reread.
        // Since 0x7 covers all three bits, any pending bit takes this branch.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    // With no item, itemValue stays null and safeUnbox turns it into false, which
                    // leaves the switch unchecked.
                    if (item != null) {
                        // read item.value
                        itemValue = item.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.value)
                    androidxDatabindingViewDataBindingSafeUnboxItemValue = androidx.databinding.ViewDataBinding.safeUnbox(itemValue);
            }

        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemValue);
        }

        // Only the pass after invalidateAll carries 0x4, so the inverse listener is attached once
        // rather than on every value change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.value
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
