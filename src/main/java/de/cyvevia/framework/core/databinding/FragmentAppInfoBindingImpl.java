/*
 * Shows four strings from an AppInfoPresenter in four TextViews: app version, OS version, device
 * and push id, in that order. The presenter is observed at local id 4 and its four
 * ObservableString fields at ids 0 to 3. Each change handler sets the bit equal to its id, and
 * executeBindings rereads, re-registers and redraws only the strings whose mask matches. A
 * presenter-wide event (bit 4) or a full refresh (bit 5) touches all four views; a change to one
 * string touches only its own view.
 */
package de.cyvevia.framework.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.presenter.AppInfoPresenter;

public class FragmentAppInfoBindingImpl extends FragmentAppInfoBinding  {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentAppInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five tagged views: the root layout and the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAppInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, ids 0 to 4, match the cases handled in onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone is the full refresh, and it is part of every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        if (BR.presenter == variableId) {
            setPresenter((AppInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable AppInfoPresenter Presenter) {
        // Registering the presenter at id 4 routes its own change events to onChangePresenter and
        // replaces the previous presenter's registration.
        updateRegistration(4, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Uses the same bit as onChangePresenter, so a new presenter and a presenter-wide
            // event both reread all four strings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id selects both the handler and the cast applied to object; ids outside 0 to 4
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMAppVersion((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangePresenterMOsVersion((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterMDevice((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMPushId((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangePresenter((AppInfoPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMAppVersion(de.renvivex.mvplib.util.ObservableString PresenterMAppVersion, int fieldId) {
        // Only whole-object events (BR._all) count; any other fieldId returns false and sets no
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMOsVersion(de.renvivex.mvplib.util.ObservableString PresenterMOsVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMDevice(de.renvivex.mvplib.util.ObservableString PresenterMDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPushId(de.renvivex.mvplib.util.ObservableString PresenterMPushId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(AppInfoPresenter Presenter, int fieldId) {
        // Bit 4 is in all four field masks, so one presenter-level event refreshes every text
        // view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps a change that arrives during the
            // pass pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppInfoPresenter presenter = mPresenter;
        de.renvivex.mvplib.util.ObservableString presenterMAppVersion = null;
        java.lang.String presenterMAppVersionGet = null;
        de.renvivex.mvplib.util.ObservableString presenterMOsVersion = null;
        java.lang.String presenterMOsVersionGet = null;
        de.renvivex.mvplib.util.ObservableString presenterMDevice = null;
        java.lang.String presenterMDeviceGet = null;
        de.renvivex.mvplib.util.ObservableString presenterMPushId = null;
        java.lang.String presenterMPushIdGet = null;

        // 0x3f covers all six bits. Each inner mask is one field bit plus bits 4 and 5. For
        // example, when mDevice fires, the bits are 0x4, only 0x34 matches, and only mboundView3
        // is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (presenter != null) {
                        // read presenter.mAppVersion
                        presenterMAppVersion = presenter.mAppVersion;
                    }
                    // Registering on every pass follows an ObservableString that the presenter has
                    // replaced; with no presenter, the slot is registered as null.
                    updateRegistration(0, presenterMAppVersion);


                    // A null field leaves the string null, and setText then clears the view.
                    if (presenterMAppVersion != null) {
                        // read presenter.mAppVersion.get()
                        presenterMAppVersionGet = presenterMAppVersion.get();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (presenter != null) {
                        // read presenter.mOsVersion
                        presenterMOsVersion = presenter.mOsVersion;
                    }
                    updateRegistration(1, presenterMOsVersion);


                    if (presenterMOsVersion != null) {
                        // read presenter.mOsVersion.get()
                        presenterMOsVersionGet = presenterMOsVersion.get();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (presenter != null) {
                        // read presenter.mDevice
                        presenterMDevice = presenter.mDevice;
                    }
                    updateRegistration(2, presenterMDevice);


                    if (presenterMDevice != null) {
                        // read presenter.mDevice.get()
                        presenterMDeviceGet = presenterMDevice.get();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (presenter != null) {
                        // read presenter.mPushId
                        presenterMPushId = presenter.mPushId;
                    }
                    updateRegistration(3, presenterMPushId);


                    if (presenterMPushId != null) {
                        // read presenter.mPushId.get()
                        presenterMPushIdGet = presenterMPushId.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, presenterMAppVersionGet);
        }
        // Each write uses exactly the mask of its read above. With any other mask, a view could be
        // set from a string left at its null default.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presenterMOsVersionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterMDeviceGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, presenterMPushIdGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mAppVersion
        flag 1 (0x2L): presenter.mOsVersion
        flag 2 (0x4L): presenter.mDevice
        flag 3 (0x8L): presenter.mPushId
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
