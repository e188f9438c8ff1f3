/*
 * Concrete binding for activity_menu that copies presenter state and click listeners into the
 * included fake action bar and the navigation RecyclerView. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * and recomputes just the outputs whose mask overlaps them. The presenter and three of its
 * observable fields occupy local slots 0 to 3, so onFieldChange can route each change event to its
 * flag. The included action bar is a contained binding, so invalidation, pending checks, lifecycle
 * owner and execution are all forwarded to it.
 */
package de.cyvevia.framework.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.model.AMenuItem;

public class ActivityMenuBindingImpl extends ActivityMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 root, 1 menu container, 2 navigation bar, 3 the action bar
        // included inside slot 1, and 4 the content container found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fake_action_bar"},
            new int[] {3},
            new int[] {R.layout.layout_fake_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 4);
    }
    // views
    @NonNull
    private final de.cyvevia.framework.core.databinding.LayoutFakeActionBarBinding mboundView1;

    public ActivityMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the five slots in the order listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.menuContainer.setTag(null);
        this.root.setTag(null);
        this.mboundView1 = (de.cyvevia.framework.core.databinding.LayoutFakeActionBarBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.navigationBar.setTag(null);
        setRootTag(root);
        // Forces a first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit and is part of every mask in executeBindings, so
                // every output is recomputed.
                mDirtyFlags = 0x100L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onCloseClickListener == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.ANavigationPresenter) variable);
        }
        else if (BR.onBackClickListener == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids leave everything as it is and are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onCloseClickListener);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable de.cyvevia.framework.presenter.ANavigationPresenter Presenter) {
        // Moves the change listener to this presenter in slot 2, so its property changes arrive in
        // onChangePresenter.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 overlaps the masks for the visible range, back state, title and menu items,
            // but not those of the two listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            // Only the 0x120 mask contains 0x20, so the next bind just hands the new listener to
            // the action bar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onBackClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included action bar binding uses the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration; returning true tells the base
        // class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMNavigateBackEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenterMToolbarTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenter((de.cyvevia.framework.presenter.ANavigationPresenter) object, fieldId);
            case 3 :
                return onChangePresenterMMenuItems((de.renvivex.mvplib.view.MVPObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMNavigateBackEnabled(androidx.databinding.ObservableBoolean PresenterMNavigateBackEnabled, int fieldId) {
        // Only whole-object change notifications count; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMToolbarTitle(de.renvivex.mvplib.util.ObservableString PresenterMToolbarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(de.cyvevia.framework.presenter.ANavigationPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.firstVisibleItemPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.lastVisibleItemPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenuItems(de.renvivex.mvplib.view.MVPObservableArrayList<AMenuItem> PresenterMMenuItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so changes arriving during this bind set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnCloseClickListener = mOnCloseClickListener;
        // Defaults used when the presenter is null: positions 0, back disabled, a null title and
        // no menu items.
        int presenterFirstVisibleItemPosition = 0;
        boolean androidxDatabindingObservableFieldBooleanPresenterMNavigateBackEnabledGet = false;
        int presenterLastVisibleItemPosition = 0;
        de.cyvevia.framework.presenter.ANavigationPresenter Presenter = mPresenter;
        java.lang.String presenterMToolbarTitleGet = null;
        android.view.View.OnClickListener OnBackClickListener = mOnBackClickListener;
        de.renvivex.mvplib.view.MVPObservableArrayList<AMenuItem> PresenterMMenuItems = null;
        androidx.databinding.ObservableBoolean PresenterMNavigateBackEnabled = null;
        de.renvivex.mvplib.util.ObservableString PresenterMToolbarTitle = null;

        // 0x1c4 covers the full refresh, the presenter and both visible positions.
        if ((dirtyFlags & 0x1c4L) != 0) {

                if (Presenter != null) {
                    // read Presenter.firstVisibleItemPosition
                    presenterFirstVisibleItemPosition = Presenter.getFirstVisibleItemPosition();
                    // read Presenter.lastVisibleItemPosition
                    presenterLastVisibleItemPosition = Presenter.getLastVisibleItemPosition();
                }
        }
        // 0x105 covers the full refresh, the presenter and the back-enabled state.
        if ((dirtyFlags & 0x105L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mNavigateBackEnabled
                    PresenterMNavigateBackEnabled = Presenter.mNavigateBackEnabled;
                }
                // Re-registers slot 0 on the current observable and drops the old one; passing
                // null only unregisters.
                updateRegistration(0, PresenterMNavigateBackEnabled);


                if (PresenterMNavigateBackEnabled != null) {
                    // read Presenter.mNavigateBackEnabled.get()
                    androidxDatabindingObservableFieldBooleanPresenterMNavigateBackEnabledGet = PresenterMNavigateBackEnabled.get();
                }
        }
        // 0x106 covers the full refresh, the presenter and the title, which is watched in slot 1.
        if ((dirtyFlags & 0x106L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mToolbarTitle
                    PresenterMToolbarTitle = Presenter.mToolbarTitle;
                }
                updateRegistration(1, PresenterMToolbarTitle);


                if (PresenterMToolbarTitle != null) {
                    // read Presenter.mToolbarTitle.get()
                    presenterMToolbarTitleGet = PresenterMToolbarTitle.get();
                }
        }
        // 0x10c covers the full refresh, the presenter and the menu items; registering the list
        // lets its changes set 0x8.
        if ((dirtyFlags & 0x10cL) != 0) {


                if (Presenter != null) {
                    // read Presenter.mMenuItems
                    PresenterMMenuItems = Presenter.mMenuItems;
                }
                updateRegistration(3, PresenterMMenuItems);
        }
        // batch finished
        if ((dirtyFlags & 0x105L) != 0) {
            // Views are written only after all reads, each guarded by the same mask as its read;
            // e.g. a new back listener (0x20) matches only 0x120 and touches nothing else.
            this.mboundView1.setCanGoBack(androidxDatabindingObservableFieldBooleanPresenterMNavigateBackEnabledGet);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.mboundView1.setOnBackClickListener(OnBackClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.mboundView1.setOnCloseClickListener(OnCloseClickListener);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            this.mboundView1.setTitle(presenterMToolbarTitleGet);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            // Hands the list, or null, to the items binding adapter of the navigation bar.
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.navigationBar, PresenterMMenuItems);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {
            // Both positions are pushed together even when only one of them changed.
            de.cyvevia.framework.bindings.GeneralRecyclerViewBindings.setVisibleItemPositions(this.navigationBar, presenterFirstVisibleItemPosition, presenterLastVisibleItemPosition);
        }
        // Runs the included action bar's own pending bindings after its setters were called above.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mNavigateBackEnabled
        flag 1 (0x2L): presenter.mToolbarTitle
        flag 2 (0x4L): presenter
        flag 3 (0x8L): presenter.mMenuItems
        flag 4 (0x10L): onCloseClickListener
        flag 5 (0x20L): onBackClickListener
        flag 6 (0x40L): presenter.firstVisibleItemPosition
        flag 7 (0x80L): presenter.lastVisibleItemPosition
        flag 8 (0x100L): null
    flag mapping end*/
}
