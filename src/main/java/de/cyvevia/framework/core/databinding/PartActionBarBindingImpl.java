/*
 * Binds the part action bar: a root LinearLayout whose visibility follows a Boolean variable, and
 * two image buttons whose clicks run the onBack and onClose Runnables. Each button gets a fixed
 * OnClickListener made with this binding and a source id (1 for back, 2 for close), and
 * _internalCallbackOnClick switches on that id. The click handler reads the current Runnable when
 * the click happens, so only setVisibility marks a flag and requests a rebind. setOnClose and
 * setOnBack only store their field.
 */
package de.cyvevia.framework.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.generated.callback.OnClickListener;

public class PartActionBarBindingImpl extends PartActionBarBinding implements OnClickListener.Listener {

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
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PartActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: the root at 0, the back button at 1 and the close button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The listeners must exist before invalidateAll, because the first pass is the one that
        // installs them.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass bit. Mask 0x9 covers visibility plus a full pass, and 0x8
                // alone controls installing the click listeners.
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
        if (BR.visibility == variableId) {
            setVisibility((java.lang.Boolean) variable);
        }
        else if (BR.onClose == variableId) {
            setOnClose((java.lang.Runnable) variable);
        }
        else if (BR.onBack == variableId) {
            setOnBack((java.lang.Runnable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisibility(@Nullable java.lang.Boolean Visibility) {
        // Only this setter schedules a pass, because root visibility is the only view value
        // derived from a variable.
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }
    public void setOnClose(@Nullable java.lang.Runnable OnClose) {
        // No flag and no rebind are needed. The click handler reads mOnClose at click time, so a
        // new Runnable applies from the next click.
        this.mOnClose = OnClose;
    }
    public void setOnBack(@Nullable java.lang.Runnable OnBack) {
        this.mOnBack = OnBack;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibility = mVisibility;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisibility = false;
        int visibilityViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null visibility into false before it is converted to a View visibility
        // constant.
        if ((dirtyFlags & 0x9L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(visibility)
                androidxDatabindingViewDataBindingSafeUnboxVisibility = androidx.databinding.ViewDataBinding.safeUnbox(visibility);


                // read BindingConversions.convertBooleanToVisibility(visibility)
                visibilityViewVISIBLEViewGONE = BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxVisibility);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(visibilityViewVISIBLEViewGONE);
        }
        // Runs only on the first pass or after invalidateAll. The listeners never change, so
        // setting them once is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the constructor: 1 is the back button at index 1, and 2 is the
        // close button at index 2.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onBack
                java.lang.Runnable onBack = mOnBack;
                // onBack != null
                boolean onBackJavaLangObjectNull = false;



                // With no Runnable set, the click does nothing.
                onBackJavaLangObjectNull = (onBack) != (null);
                if (onBackJavaLangObjectNull) {


                    onBack.run();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClose
                java.lang.Runnable onClose = mOnClose;
                // onClose != null
                boolean onCloseJavaLangObjectNull = false;



                // Same null check for close: a missing Runnable makes the click a no-op.
                onCloseJavaLangObjectNull = (onClose) != (null);
                if (onCloseJavaLangObjectNull) {


                    onClose.run();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibility
        flag 1 (0x2L): onClose
        flag 2 (0x4L): onBack
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
