/*
 * Shows a boolean video-quality setting as two radio buttons: the first is checked when item.value
 * is true, the second when it is false. Checking either button writes back through item.setValue;
 * the first passes its checked state and the second passes its negation. Changes to the item or
 * its value set dirty bits, and executeBindings redraws both buttons together. Listeners and the
 * title's content description are set only on the initial pass after invalidateAll, and both
 * listeners share one callback method, told apart by source id.
 */
package de.cyvevia.framework.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;

public class ItemSettingsMobileQualityVideoBindingImpl extends ItemSettingsMobileQualityVideoBinding implements de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatRadioButton firstRadio;
    @NonNull
    private final androidx.appcompat.widget.AppCompatRadioButton secondRadio;
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;

    public ItemSettingsMobileQualityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are taken from the layout: root, first radio, second radio and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingsMobileQualityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, the item, registered in setItem.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRadio = (androidx.appcompat.widget.AppCompatRadioButton) bindings[1];
        this.firstRadio.setTag(null);
        this.secondRadio = (androidx.appcompat.widget.AppCompatRadioButton) bindings[2];
        this.secondRadio.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback2 = new de.cyvevia.framework.core.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind bit. It attaches the listeners and, being inside the 0x7
                // mask, also sets both checked states.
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
        if (de.cyvevia.framework.core.BR.item == variableId) {
            setItem((de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter item) {
        // Moves slot 0's observer to the new item, so the old item's value changes stop triggering
        // rebinds.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyvevia.framework.core.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter Item, int fieldId) {
        // BR._all and BR.value are both handled. Other property ids return false and trigger no
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.value
        boolean itemValue = false;
        // !item.value
        boolean itemValueNot = false;
        // item
        de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter item = mItem;

        // Any dirty bit refreshes both radios at once, so they always receive opposite states.
        // Example: a missing item gives null, safeUnbox makes it false, so firstRadio is unchecked
        // and secondRadio checked.
        if ((dirtyFlags & 0x7L) != 0) {
                // read item.value
                itemValue = ViewDataBinding.safeUnbox(item != null ? item.getValue() : null);
                // read !item.value
                itemValueNot = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!itemValue));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadio, itemValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadio, itemValueNot);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstRadio, this.mCallback2, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondRadio, this.mCallback1, (androidx.databinding.InverseBindingListener)null);
            if(getBuildSdkInt() >= 4) {
                // The title's content description joins two resources and is applied only when the
                // build SDK int is at least 4.
                this.titleView.setContentDescription(titleView.getResources().getString(R.string.settings_description_mobile_quality_video) + titleView.getResources().getString(R.string.content_description_description));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Example: checking secondRadio fires id 2 with true, so item.setValue(false) runs.
        // firstRadio becoming unchecked fires id 1 with false and writes the same false, so the
        // two events agree. A missing item makes either case do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter item = mItem;



                // item.setValue(checked)
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.setValue(callbackArg_1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    // item.setValue(!checked)
                    item.setValue(!callbackArg_1);
                }
                break;
            }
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
