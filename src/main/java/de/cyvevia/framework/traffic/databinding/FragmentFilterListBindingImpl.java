/*
 * Binds a filter-list screen to a FilterListPresenter. Two RecyclerViews get the presenter's type
 * and street lists, a text view shows its info string, and a layout, a progress bar and two error
 * views follow its observable booleans. Setters and change callbacks only set bits in a dirty mask
 * under this object's lock and ask for a rebind. executeBindings later takes and clears that mask,
 * re-reads just the flagged observables, re-registers listeners on them, and then writes the
 * views. Bit 7 stands for the presenter and bit 8 for a full refresh, and both are part of every
 * view's mask.
 */
package de.cyvevia.framework.traffic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.traffic.BR;
import de.cyvevia.framework.traffic.R;

/**
 * Holds the views that the parent binding class does not expose, and keeps the dirty mask that
 * decides which of them the next executeBindings rewrites.
 */
public class FragmentFilterListBindingImpl extends FragmentFilterListBinding {

    /**
     * Both tables are null: the layout has no included layouts and no views looked up only by id,
     * so mapBindings fills the 8-entry array from the bound views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container whose visibility follows presenter.mIsUserInfoVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shows the string held by presenter.mIsUserInfo; it gets null text when the presenter or the
     * observable is absent.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shown or hidden according to presenter.mIsProgressBarVisible.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    public FragmentFilterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's views into an array of 8 slots (indices 0 to 7) and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFilterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 5, 6 and 7 go to the parent's public fields. The local field count of 8 matches
        // the registration ids 0 to 7 that onFieldChange accepts.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is reset once the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.noInternet.setTag(null);
        this.serverError.setTag(null);
        this.streetsRV.setTag(null);
        this.typesRV.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then replaces the
        // all-ones starting mask with the single refresh bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are dropped. That is harmless
                // because 0x100 is in every mask that executeBindings tests, so every view is
                // rewritten. It also replaces the field's all-ones initial value before the first
                // pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or change callback and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter variable is accepted; any other id changes nothing and returns false.
        // A non-null value that is not a FilterListPresenter fails the cast.
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.FilterListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable de.cyvevia.framework.presenter.FilterListPresenter Presenter) {
        // Listening on the presenter itself under id 7 means a BR._all change on it sets 0x80 and
        // refreshes every view, the same as calling this setter again.
        updateRegistration(7, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x80 is in all seven view masks, so a new presenter, including null, rewrites every
            // view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        // Asks for a rebind instead of binding at once; the views change on the later
        // executeBindings.
        super.requestRebind();
    }

    /**
     * Turns a whole-object change on registration id n into bit 1 << n. For example, id 4 (the
     * progress-bar flag) sets 0x10, which only the 0x190 mask contains, so only the progress bar
     * is rewritten. Ids outside 0 to 7, or a fieldId other than BR._all, set nothing and return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field ids 0..7: mItemsType, mItemsStreet, mIsUserInfoVisible, mIsUserInfo,
        // mIsProgressBarVisible, mHasNoConnectionError, mIsServerError, presenter
        if (localFieldId >= 0 && localFieldId <= 7 && fieldId == BR._all) {
            synchronized(this) {
                    // The lock keeps this OR from racing with the take-and-clear in
                    // executeBindings.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once into a local, so the whole pass uses one presenter even if
        // setPresenter runs meanwhile.
        de.cyvevia.framework.presenter.FilterListPresenter presenter = mPresenter;
        // These defaults are used when the presenter or an observable is null: null lists, false
        // flags and null text.
        androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.ItemTypeFilterPresenter> presenterMItemsType = null;
        androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.ItemStreetFilterPresenter> presenterMItemsStreet = null;
        androidx.databinding.ObservableBoolean presenterMIsUserInfoVisible = null;
        boolean presenterMIsUserInfoVisibleGet = false;
        de.renvivex.mvplib.util.ObservableString presenterMIsUserInfo = null;
        java.lang.String presenterMIsUserInfoGet = null;
        androidx.databinding.ObservableBoolean presenterMIsProgressBarVisible = null;
        boolean presenterMIsProgressBarVisibleGet = false;
        androidx.databinding.ObservableBoolean presenterMHasNoConnectionError = null;
        boolean presenterMHasNoConnectionErrorGet = false;
        androidx.databinding.ObservableBoolean presenterMIsServerError = null;
        boolean presenterMIsServerErrorGet = false;

        // Each mask is one field bit plus 0x80 (presenter) and 0x100 (full refresh); for example,
        // 0x181 = 0x100 | 0x80 | 0x1.
        if ((dirtyFlags & 0x181L) != 0) {
            if (presenter != null) {
                // read presenter.mItemsType
                presenterMItemsType = presenter.mItemsType;
            }
            // Called even with null: the listener on the previous list under id 0 is dropped, and
            // a new list gets one, so its later changes set bit 0x1.
            updateRegistration(0, presenterMItemsType);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            if (presenter != null) {
                // read presenter.mItemsStreet
                presenterMItemsStreet = presenter.mItemsStreet;
            }
            updateRegistration(1, presenterMItemsStreet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            if (presenter != null) {
                // read presenter.mIsUserInfoVisible
                presenterMIsUserInfoVisible = presenter.mIsUserInfoVisible;
            }
            // Registering the observable before reading it means a later set on it raises id 2 and
            // bit 0x4.
            updateRegistration(2, presenterMIsUserInfoVisible);
            if (presenterMIsUserInfoVisible != null) {
                presenterMIsUserInfoVisibleGet = presenterMIsUserInfoVisible.get();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            if (presenter != null) {
                // read presenter.mIsUserInfo
                presenterMIsUserInfo = presenter.mIsUserInfo;
            }
            // Id 3 gives bit 0x8, which only the 0x188 mask matches.
            updateRegistration(3, presenterMIsUserInfo);
            if (presenterMIsUserInfo != null) {
                presenterMIsUserInfoGet = presenterMIsUserInfo.get();
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            if (presenter != null) {
                // read presenter.mIsProgressBarVisible
                presenterMIsProgressBarVisible = presenter.mIsProgressBarVisible;
            }
            updateRegistration(4, presenterMIsProgressBarVisible);
            if (presenterMIsProgressBarVisible != null) {
                presenterMIsProgressBarVisibleGet = presenterMIsProgressBarVisible.get();
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            if (presenter != null) {
                // read presenter.mHasNoConnectionError
                presenterMHasNoConnectionError = presenter.mHasNoConnectionError;
            }
            updateRegistration(5, presenterMHasNoConnectionError);
            if (presenterMHasNoConnectionError != null) {
                presenterMHasNoConnectionErrorGet = presenterMHasNoConnectionError.get();
            }
        }
        // 0x1c0 = 0x100 | 0x80 | 0x40.
        if ((dirtyFlags & 0x1c0L) != 0) {
            if (presenter != null) {
                // read presenter.mIsServerError
                presenterMIsServerError = presenter.mIsServerError;
            }
            updateRegistration(6, presenterMIsServerError);
            if (presenterMIsServerError != null) {
                presenterMIsServerErrorGet = presenterMIsServerError.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // Writes start only after every flagged observable has been read and registered. The
            // same masks decide which writes happen, and setItems gets null when there is no
            // presenter.
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.typesRV, presenterMItemsType);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.streetsRV, presenterMItemsStreet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // convertBooleanToVisibility maps the flag to a View visibility value; a missing
            // presenter or observable passes false.
            this.mboundView2.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsUserInfoVisibleGet));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterMIsUserInfoGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mboundView4.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsProgressBarVisibleGet));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Each error view is toggled on its own flag; nothing here keeps them exclusive of
            // each other or of the progress bar.
            this.noInternet.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMHasNoConnectionErrorGet));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.serverError.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsServerErrorGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mItemsType
        flag 1 (0x2L): presenter.mItemsStreet
        flag 2 (0x4L): presenter.mIsUserInfoVisible
        flag 3 (0x8L): presenter.mIsUserInfo
        flag 4 (0x10L): presenter.mIsProgressBarVisible
        flag 5 (0x20L): presenter.mHasNoConnectionError
        flag 6 (0x40L): presenter.mIsServerError
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
