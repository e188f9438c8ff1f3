/*
 * Binds a map screen's views to a MapPresenter: its feature list and current position go to the
 * MapView through TrafficModuleBindings.setFeatures, and its observable flags set the visibility
 * of the progress bar, the user-info box and text, and the no-internet and server-error views.
 * setPresenter and the change callbacks only OR bits into a shared dirty mask under the instance
 * lock and request a rebind. executeBindings then takes and clears that mask, rereads the
 * presenter fields whose bits are set, re-registers observers on those objects and writes the
 * results into the views.
 */
package de.cyvevia.framework.traffic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.presenter.MapPresenter;
import de.cyvevia.framework.traffic.BR;
import de.cyvevia.framework.traffic.R;

/**
 * Local ids double as observer slots and dirty bits: 0 no connection, 1 server error, 2 features,
 * 3 presenter, 4 user-info visibility, 5 user-info text, 6 progress bar, 7 current position; bit
 * 0x100 is the full-rebind bit.
 */
public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views located by id, each given its slot in the bindings array: no-internet in slot 5
        // and server-error in slot 6, both handed to the superclass.
        sViewsWithIds.put(R.id.no_internet, 5);
        sViewsWithIds.put(R.id.server_error, 6);
    }

    // views
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    private final LinearLayout mUserInfoContainer;
    @NonNull
    private final TextView mUserInfoText;
    @NonNull
    private final ProgressBar mProgressBar;

    /**
     * mapBindings fills a 7-slot array: 0 the FrameLayout root, 1 the MapView, 2 the user-info
     * container, 3 its text, 4 the progress bar, 5 and 6 the error views.
     */
    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 8 is the number of observer slots (ids 0 to 7), which differs from the 7 views
        // mapped above.
        super(bindingComponent, root, 8
                , (com.google.android.gms.maps.MapView) bindings[1]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.map.setTag(null);
        mRootLayout = (FrameLayout) bindings[0];
        mRootLayout.setTag(null);
        mUserInfoContainer = (LinearLayout) bindings[2];
        mUserInfoContainer.setTag(null);
        mUserInfoText = (TextView) bindings[3];
        mUserInfoText.setTag(null);
        mProgressBar = (ProgressBar) bindings[4];
        mProgressBar.setTag(null);
        // Tags the root with this binding, then schedules the first full pass once every view
        // field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is contained in every mask executeBindings checks, so one assignment
            // forces every read and every view write.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask means a pass is owed; the lock matches the one executeBindings uses
            // to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.presenter is accepted; any other id returns false and the value is dropped.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((MapPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable MapPresenter Presenter) {
        // Slot 3 observes the presenter object itself; a null presenter just removes the observer.
        updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x8 appears in every read mask, so a new presenter causes all of its fields to
            // be reread and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Dispatch by the slot number used in updateRegistration; an id outside 0 to 7 falls
        // through to false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangePresenterMHasNoConnectionError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangePresenterMIsServerError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangePresenterMFeatures((androidx.databinding.ObservableArrayList<de.cyvevia.framework.model.FeatureModel>) object, fieldId);
            case 3:
                return onChangePresenter((de.cyvevia.framework.presenter.MapPresenter) object, fieldId);
            case 4:
                return onChangePresenterMIsUserInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangePresenterMIsUserInfo((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 6:
                return onChangePresenterMProgressBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangePresenterMCurrentPosition((androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterMHasNoConnectionError(androidx.databinding.ObservableBoolean PresenterMHasNoConnectionError, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks bit 0x1 and returns true; the bit reaches only mask 0x109, the
            // no-internet view's visibility.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMIsServerError(androidx.databinding.ObservableBoolean PresenterMIsServerError, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 reaches only mask 0x10a, the server-error view's visibility.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMFeatures(androidx.databinding.ObservableArrayList<de.cyvevia.framework.model.FeatureModel> PresenterMFeatures, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 lies only in mask 0x18c, so setFeatures is called again with the current
            // position reread alongside the new features.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenter(de.cyvevia.framework.presenter.MapPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMIsUserInfoVisible(androidx.databinding.ObservableBoolean PresenterMIsUserInfoVisible, int fieldId) {
        switch (fieldId) {
            // Bit 0x10 lies in mask 0x118, which drives both the container and the text
            // visibility.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMIsUserInfo(de.renvivex.mvplib.util.ObservableString PresenterMIsUserInfo, int fieldId) {
        switch (fieldId) {
            // Bit 0x20 reaches only mask 0x128, the setText call.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMProgressBarVisible(androidx.databinding.ObservableBoolean PresenterMProgressBarVisible, int fieldId) {
        switch (fieldId) {
            // Bit 0x40 reaches only mask 0x148, the progress bar's visibility.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterMCurrentPosition(androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng> PresenterMCurrentPosition, int fieldId) {
        switch (fieldId) {
            // Bit 0x80 shares mask 0x18c with the features, so a position change re-sends the
            // feature list too.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change notified during this pass sets new bits
        // for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one presenter even if setPresenter runs meanwhile.
        de.cyvevia.framework.presenter.MapPresenter Presenter = mPresenter;
        // Defaults kept when the presenter or a field is null: null text and position, false
        // flags.
        java.lang.String presenterMIsUserInfoGet = null;
        boolean presenterMHasNoConnectionErrorGet = false;
        boolean presenterMProgressBarVisibleGet = false;
        boolean presenterMIsServerErrorGet = false;
        boolean presenterMIsUserInfoVisibleGet = false;
        int presenterMIsUserInfoVisibleBooleanVisibleInvisible = 0;
        androidx.databinding.ObservableBoolean presenterMHasNoConnectionError = null;
        com.google.android.gms.maps.model.LatLng presenterMCurrentPositionGet = null;
        androidx.databinding.ObservableBoolean presenterMProgressBarVisible = null;
        androidx.databinding.ObservableBoolean presenterMIsServerError = null;
        androidx.databinding.ObservableArrayList<de.cyvevia.framework.model.FeatureModel> presenterMFeatures = null;
        androidx.databinding.ObservableBoolean presenterMIsUserInfoVisible = null;
        de.renvivex.mvplib.util.ObservableString presenterMIsUserInfo = null;
        androidx.databinding.ObservableField<com.google.android.gms.maps.model.LatLng> presenterMCurrentPosition = null;

        // 0x1ff spans bits 0 through 8, every field bit plus the full-rebind bit, so no reads
        // happen when none is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x109 = 0x1 own bit + 0x8 presenter + 0x100 full rebind; every block below
            // follows this pattern.
            if ((dirtyFlags & 0x109L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mHasNoConnectionError
                    presenterMHasNoConnectionError = Presenter.mHasNoConnectionError;
                }
                // Moves the slot-0 observer to the current observable, or unregisters it when the
                // presenter is null.
                updateRegistration(0, presenterMHasNoConnectionError);


                if (presenterMHasNoConnectionError != null) {
                    // read Presenter.mHasNoConnectionError.get()
                    presenterMHasNoConnectionErrorGet = presenterMHasNoConnectionError.get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mProgressBarVisible
                    presenterMProgressBarVisible = Presenter.mProgressBarVisible;
                }
                updateRegistration(6, presenterMProgressBarVisible);


                if (presenterMProgressBarVisible != null) {
                    // read Presenter.mProgressBarVisible.get()
                    presenterMProgressBarVisibleGet = presenterMProgressBarVisible.get();
                }
            }
            if ((dirtyFlags & 0x10aL) != 0) {

                if (Presenter != null) {
                    // read Presenter.mIsServerError
                    presenterMIsServerError = Presenter.mIsServerError;
                }
                updateRegistration(1, presenterMIsServerError);


                if (presenterMIsServerError != null) {
                    // read Presenter.mIsServerError.get()
                    presenterMIsServerErrorGet = presenterMIsServerError.get();
                }
            }
            // Features and position share one mask and one read block, so a change to either
            // rereads and re-registers both; 0x18c = 0x4 + 0x8 + 0x80 + 0x100.
            if ((dirtyFlags & 0x18cL) != 0) {

                if (Presenter != null) {
                    // read Presenter.mFeatures
                    presenterMFeatures = Presenter.mFeatures;
                    // read Presenter.mCurrentPosition
                    presenterMCurrentPosition = Presenter.mCurrentPosition;
                }
                updateRegistration(2, presenterMFeatures);
                updateRegistration(7, presenterMCurrentPosition);


                // With no position observable the LatLng stays null and is passed to setFeatures
                // as null.
                if (presenterMCurrentPosition != null) {
                    // read Presenter.mCurrentPosition.get()
                    presenterMCurrentPositionGet = presenterMCurrentPosition.get();
                }
            }
            if ((dirtyFlags & 0x118L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mIsUserInfoVisible
                    presenterMIsUserInfoVisible = Presenter.mIsUserInfoVisible;
                }
                updateRegistration(4, presenterMIsUserInfoVisible);


                if (presenterMIsUserInfoVisible != null) {
                    // read Presenter.mIsUserInfoVisible.get()
                    presenterMIsUserInfoVisibleGet = presenterMIsUserInfoVisible.get();
                }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mIsUserInfo
                    presenterMIsUserInfo = Presenter.mIsUserInfo;
                }
                updateRegistration(5, presenterMIsUserInfo);


                if (presenterMIsUserInfo != null) {
                    // read Presenter.mIsUserInfo.get()
                    presenterMIsUserInfoGet = presenterMIsUserInfo.get();
                }
            }
        }
        // The features are passed as the observable list object itself, while the position is
        // unwrapped through get() above.
        if ((dirtyFlags & 0x18cL) != 0) {
            de.cyvevia.framework.bindings.TrafficModuleBindings.setFeatures(this.map, presenterMFeatures, presenterMCurrentPositionGet);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            // One converted value is applied to both the container and the text, so they show and
            // hide together.
            presenterMIsUserInfoVisibleBooleanVisibleInvisible = de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsUserInfoVisibleGet);
            this.mUserInfoContainer.setVisibility(presenterMIsUserInfoVisibleBooleanVisibleInvisible);
            this.mUserInfoText.setVisibility(presenterMIsUserInfoVisibleBooleanVisibleInvisible);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // A null text from a missing presenter or observable is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mUserInfoText, presenterMIsUserInfoGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The progress bar follows the presenter's mProgressBarVisible flag, false when it is
            // absent.
            this.mProgressBar.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMProgressBarVisibleGet));
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.noInternet.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMHasNoConnectionErrorGet));
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.serverError.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsServerErrorGet));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mHasNoConnectionError
        flag 1 (0x2L): presenter.mIsServerError
        flag 2 (0x4L): presenter.mFeatures
        flag 3 (0x8L): presenter
        flag 4 (0x10L): presenter.mIsUserInfoVisible
        flag 5 (0x20L): presenter.mIsUserInfo
        flag 6 (0x40L): presenter.mProgressBarVisible
        flag 7 (0x80L): presenter.mCurrentPosition
        flag 8 (0x100L): null
    flag mapping end*/

}
