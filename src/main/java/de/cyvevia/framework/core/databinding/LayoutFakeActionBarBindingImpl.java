/*
 * Fills the fake action bar from four variables: the close and back click listeners, a canGoBack
 * flag and a title string. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads all four values, works out the back button
 * visibility, and writes only the views whose bit, or the full-pass bit 0x10, is set. No variable
 * is observed, so changes reach the views only through the setters.
 */
package de.cyvevia.framework.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.cyvevia.framework.core.BR;

public class LayoutFakeActionBarBindingImpl extends LayoutFakeActionBarBinding  {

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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutFakeActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: the root LinearLayout at 0, the back image at 1, the title at 2 and the
        // close image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFakeActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observer slots because no variable is an observable. The arguments
        // follow the superclass order (back, close, title), so bindings[3] comes before
        // bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.fakeActionBarBack.setTag(null);
        this.fakeActionBarClose.setTag(null);
        this.fakeActionBarTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit listed as null in the flag mapping. Every mask in
                // executeBindings includes it, so the pass after invalidateAll rewrites every
                // bound view.
                mDirtyFlags = 0x10L;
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
        // Each id selects one setter. An unknown id returns false, and a value of the wrong type
        // throws ClassCastException at its cast.
        if (BR.onCloseClickListener == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.canGoBack == variableId) {
            setCanGoBack((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onBackClickListener == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        // The order is store, then flag, then notify. executeBindings reads the field after it
        // takes the flags, so it sees this value or a newer one.
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCloseClickListener);
        super.requestRebind();
    }
    public void setCanGoBack(@Nullable java.lang.Boolean CanGoBack) {
        this.mCanGoBack = CanGoBack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.canGoBack);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onBackClickListener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        java.lang.Boolean canGoBack = mCanGoBack;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanGoBack = false;
        int canGoBackViewVISIBLEViewGONE = 0;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;

        // 0x12 is canGoBack (0x2) or the full-pass bit (0x10). safeUnbox turns a null canGoBack
        // into false, so null and FALSE give the same visibility. convertBooleanToVisibility turns
        // the unboxed flag into a View visibility constant.
        if ((dirtyFlags & 0x12L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(canGoBack)
                androidxDatabindingViewDataBindingSafeUnboxCanGoBack = androidx.databinding.ViewDataBinding.safeUnbox(canGoBack);


                // read BindingConversions.convertBooleanToVisibility(canGoBack)
                canGoBackViewVISIBLEViewGONE = BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxCanGoBack);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.fakeActionBarBack.setOnClickListener(onBackClickListener);
        }
        // Example: after only setTitle, the flags are 0x4. 0x4 & 0x12 is 0, so the back visibility
        // is left alone, while 0x4 & 0x14 is nonzero and only the title text is written below.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.fakeActionBarBack.setVisibility(canGoBackViewVISIBLEViewGONE);
        }
        // 0x11 is the close listener bit or a full pass. Passing a null listener clears any
        // earlier one.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.fakeActionBarClose.setOnClickListener(onCloseClickListener);
        }
        // 0x14 is the title bit or a full pass. The adapter gets the title as stored, including
        // null.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fakeActionBarTitle, title);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCloseClickListener
        flag 1 (0x2L): canGoBack
        flag 2 (0x4L): title
        flag 3 (0x8L): onBackClickListener
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
