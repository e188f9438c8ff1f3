/*
 * Concrete binding for part_action_bar: a LinearLayout root with two image views whose clicks run
 * the onBack and onClose Runnables. Setters store each Runnable and set a dirty bit, then request
 * a rebind. executeBindings clears the bits and attaches click listeners only on the initial full
 * invalidation. A click calls _internalCallbackOnClick with the listener's id, and that method
 * reads the current field at click time. So setOnBack(r) needs no listener change: a later click
 * on mboundView1 passes id 1 and runs r.
 */
package de.cyvevia.framework.webview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import de.cyvevia.framework.webview.BR;
import de.cyvevia.framework.webview.generated.callback.OnClickListener;

public class PartActionBarBindingImpl extends PartActionBarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id'd views, so mapBindings collects only the three
        // bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;

    public PartActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views: index 0 is the root, 1 and 2 are the image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 is
        // back, 2 is close.
        mCallback5 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests. Assigning it replaces any pending
                // setter bits, which do not drive view updates anyway.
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
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (BR.onClose == variableId) {
            setOnClose((Runnable) variable);
        }
        else if (BR.onBack == variableId) {
            setOnBack((Runnable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClose(@Nullable Runnable OnClose) {
        this.mOnClose = OnClose;
        synchronized(this) {
            // Bit 0x1 marks onClose and is cleared by the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClose);
        super.requestRebind();
    }
    public void setOnBack(@Nullable Runnable OnBack) {
        this.mOnBack = OnBack;
        synchronized(this) {
            // Bit 0x2 marks onBack.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onBack);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter that runs during binding
            // lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Runnable onClose = mOnClose;
        Runnable onBack = mOnBack;
        // Setter bits alone attach nothing, because clicks read the current Runnable fields.
        if ((dirtyFlags & 0x4L) != 0) {
            // mboundView1 gets id 1 (back) and mboundView2 gets id 2 (close).
            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                Runnable onBack = mOnBack;
                // A null Runnable makes the click a no-op.
                if (onBack != null) {
                    onBack.run();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                Runnable onClose = mOnClose;
                if (onClose != null) {
                    onClose.run();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClose
        flag 1 (0x2L): onBack
        flag 2 (0x4L): null
    flag mapping end*/
}
