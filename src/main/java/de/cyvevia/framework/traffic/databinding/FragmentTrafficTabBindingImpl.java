/*
 * Implements the traffic tab binding by keeping a bitmask of dirty flags and, on each binding
 * pass, copying presenter state and the click listener onto the CustomTabBar. Setters and change
 * callbacks only set bits and request a rebind; executeBindings takes and clears the mask under
 * the object lock, then pushes only the values whose bits are set. The presenter (slot 0) and its
 * mSelectedTab ObservableField (slot 1) are registered as observed fields, so a change to the
 * selected tab re-runs setSelectedTab without touching the tab list. The constructor resolves
 * views via mapBindings and marks everything dirty through invalidateAll.
 */
package de.cyvevia.framework.traffic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.traffic.BR;
import de.cyvevia.framework.traffic.R;

public class FragmentTrafficTabBindingImpl extends FragmentTrafficTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tabContent is mapped by id, to binding slot 2; mapBindings finds the root (slot 0)
        // and the tab bar (slot 1) by their tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabContent, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTrafficTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 3-element array indexed by slot: 0 root LinearLayout,
        // 1 tab bar, 2 content frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTrafficTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the presenter (0) and presenter.mSelectedTab
        // (1), matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (de.cyvevia.framework.ui.view.CustomTabBar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.customTabBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so a later lookup from the view returns this same instance.
        setRootTag(root);
        // Forces the first pass to push every value, even while presenter and listener are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; the masks 0xb, 0xc and 0x9 tested in
                // executeBindings all include it, so each step runs.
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

    /**
     * Maps BR ids to the typed setters and returns false for an id this layout does not declare; a
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.TrafficTabPresenter) variable);
        }
        else if (BR.tabClickListener == variableId) {
            setTabClickListener((de.cyvevia.framework.ui.view.CustomTabBar.OnTabClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable de.cyvevia.framework.presenter.TrafficTabPresenter Presenter) {
        // Registers the presenter as observed field 0, replacing any earlier registration, so its
        // change notifications arrive at onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 lies in both 0xb and 0x9, so the next pass re-reads the selected tab and the
            // tab array.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * The listener is not observed; its 0x4 bit falls only within the 0xc mask, so it triggers
     * only setOnTabClickListener.
     */
    public void setTabClickListener(@Nullable de.cyvevia.framework.ui.view.CustomTabBar.OnTabClickListener TabClickListener) {
        this.mTabClickListener = TabClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tabClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; other slots are not handled and
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((de.cyvevia.framework.presenter.TrafficTabPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMSelectedTab((androidx.databinding.ObservableField<de.cyvevia.framework.enums.TrafficTab>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(de.cyvevia.framework.presenter.TrafficTabPresenter Presenter, int fieldId) {
        // Only a whole-object change (BR._all) marks the presenter dirty; notifications for a
        // specific property id return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMSelectedTab(androidx.databinding.ObservableField<de.cyvevia.framework.enums.TrafficTab> PresenterMSelectedTab, int fieldId) {
        // ObservableField.set notifies with BR._all, so a tab change sets bit 0x2, which lies
        // within 0xb but not 0x9, leaving the tab list untouched.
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
        // Snapshot and reset under the lock, so a bit set by a concurrent setter lands in the
        // fresh mask for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyvevia.framework.presenter.TrafficTabPresenter presenter = mPresenter;
        de.cyvevia.framework.enums.TrafficTab presenterMSelectedTabGet = null;
        androidx.databinding.ObservableField<de.cyvevia.framework.enums.TrafficTab> presenterMSelectedTab = null;
        de.cyvevia.framework.ui.view.CustomTabBar.OnTabClickListener tabClickListener = mTabClickListener;
        de.cyvevia.framework.enums.TrafficTab[] presenterTabs = null;

        // 0xb covers presenter, mSelectedTab and invalidate-all. Example: after only a tab change
        // the mask is 0x2; 0x2 & 0xb is nonzero, so the tab is re-read, while 0x2 & 0x9 is zero,
        // so mTabs is skipped.
        if ((dirtyFlags & 0xbL) != 0) {


            if (presenter != null) {
                // read presenter.mSelectedTab
                presenterMSelectedTab = presenter.mSelectedTab;
            }
            // Moves the observation to the presenter's current mSelectedTab; with a null presenter
            // this passes null and drops the old observation.
            updateRegistration(1, presenterMSelectedTab);


            if (presenterMSelectedTab != null) {
                // read presenter.mSelectedTab.get()
                presenterMSelectedTabGet = presenterMSelectedTab.get();
            }
            // mTabs is a plain field with no observer, so it is read only when the presenter
            // itself changed or everything was invalidated.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (presenter != null) {
                        // read presenter.mTabs
                        presenterTabs = presenter.mTabs;
                    }
            }
        }
        // 0xc covers listener and invalidate-all; a null listener is passed through as is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.customTabBar.setOnTabClickListener(tabClickListener);
        }
        // With a null presenter or a null field, setSelectedTab receives null.
        if ((dirtyFlags & 0xbL) != 0) {
            // setSelectedTab
            this.customTabBar.setSelectedTab(presenterMSelectedTabGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // setTabs
            this.customTabBar.setTabs(presenterTabs);
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll narrows it to 0x8, so the first pass
     * runs every step.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mSelectedTab
        flag 2 (0x4L): tabClickListener
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
