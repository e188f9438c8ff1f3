/*
 * Binds a settings screen's presenter to its views by pushing the presenter's settings list into a
 * RecyclerView, and tracks changes to the presenter and to that list with dirty bits. Setters and
 * change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits, re-reads presenter.mSettings, moves the list listener to the list it
 * finds and hands that list to RecyclerViewBindings.setItems. The constructor ends with
 * invalidateAll, so the first pass binds everything even before a presenter is set.
 */
package de.cyvevia.framework.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.renvivex.mvplib.bindings.RecyclerViewBindings;
import de.renvivex.mvplib.view.MVPObservableArrayList;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;

public class FragmentMediaSettingsBindingImpl extends FragmentMediaSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only content_container is found by its id, and it lands in slot 2 of the three-slot view
        // array; the root sits in slot 0 and the RecyclerView in slot 1.
        sViewsWithIds.put(R.id.content_container, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // runtime flags
    private long mDirtyFlags = -1L;

    public FragmentMediaSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of three views, which the
        // private constructor then casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMediaSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable listener slots: slot 0 for the presenter and slot 1
        // for its settings list.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views.
        this.mboundView0.setTag(null);
        this.settingsRecycle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, which also narrows the initial
                // all-ones value. The pending-work bits are 0x1 presenter, 0x2 settings list and
                // 0x4 full refresh, guarded by synchronized(this); 0x4 alone falls inside every
                // 0x7 check in executeBindings, so one pass rebinds everything.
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
        // Only the presenter variable is accepted; any other id returns false so the caller knows
        // nothing was applied.
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.SettingsFragmentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable de.cyvevia.framework.presenter.SettingsFragmentPresenter Presenter) {
        // Moves the slot-0 listener to the new presenter, so its notifications arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the slot its observable was registered under; returning true
        // marks the binding dirty so that a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((de.cyvevia.framework.presenter.SettingsFragmentPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMSettings((MVPObservableArrayList<de.cyvevia.framework.presenter.model.SettingsItemPresenter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(de.cyvevia.framework.presenter.SettingsFragmentPresenter Presenter, int fieldId) {
        // Only a whole-object change (BR._all) counts; property-specific notifications from the
        // presenter are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMSettings(MVPObservableArrayList<de.cyvevia.framework.presenter.model.SettingsItemPresenter> PresenterMSettings, int fieldId) {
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
            // Snapshot and reset happen under one lock, so a change arriving during the bind sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyvevia.framework.presenter.SettingsFragmentPresenter presenter = mPresenter;
        MVPObservableArrayList<de.cyvevia.framework.presenter.model.SettingsItemPresenter> presenterMSettings = null;

        // Example: after setPresenter only 0x1 is set and 0x1 & 0x7 is nonzero, so the list is
        // re-read. A lone list change (0x2) takes the same path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (presenter != null) {
                    // read presenter.mSettings
                    presenterMSettings = presenter.mSettings;
                }
                // Runs on every pass so slot 1 always listens to the list the presenter holds now.
                // With no presenter, null is registered here and null is then passed to setItems.
                updateRegistration(1, presenterMSettings);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            RecyclerViewBindings.setItems(this.settingsRecycle, presenterMSettings);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mSettings
        flag 2 (0x4L): null
    flag mapping end*/
}
