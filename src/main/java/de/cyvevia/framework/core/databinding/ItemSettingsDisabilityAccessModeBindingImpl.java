/*
 * Binds one settings row to a DisabilityAccessModeSettingsItemPresenter: the switch mirrors
 * item.value, and toggling the switch writes the new state back through item.setValue. Changes
 * arrive either through setItem or through the observed item's property notifications, and each
 * one sets a bit in mDirtyFlags. A later rebind runs executeBindings, which takes and clears those
 * bits under the lock and updates only the views they cover. The inverse listener and the
 * description's content description are set once, on the pass after invalidateAll, because only
 * that path sets bit 0x4.
 */
package de.cyvevia.framework.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.model.DisabilityAccessModeSettingsItemPresenter;

public class ItemSettingsDisabilityAccessModeBindingImpl extends ItemSettingsDisabilityAccessModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat switchView;
    @NonNull
    private final android.widget.TextView descriptionView;
    // Inverse Binding Event Handlers
    private InverseBindingListener switchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.value
            //         is item.setValue(switchView.isChecked())
            boolean item1 = switchView.isChecked();
            // item
            DisabilityAccessModeSettingsItemPresenter item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                // A null item is skipped rather than dereferenced, so toggles before setItem never
                // reach a presenter.
                item.setValue(((boolean) (item1)));
            }
        }
    };

    public ItemSettingsDisabilityAccessModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views taken from the layout, and mapBindings fills bindings[0..2]
        // in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingsDisabilityAccessModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only slot 0, the item, is ever registered,
        // which happens in setItem.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.switchView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the listener and content description are in place even
        // before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the initial-bind bit, and because
                // executeBindings tests the 0x7 mask, this bit also refreshes the switch state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is known here. Any other id returns false so the caller can tell
        // the value was not applied.
        if (de.cyvevia.framework.core.BR.item == variableId) {
            setItem((de.cyvevia.framework.presenter.model.DisabilityAccessModeSettingsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.cyvevia.framework.presenter.model.DisabilityAccessModeSettingsItemPresenter item) {
        // Moves the observer in slot 0 to the new item, so property changes of a previously bound
        // item no longer reach onFieldChange.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 marks the item itself as replaced. notifyPropertyChanged tells observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyvevia.framework.core.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((de.cyvevia.framework.presenter.model.DisabilityAccessModeSettingsItemPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.cyvevia.framework.presenter.model.DisabilityAccessModeSettingsItemPresenter Item, int fieldId) {
        // BR._all means the whole item changed and sets 0x1, while BR.value sets the narrower 0x2.
        // Both bits fall into the same 0x7 test, so either one re-reads the value. Other ids
        // return false and cause no rebind.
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
            // Copying and zeroing under the lock means changes flagged while views are being
            // updated start a fresh dirty set instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.value
        boolean itemValue = false;
        // item
        de.cyvevia.framework.presenter.model.DisabilityAccessModeSettingsItemPresenter item = mItem;

        // safeUnbox turns a null Boolean, or the null produced by a missing item, into false. An
        // unbound row therefore shows an unchecked switch.
        if ((dirtyFlags & 0x7L) != 0) {
                // read item.value
                itemValue = ViewDataBinding.safeUnbox(item != null ? item.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, itemValue);
        }
        // Only the initial pass attaches the inverse listener and sets the description, since
        // neither depends on the item.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCheckedAttrChanged);
            if(getBuildSdkInt() >= 4) {
                // The content description is the two string resources joined with no separator,
                // and it is applied only when the build SDK int is at least 4.
                this.descriptionView.setContentDescription(descriptionView.getResources().getString(R.string.settings_description_accessibility_mode) + descriptionView.getResources().getString(R.string.content_description_description));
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
