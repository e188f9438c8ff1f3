/*
 * Binds a MoreChartsItemPresenter to a row holding one button. The button's click listener is
 * created once and attached only on a full invalidate. A click is routed to
 * _internalCallbackOnClick, which reads the current item at that moment and, if present, calls
 * onGoToTrackListClicked with the root view's context. Because the item is read at click time,
 * replacing the item never requires reattaching the listener.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.audioplayer.BR;

public class ItemMoreChartsBindingImpl extends ItemMoreChartsBinding implements de.cyvevia.framework.audioplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Created once in the constructor and reused for the life of the binding.
     */
    private final View.OnClickListener mCallback18;

    public ItemMoreChartsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of bound views: the root layout and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMoreChartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable field: the item itself, registered under local id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first binding pass attaches a non-null listener;
        // source id 1 is passed back to _internalCallbackOnClick but not checked there.
        mCallback18 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so only a full invalidate attaches
                // the click listener.
                mDirtyFlags = 0x2L;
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
            setItem((de.cyvevia.framework.presenter.models.MoreChartsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.cyvevia.framework.presenter.models.MoreChartsItemPresenter Item) {
        // Registering the item makes its change events set bit 0x1; that bit schedules a pass but
        // changes no view, since the button reads the item only on click.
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
                return onChangeItem((de.cyvevia.framework.presenter.models.MoreChartsItemPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.cyvevia.framework.presenter.models.MoreChartsItemPresenter Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        de.cyvevia.framework.presenter.models.MoreChartsItemPresenter Item = mItem;
        // Item changes alone skip this, because the listener looks up mItem when clicked rather
        // than capturing it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback18);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the item current at click time, so a click after setItem(null) does nothing.
        de.cyvevia.framework.presenter.models.MoreChartsItemPresenter item = mItem;
        boolean itemJavaLangObjectNull = false;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        // A null item makes the click a no-op instead of throwing.
        if (itemJavaLangObjectNull) {




            item.onGoToTrackListClicked(getRoot().getContext());
        }
    }
    /**
     * Starts at -1 but is set to 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
