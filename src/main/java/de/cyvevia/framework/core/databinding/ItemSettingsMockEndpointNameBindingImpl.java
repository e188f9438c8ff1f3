/*
 * Binds a row holding an EditText to a MockEndpointNameSettingItemPresenter, so that the
 * presenter's String value fills the field and typing writes back into it. setItem and presenter
 * notifications record dirty bits and request a rebind. executeBindings then copies item.value
 * into the EditText, while the inverse listener copies the typed text back through item.setValue.
 * Bit 0x1 marks a new item, 0x2 a changed value and 0x4 a full invalidation, and only 0x4 attaches
 * the text watcher.
 */
package de.cyvevia.framework.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.BR;

public class ItemSettingsMockEndpointNameBindingImpl extends ItemSettingsMockEndpointNameBinding  {

    /**
     * No included layouts and no id-only views, so both lookup tables stay null and views are
     * found by their binding tags.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher after an edit. It reads the current text as a String through
        // getTextString and passes it to item.setValue, and skips the write when no item is bound.
        @Override
        public void onChange() {
            // Inverse of item.value
            //         is item.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // item
            de.cyvevia.framework.presenter.model.MockEndpointNameSettingItemPresenter item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ItemSettingsMockEndpointNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are gathered: index 0 is the root LinearLayout and index 1 is the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSettingsMockEndpointNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the only observable slot and is used for the bound presenter.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root so that the binding can be found again from the view; the invalidateAll
        // below queues the first pass that attaches the watcher.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 clears the all-ones start value but still falls within the
                // 0x7 mask, so the text and the watcher are both refreshed.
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
        // Returns false for any id other than BR.item; a variable of another type throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((de.cyvevia.framework.presenter.model.MockEndpointNameSettingItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable de.cyvevia.framework.presenter.model.MockEndpointNameSettingItemPresenter Item) {
        // Rebinds observer slot 0 to the new presenter so that its notifications arrive in
        // onFieldChange.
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
                return onChangeItem((de.cyvevia.framework.presenter.model.MockEndpointNameSettingItemPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.cyvevia.framework.presenter.model.MockEndpointNameSettingItemPresenter Item, int fieldId) {
        // A whole-object change sets 0x1 and a value change sets 0x2, and both cause value to be
        // reread; any other property returns false and triggers nothing.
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
            // Snapshot and reset happen together under the lock, so bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemValue = null;
        de.cyvevia.framework.presenter.model.MockEndpointNameSettingItemPresenter item = mItem;

        // Example: right after construction the flags are 0x4 and the item is null, so itemValue
        // stays null and setText receives null. A later setItem sets 0x1 and the text is read from
        // the new presenter.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemValue);
        }
        // Only the inverse listener is passed to the watcher, with the three plain callbacks left
        // null; it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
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
