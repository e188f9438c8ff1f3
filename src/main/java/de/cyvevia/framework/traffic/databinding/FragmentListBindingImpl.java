/*
 * Binds a list screen's views to a ListPresenter: the filtered item list fills the RecyclerView,
 * the query listener goes to the search view, and the presenter's observable flags set the
 * visibility of the progress bar, user-info text, search view and the no-internet and server-error
 * views. Setters and change callbacks only OR bits into a shared dirty mask under the instance
 * lock and ask for a rebind. executeBindings later takes and clears that mask, rereads only the
 * presenter fields whose bits are set, re-registers observers on them and writes the results into
 * the views. Until a presenter is set, every pass binds null and false defaults.
 */
package de.cyvevia.framework.traffic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.renvivex.mvplib.bindings.RecyclerViewBindings;
import de.cyvevia.framework.presenter.ListPresenter;
import de.cyvevia.framework.traffic.BR;
import de.cyvevia.framework.traffic.R;

/**
 * Each observed value has a local field id from 0 to 7 that is both its observer slot for
 * updateRegistration and its dirty bit, so id 3 (mItemList) marks bit 0x8; bit 0x200 is the
 * full-rebind bit.
 */
public class FragmentListBindingImpl extends FragmentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id rather than by binding tag, each with its slot in the bindings array:
        // the no-internet view lands in slot 6 and the server-error view in slot 7, which the
        // constructor hands to the superclass.
        sViewsWithIds.put(R.id.no_internet, 6);
        sViewsWithIds.put(R.id.server_error, 7);
    }

    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final LinearLayout mUserInfoContainer;
    @NonNull
    private final TextView mUserInfoText;
    @NonNull
    private final ProgressBar mProgressBar;

    /**
     * mapBindings walks the root and fills an 8-slot array, one entry per tagged view or listed
     * id, which the private constructor then unpacks by index.
     */
    public FragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 8 here is the number of observer slots (local field ids 0 to 7), not the view count;
        // the casts fix the slot layout: 2 is the RecyclerView, 6 the no-internet view, 1 the
        // search view, 7 the server-error view.
        super(bindingComponent, root, 8
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.SearchView) bindings[1]
                , (android.view.View) bindings[7]
        );
        // Clearing the tags removes the markers mapBindings used to find these views, so later tag
        // reads on them see nothing left by the binding.
        this.listRV.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        mUserInfoContainer = (LinearLayout) bindings[3];
        mUserInfoContainer.setTag(null);
        mUserInfoText = (TextView) bindings[4];
        mUserInfoText.setTag(null);
        mProgressBar = (ProgressBar) bindings[5];
        mProgressBar.setTag(null);
        this.searchView.setTag(null);
        // Tags the root with this binding; invalidateAll must come after every view field is
        // assigned, since the pass it schedules writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x200 lies in every mask executeBindings tests, so this
            // one bit forces every read and every view write, making any other pending bits
            // redundant.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is owed; the lock pairs with executeBindings, which swaps
            // the mask to zero under the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id this layout does not declare, so a caller can tell the
        // value was ignored; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((ListPresenter) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ListPresenter Presenter) {
        // Slot 4 observes the presenter itself, replacing any earlier registration, so a
        // whole-presenter notification later reaches onChangePresenter; a null presenter just
        // drops the observer.
        updateRegistration(4, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x10 is in every read mask of executeBindings, so a new presenter rereads and
            // re-registers all its fields; for example 0x218 & 0x10 is nonzero, so mItemList is
            // reloaded.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The local field id picks the handler and the cast, matching the slot given to
        // updateRegistration; an id outside 0 to 7 returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0:
                return onChangePresenterMItemFilteredList((androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.ItemListPresenter>) object, fieldId);
            case 1:
                return onChangePresenterMHasNoConnectionError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangePresenterMIsServerError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangePresenterMItemList((androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.ItemListPresenter>) object, fieldId);
            case 4:
                return onChangePresenter((de.cyvevia.framework.presenter.ListPresenter) object, fieldId);
            case 5:
                return onChangePresenterMIsUserInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangePresenterMUserInfo((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 7:
                return onChangePresenterMIsProgressBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterMItemFilteredList(androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.ItemListPresenter> PresenterMItemFilteredList, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks bit 0x1 and returns true to request a
            // rebind; any other field id is ignored. Bit 0x1 lies only in mask 0x211, so just the
            // RecyclerView items are reset.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMHasNoConnectionError(androidx.databinding.ObservableBoolean PresenterMHasNoConnectionError, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 lies only in mask 0x212, so this change re-sets the no-internet view's
            // visibility and nothing else.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMIsServerError(androidx.databinding.ObservableBoolean PresenterMIsServerError, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 reaches only the 0x214 block, which sets the server-error view's visibility.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMItemList(androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.ItemListPresenter> PresenterMItemList, int fieldId) {
        switch (fieldId) {
            // Bit 0x8 reaches only the 0x218 block, so a change to the full list can show or hide
            // the search view.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenter(de.cyvevia.framework.presenter.ListPresenter Presenter, int fieldId) {
        switch (fieldId) {
            // A whole-presenter notification sets the same bit as setPresenter, so every field is
            // reread, including the plain query listener.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMIsUserInfoVisible(androidx.databinding.ObservableBoolean PresenterMIsUserInfoVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMUserInfo(de.renvivex.mvplib.util.ObservableString PresenterMUserInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMIsProgressBarVisible(androidx.databinding.ObservableBoolean PresenterMIsProgressBarVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a change notified while this pass runs sets fresh
        // bits in mDirtyFlags and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the presenter once, so every read in this pass uses the same object even if
        // setPresenter runs meanwhile.
        de.cyvevia.framework.presenter.ListPresenter Presenter = mPresenter;
        // These defaults stand when the presenter or one of its fields is null: strings stay null
        // and booleans false, so with no presenter every visibility is converted from false.
        java.lang.String presenterMUserInfoGet = null;
        boolean presenterMHasNoConnectionErrorGet = false;
        boolean presenterMIsProgressBarVisibleGet = false;
        boolean presenterMIsServerErrorGet = false;
        boolean presenterMIsUserInfoVisibleGet = false;
        androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.ItemListPresenter> presenterMItemFilteredList = null;
        SearchView.OnQueryTextListener presenterMOnQueryTextListener = null;
        androidx.databinding.ObservableBoolean presenterMHasNoConnectionError = null;
        androidx.databinding.ObservableBoolean presenterMIsProgressBarVisible = null;
        androidx.databinding.ObservableBoolean presenterMIsServerError = null;
        androidx.databinding.ObservableBoolean presenterMIsUserInfoVisible = null;
        androidx.databinding.ObservableArrayList<de.cyvevia.framework.presenter.ItemListPresenter> presenterMItemList = null;
        de.renvivex.mvplib.util.ObservableString presenterMUserInfo = null;
        boolean presenterItemListIsEmptyLength = false;
        int presenterMIsUserInfoVisibleBooleanVisibleInvisible = 0;
        int presenterMIsProgressBarVisibleBooleanVisibleInvisible = 0;

        // 0x2ff covers bits 0 through 7 plus the full-rebind bit 0x200, so all reads are skipped
        // when none of them is set.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Each mask is the field's own bit plus the presenter bit 0x10 and 0x200; for example
            // 0x211 = 0x1 filtered list + 0x10 presenter + 0x200 full rebind.
            if ((dirtyFlags & 0x211L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mItemFilteredList
                    presenterMItemFilteredList = Presenter.mItemFilteredList;
                }
                // Registering on each read moves the observer to the current list object; with a
                // null presenter it unregisters slot 0, so the old list stops triggering passes.
                updateRegistration(0, presenterMItemFilteredList);
            }
            // Mask 0x210 has no bit of its own: the query listener is a plain field, so it is
            // reread only after setPresenter, a whole-presenter notification or invalidateAll.
            if ((dirtyFlags & 0x210L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mOnQueryTextListener
                    presenterMOnQueryTextListener = Presenter.mOnQueryTextListener;
                }
            }
            if ((dirtyFlags & 0x212L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mHasNoConnectionError
                    presenterMHasNoConnectionError = Presenter.mHasNoConnectionError;
                }
                updateRegistration(1, presenterMHasNoConnectionError);


                // get() is called only when the observable exists; otherwise the flag stays false.
                if (presenterMHasNoConnectionError != null) {
                    // read Presenter.mHasNoConnectionError.get()
                    presenterMHasNoConnectionErrorGet = presenterMHasNoConnectionError.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mIsProgressBarVisible
                    presenterMIsProgressBarVisible = Presenter.mIsProgressBarVisible;
                }
                updateRegistration(7, presenterMIsProgressBarVisible);


                if (presenterMIsProgressBarVisible != null) {
                    // read Presenter.mIsProgressBarVisible.get()
                    presenterMIsProgressBarVisibleGet = presenterMIsProgressBarVisible.get();
                }
            }
            if ((dirtyFlags & 0x214L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mIsServerError
                    presenterMIsServerError = Presenter.mIsServerError;
                }
                updateRegistration(2, presenterMIsServerError);


                if (presenterMIsServerError != null) {
                    // read Presenter.mIsServerError.get()
                    presenterMIsServerErrorGet = presenterMIsServerError.get();
                }
            }
            if ((dirtyFlags & 0x230L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mIsUserInfoVisible
                    presenterMIsUserInfoVisible = Presenter.mIsUserInfoVisible;
                }
                updateRegistration(5, presenterMIsUserInfoVisible);


                if (presenterMIsUserInfoVisible != null) {
                    // read Presenter.mIsUserInfoVisible.get()
                    presenterMIsUserInfoVisibleGet = presenterMIsUserInfoVisible.get();
                }
            }
            if ((dirtyFlags & 0x218L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mItemList
                    presenterMItemList = Presenter.mItemList;
                }
                updateRegistration(3, presenterMItemList);


                // If the list is null the value stays false and the negation below turns it true;
                // with 3 items isEmpty is false and becomes true, with an empty list it ends
                // false.
                if (presenterMItemList != null) {
                    // read Presenter.mItemList.isEmpty()
                    presenterItemListIsEmptyLength = presenterMItemList.isEmpty();
                }


                // read !Presenter.mItemList.isEmpty()
                presenterItemListIsEmptyLength = !presenterItemListIsEmptyLength;
            }
            if ((dirtyFlags & 0x250L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mUserInfo
                    presenterMUserInfo = Presenter.mUserInfo;
                }
                updateRegistration(6, presenterMUserInfo);


                if (presenterMUserInfo != null) {
                    // read Presenter.mUserInfo.get()
                    presenterMUserInfoGet = presenterMUserInfo.get();
                }
            }
        }
        // Writes follow all reads and each reuses the mask of its read block, so a view is touched
        // only when one of its inputs changed; a user-info text change sets 0x40 and reaches only
        // the setText below.
        if ((dirtyFlags & 0x211L) != 0) {
            RecyclerViewBindings.setItems(this.listRV, presenterMItemFilteredList);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mUserInfoText, presenterMUserInfoGet);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // The converted visibility goes to the text view only.
            presenterMIsUserInfoVisibleBooleanVisibleInvisible = de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsUserInfoVisibleGet);
            this.mUserInfoText.setVisibility(presenterMIsUserInfoVisibleBooleanVisibleInvisible);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            presenterMIsProgressBarVisibleBooleanVisibleInvisible = de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsProgressBarVisibleGet);
            this.mProgressBar.setVisibility(presenterMIsProgressBarVisibleBooleanVisibleInvisible);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            this.noInternet.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMHasNoConnectionErrorGet));
        }
        // Visibility follows whether mItemList, not the filtered list, has items, so a filter that
        // matches nothing does not change it.
        if ((dirtyFlags & 0x218L) != 0) {
            this.searchView.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterItemListIsEmptyLength));
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // With no presenter the null listener is passed on unchanged.
            this.searchView.setOnQueryTextListener(presenterMOnQueryTextListener);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            this.serverError.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsServerErrorGet));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter.mItemFilteredList
        flag 1 (0x2L): Presenter.mHasNoConnectionError
        flag 2 (0x4L): Presenter.mIsServerError
        flag 3 (0x8L): Presenter.mItemList
        flag 4 (0x10L): Presenter
        flag 5 (0x20L): Presenter.mIsUserInfoVisible
        flag 6 (0x40L): Presenter.mUserInfo
        flag 7 (0x80L): Presenter.mIsProgressBarVisible
        flag 9 (0x200L): null
    flag mapping end*/

}
