/*
 * Binds a row with two radio buttons and a label to a VideoWifiQualitySettingsItemPresenter item,
 * driving both buttons from a single boolean. The first button reflects item.value and the second
 * reflects its negation. A checked change on either button arrives in
 * _internalCallbackOnCheckedChanged tagged with a source id and is stored through item.setValue,
 * inverted for the second button. setItem subscribes to the item's changes, onChangeItem turns
 * them into bits in mDirtyFlags, and executeBindings consumes those bits under the lock before
 * updating the views.
 */
package de.cyvevia.framework.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;

/**
 * Implementing Listener is what lets both checked-change callbacks built in the constructor call
 * back into _internalCallbackOnCheckedChanged.
 */
public class ItemSettingsWifiQualityVideoBindingImpl extends ItemSettingsWifiQualityVideoBinding implements de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatRadioButton mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatRadioButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback10;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;

    public ItemSettingsWifiQualityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 4 makes mapBindings return slots 0 to 3: the root layout, the two radio buttons
        // and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingsWifiQualityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener(this, 2);
        // mCallback10 carries id 2 and is attached to the second button, and mCallback9 carries id
        // 1 and is attached to the first. These ids are what the dispatch method branches on. Both
        // are created before invalidateAll so the first pass can attach them.
        mCallback9 = new de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x4 still leads to a full refresh, because the checked states are
                // recomputed whenever any bit in 0x7 is set.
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
        // Returns false and changes nothing for any id other than BR.item.
        if (BR.item == variableId) {
            setItem((de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter Item) {
        // Subscribes to the new item under local field 0, the id onFieldChange switches on, and
        // unsubscribes from any previous item. Null just unsubscribes.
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
                return onChangeItem((de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter Item, int fieldId) {
        // BR._all marks the item dirty and BR.value marks only the value. Any other property id is
        // reported as not handled, so no rebind is scheduled.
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
            // Flags are taken and reset in one locked step, so changes made while views update are
            // kept for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemValue = null;
        de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanFalseItemValue = false;
        java.lang.Boolean javaLangBooleanFalseItemValue = null;

        // One read of item.value feeds both buttons. Example: false leaves the first button
        // unchecked and checks the second. A missing item behaves the same, because safeUnbox
        // turns a null Boolean into false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.value)
                androidxDatabindingViewDataBindingSafeUnboxItemValue = androidx.databinding.ViewDataBinding.safeUnbox(itemValue);
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(item.value))
                javaLangBooleanFalseItemValue = !(androidxDatabindingViewDataBindingSafeUnboxItemValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!(androidx.databinding.ViewDataBinding.safeUnbox(item.value)))
                androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanFalseItemValue = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanFalseItemValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanFalseItemValue);
        }
        // Callbacks are attached without an inverse listener, and only when bit 0x4 is set, as
        // happens on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, mCallback9, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, mCallback10, (androidx.databinding.InverseBindingListener)null);
            // On build SDK levels below 4 no content description is set.
            if (getBuildSdkInt() >= 4) {
                // The two string resources are concatenated without any separator.
                this.mboundView3.setContentDescription(((mboundView3.getResources().getString(R.string.settings_description_wifi_quality_video)) + (mboundView3.getResources().getString(R.string.content_description_description))));
            }
        }
    }
    /**
     * All checked changes from both buttons arrive here. Source 1 stores the first button's state
     * as is, and ids other than 1 and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // source 2 is the second radio button, which stores the inverted value
        if (sourceId == 2) {
            _internalCallbackOnCheckedChanged1(sourceId, callbackArg_0, callbackArg_1);
            return;
        }
        if (sourceId != 1) {
            return;
        }
        // localize variables for thread safety
        // item
        de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        // If no item is bound the change is discarded, and the button keeps whatever state the
        // user gave it.
        if (itemJavaLangObjectNull) {

            item.setValue(((boolean) (callbackArg_1)));
        }
    }
    /**
     * Serves the second button by storing the opposite of its state. Example: it turning checked
     * (true) stores false, and it turning unchecked (false) stores true. The change is discarded
     * while mItem is null.
     */
    private void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // item
        de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // !(callbackArg_1)
        boolean callbackArg_1Not = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            callbackArg_1Not = !(callbackArg_1);
            item.setValue(((boolean) (callbackArg_1Not)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.value
        flag 2 (0x4L): listeners and content description
    flag mapping end*/
}
