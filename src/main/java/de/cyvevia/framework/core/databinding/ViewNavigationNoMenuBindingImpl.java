/*
 * Keeps one dirty bit per tracked value in mDirtyFlags and turns changes into a call to
 * executeBindings, which writes the presenter's toolbar title into appBarTitle. setPresenter and
 * onFieldChange set bits and request a rebind. executeBindings takes and clears the bits under the
 * lock, then re-registers the title observable of the current presenter. Registration slot 1
 * watches the presenter and slot 0 its mToolbarTitle, matching the two cases of onFieldChange.
 */
package de.cyvevia.framework.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.ANavigationPresenter;

public class ViewNavigationNoMenuBindingImpl extends ViewNavigationNoMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is each view's index in the bindings array that mapBindings fills with 4
        // entries: 0 the coordinator, 1 the title, 2 and 3 the containers.
        sViewsWithIds.put(R.id.specialBarLayoutContainer, 2);
        sViewsWithIds.put(R.id.content_container, 3);
    }
    // views

    public ViewNavigationNoMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewNavigationNoMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of registration slots: 1 for the presenter and 0 for its toolbar title.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            );
        // mapBindings found these two views through their tags, which are cleared here. setRootTag
        // then stores this binding on root so a later bind on the same view can find it.
        this.appBarTitle.setTag(null);
        this.navigationCoordinator.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no variable of its own but makes every 0x7 check in executeBindings
                // pass, so the next pass rereads everything. Assigning instead of OR-ing loses
                // nothing, since that bit covers all others.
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
        // Only BR.presenter is known. For any other id nothing is set and false is returned, so
        // callers can tell the variable does not belong to this layout.
        if (BR.presenter == variableId) {
            setPresenter((ANavigationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ANavigationPresenter Presenter) {
        // Moves slot 1 to the new presenter, so changes of the old one stop reaching
        // onFieldChange. A null presenter just unregisters the slot.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that its own @Bindable presenter property changed; this
        // is separate from the rebind request on the next line.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, 0 for the title and 1 for the presenter.
        // Returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMToolbarTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangePresenter((ANavigationPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMToolbarTitle(de.renvivex.mvplib.util.ObservableString PresenterMToolbarTitle, int fieldId) {
        // Only a BR._all change of the title observable marks flag 0x1. Any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(ANavigationPresenter Presenter, int fieldId) {
        // Same rule for the presenter: only BR._all sets flag 0x2.
        if (fieldId == BR._all) {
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
            // Copying and zeroing under the lock keeps any flag that another thread sets during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setPresenter(p) sets 0x2, so this pass registers p.mToolbarTitle in slot 0 and
        // writes its value. A later set on that title raises 0x1, and the same path runs again.
        ANavigationPresenter presenter = mPresenter;
        de.renvivex.mvplib.util.ObservableString presenterMToolbarTitle = null;
        java.lang.String presenterMToolbarTitleGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (presenter != null) {
                        // read presenter.mToolbarTitle
                        presenterMToolbarTitle = presenter.mToolbarTitle;
                    }
                    // Re-registering on every pass follows the current presenter's title object.
                    // With a null presenter or title it unregisters, and setText receives null.
                    updateRegistration(0, presenterMToolbarTitle);


                    if (presenterMToolbarTitle != null) {
                        // read presenter.mToolbarTitle.get()
                        presenterMToolbarTitleGet = presenterMToolbarTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appBarTitle, presenterMToolbarTitleGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mToolbarTitle
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
