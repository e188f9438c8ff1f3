/*
 * Binds a DetailInfoPresenter to the detail info layout, putting its mTrafficReport string into
 * the title view and its mMessage string into the text view. Four dirty bits record what changed:
 * bit 0 the presenter, bit 1 the report string, bit 2 the message string and bit 3 everything.
 * setPresenter, the onChange handlers and invalidateAll only set bits and request a rebind.
 * executeBindings later takes the bits under the lock, clears them, and re-reads only the strings
 * whose masks match. Registration ids 0 to 2 tie each observed object to its case in
 * onFieldChange.
 */
package de.cyvevia.framework.traffic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.traffic.BR;
import de.cyvevia.framework.traffic.R;

public class FragmentDetailInfoBindingImpl extends FragmentDetailInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 of the bindings array hold views found only by id, with no binding
        // expressions. Slots 0 to 2 are the root and the two bound text views.
        sViewsWithIds.put(R.id.coordinates, 3);
        sViewsWithIds.put(R.id.map, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 5 slots, the root plus four
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches registration ids 0, 1 and 2, used for the presenter
        // and its two strings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate these views while mapping, so they are cleared once the
        // fields hold the views.
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Setting bit 3 here makes the first executeBindings write both text views, even before a
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3. Both masks include it, since 0x8 & 0xb = 0x8 and 0x8 & 0xd = 0x8,
                // so both strings are re-read. The plain assignment drops other pending bits, but
                // bit 3 already covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a write to the views is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is accepted. Any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.DetailInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable de.cyvevia.framework.presenter.DetailInfoPresenter Presenter) {
        // Moves the observer on local field 0 from the previous presenter to this one, which may
        // be null.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0 lies in both masks, 0xb and 0xd, so a new presenter refreshes the title and
            // the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument given to updateRegistration: 0 is the
        // presenter, 1 its report string and 2 its message string.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((de.cyvevia.framework.presenter.DetailInfoPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMTrafficReport((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterMMessage((de.renvivex.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(de.cyvevia.framework.presenter.DetailInfoPresenter Presenter, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true, which schedules a
        // rebind. A single-property notification returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMTrafficReport(de.renvivex.mvplib.util.ObservableString PresenterMTrafficReport, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 is only in mask 0xb, so a changed report refreshes the title alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMessage(de.renvivex.mvplib.util.ObservableString PresenterMMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 is only in mask 0xd, so a changed message refreshes the text alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock. A change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyvevia.framework.presenter.DetailInfoPresenter presenter = mPresenter;
        de.renvivex.mvplib.util.ObservableString presenterMTrafficReport = null;
        java.lang.String presenterMTrafficReportGet = null;
        de.renvivex.mvplib.util.ObservableString presenterMMessage = null;
        java.lang.String presenterMMessageGet = null;

        // 0xf covers all four bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is bits 0, 1 and 3. For example, if only the report changed, the flags are 0x2:
            // 0x2 & 0xb = 0x2 re-reads the title, and 0x2 & 0xd = 0 leaves the text alone.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (presenter != null) {
                        // read presenter.mTrafficReport
                        presenterMTrafficReport = presenter.mTrafficReport;
                    }
                    // It registers even a null string, which drops the listener on a string left
                    // from an earlier presenter.
                    updateRegistration(1, presenterMTrafficReport);

                    if (presenterMTrafficReport != null) {
                        // read presenter.mTrafficReport.get()
                        presenterMTrafficReportGet = presenterMTrafficReport.get();
                    }
            }
            // 0xd is bits 0, 2 and 3: a new presenter, a changed message or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (presenter != null) {
                        // read presenter.mMessage
                        presenterMMessage = presenter.mMessage;
                    }
                    // Registering null when the presenter or its message is missing detaches any
                    // earlier message string.
                    updateRegistration(2, presenterMMessage);

                    if (presenterMMessage != null) {
                        // read presenter.mMessage.get()
                        presenterMMessageGet = presenterMMessage.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, presenterMMessageGet);
        }
        // The title receives null when the presenter or its report string is null.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, presenterMTrafficReportGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mTrafficReport
        flag 2 (0x4L): presenter.mMessage
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
