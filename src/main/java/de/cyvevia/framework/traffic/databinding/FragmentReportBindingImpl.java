/*
 * Keeps the views of a report screen in step with a ReportPresenter. The presenter's observable
 * fields (phone number, location, description, selected item type and direction, and the loading
 * and status flags) are copied into the views. Edits, keystrokes and clicks go back into the
 * presenter. Each observed field owns one bit of mDirtyFlags: setPresenter, invalidateAll and
 * field-change notifications set bits and request a rebind, and executeBindings later takes the
 * bits, clears them and rewrites only the views whose inputs changed. The send button's colour and
 * background come from several fields at once, so a change to the type, direction, location or
 * phone number recomputes them.
 */
package de.cyvevia.framework.traffic.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.bindings.TrafficModuleBindings;
import de.cyvevia.framework.enums.ReportItemType;
import de.cyvevia.framework.enums.ReportItemTypeWrapper;
import de.cyvevia.framework.presenter.ReportPresenter;
import de.cyvevia.framework.traffic.BR;
import de.cyvevia.framework.traffic.R;

/**
 * Implements the click Listener interface so that each numbered OnClickListener built in the
 * constructor calls back into _internalCallbackOnClick with its own id.
 */
public class FragmentReportBindingImpl extends FragmentReportBinding implements de.cyvevia.framework.traffic.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 15 to 22 of the bindings
     * array, so mapBindings can place them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_report_scrollView, 15);
        sViewsWithIds.put(R.id.placeholder, 16);
        sViewsWithIds.put(R.id.placeholderDirecrion, 17);
        sViewsWithIds.put(R.id.locationTextView, 18);
        sViewsWithIds.put(R.id.placeholderGPS, 19);
        sViewsWithIds.put(R.id.info_text, 20);
        sViewsWithIds.put(R.id.edt_address_container, 21);
        sViewsWithIds.put(R.id.txt_contact, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Status text: its text comes from mReportSendingText, its colour from mIsSendingSuccessful
     * and its visibility from mIsUserInfoVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Container shown only while mIsLoading is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Location input. It is two-way bound to mLocation and also forwards every keystroke through
     * OnTextChangedImpl.
     */
    @NonNull
    private final android.widget.EditText mboundView7;
    /**
     * Progress indicator, shown only while the location is loading and the location text is empty.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    /**
     * One listener per clickable view, each built with the id that _internalCallbackOnClick
     * switches on; this one sits on the jam item and reports JAM as the item type.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Attached to the send button; its clicks end in onSendClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Attached to the radar item; reports RADAR as the item type.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to the phone EditText; its clicks end in onContactClicked rather than in any text
     * handling.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Attached to the description field; its clicks end in onDescriptionClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Attached to the location item; reports LOCATION through onItemLocationClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Attached to the freeway item; reports FREEWAY as the direction.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Attached to the outbound-lane item; reports OUT_TOWN as the direction.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Attached to the to-town item; reports INTO_TOWN as the direction.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private OnTextChangedImpl locationTextWatcher;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneTextAttrChanged = new InverseBindingListener() {
        // Runs on each change of the phone field's text once setTextWatcher has hooked it up in
        // the first full pass. If there is no presenter, or its mPhoneNumber is null, the typed
        // text is dropped. Setting the field fires its own change, which marks bit 0x4 and
        // schedules a pass that writes the text back into editText.
        @Override
        public void onChange() {
            // writes the edited text back to presenter.mPhoneNumber
            java.lang.String text = TextViewBindingAdapter.getTextString(editText);
            // Read once into a local so that a concurrent setPresenter cannot swap the presenter
            // between the null check and the write.
            ReportPresenter presenter = mPresenter;
            if (presenter != null) {
                ObservableString presenterMPhoneNumber = presenter.mPhoneNumber;
                if (presenterMPhoneNumber != null) {
                    presenterMPhoneNumber.set(text);
                }
            }
        }
    };
    private InverseBindingListener descriptionTextAttrChanged = new InverseBindingListener() {
        // Same scheme as the phone listener, for the description field. A successful write marks
        // bit 0x80 through the field's change notification.
        @Override
        public void onChange() {
            // writes the edited text back to presenter.mUserReportDescription
            java.lang.String text = TextViewBindingAdapter.getTextString(edtInfo);
            ReportPresenter presenter = mPresenter;
            if (presenter != null) {
                ObservableString presenterMUserReportDescription = presenter.mUserReportDescription;
                if (presenterMUserReportDescription != null) {
                    presenterMUserReportDescription.set(text);
                }
            }
        }
    };
    private InverseBindingListener locationTextAttrChanged = new InverseBindingListener() {
        // Same scheme for the location field. Here the inverse listener shares the TextWatcher
        // with OnTextChangedImpl, so one edit both stores the text in mLocation and reports the
        // raw change to onReportLocationChanged.
        @Override
        public void onChange() {
            // writes the edited text back to presenter.mLocation
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView7);
            ReportPresenter presenter = mPresenter;
            if (presenter != null) {
                ObservableString presenterMLocation = presenter.mLocation;
                if (presenterMLocation != null) {
                    presenterMLocation.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 23-slot array: views carrying binding
     * tags go to their tagged index, and the id-only views go to the slots given by sViewsWithIds.
     */
    public FragmentReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed up is the number of observable registration slots, 0 to 10, that
     * updateRegistration and onFieldChange use; the casts give each array slot the view type the
     * base class declares.
     */
    private FragmentReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (de.cyvevia.framework.ui.view.ReportItemView) bindings[5]
            , (de.cyvevia.framework.ui.view.ReportItemView) bindings[2]
            , (de.cyvevia.framework.ui.view.ReportItemView) bindings[6]
            , (de.cyvevia.framework.ui.view.ReportItemView) bindings[4]
            , (de.cyvevia.framework.ui.view.ReportItemView) bindings[1]
            , (de.cyvevia.framework.ui.view.ReportItemView) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            );
        // The tags served only to find the views during mapBindings; once the views are held in
        // fields they are reset to null.
        this.customViewFreeway.setTag(null);
        this.customViewJam.setTag(null);
        this.customViewLocation.setTag(null);
        this.customViewOutboundLane.setTag(null);
        this.customViewRadar.setTag(null);
        this.customViewToTown.setTag(null);
        this.editText.setTag(null);
        this.edtInfo.setTag(null);
        this.fragmentReportButtonSend.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.txtInfo.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 2);
        mCallback9 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 9);
        mCallback1 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 1);
        mCallback8 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 8);
        mCallback7 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 7);
        mCallback6 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 6);
        mCallback5 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 5);
        mCallback4 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 4);
        mCallback3 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first pass writes every view and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
     * Accepts only BR.presenter. Any other id returns false and changes nothing. A value of the
     * wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.ReportPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the slot-0 observer from the old presenter to the new one, so later
     * notifications from the new presenter reach onFieldChange. Bit 0x1 is part of every read
     * mask, so the next pass re-reads every field from the new presenter. With null, the texts are
     * bound to null and every boolean-driven view receives false.
     */
    public void setPresenter(@Nullable de.cyvevia.framework.presenter.ReportPresenter Presenter) {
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
        // The slot is the first argument given to updateRegistration. Slot n sets bit 1 shifted
        // left by n; for example, slot 5 (mSelectedItemType) sets 0x20. An unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((de.cyvevia.framework.presenter.ReportPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMIsSendingSuccessful((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenterMPhoneNumber((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMLocation((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangePresenterMReportSendingText((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 5 :
                return onChangePresenterMSelectedItemType((androidx.databinding.ObservableParcelable) object, fieldId);
            case 6 :
                return onChangePresenterMIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePresenterMUserReportDescription((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 8 :
                return onChangePresenterMIsUserInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePresenterMSelectedItemDirection((androidx.databinding.ObservableField) object, fieldId);
            case 10 :
                return onChangePresenterMIsLocationLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(de.cyvevia.framework.presenter.ReportPresenter Presenter, int fieldId) {
        // Only a whole-object notification (BR._all) counts. Notifications about single properties
        // of the presenter return false and are ignored, so field values must change through the
        // observable fields themselves.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsSendingSuccessful(androidx.databinding.ObservableBoolean PresenterMIsSendingSuccessful, int fieldId) {
        // Returning true tells the base class to schedule a rebind; bit 0x2 makes the next pass
        // recompute the status text colour.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPhoneNumber(de.renvivex.mvplib.util.ObservableString PresenterMPhoneNumber, int fieldId) {
        // Bit 0x4 drives the phone text and the send button state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMLocation(de.renvivex.mvplib.util.ObservableString PresenterMLocation, int fieldId) {
        // Bit 0x8 drives the location item highlight, the location text, the description
        // visibility, the progress bar and the send button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMReportSendingText(de.renvivex.mvplib.util.ObservableString PresenterMReportSendingText, int fieldId) {
        // Bit 0x10 drives only the status text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMSelectedItemType(androidx.databinding.ObservableParcelable<de.cyvevia.framework.enums.ReportItemTypeWrapper> PresenterMSelectedItemType, int fieldId) {
        // Bit 0x20 drives the radar and jam highlights and the send button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(androidx.databinding.ObservableBoolean PresenterMIsLoading, int fieldId) {
        // Bit 0x40 drives only the loading container's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMUserReportDescription(de.renvivex.mvplib.util.ObservableString PresenterMUserReportDescription, int fieldId) {
        // Bit 0x80 drives only the description text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsUserInfoVisible(androidx.databinding.ObservableBoolean PresenterMIsUserInfoVisible, int fieldId) {
        // Bit 0x100 drives only the status text's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMSelectedItemDirection(androidx.databinding.ObservableField<de.cyvevia.framework.enums.ReportItemTypeWrapper> PresenterMSelectedItemDirection, int fieldId) {
        // Bit 0x200 drives the direction highlights, the description visibility and the send
        // button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsLocationLoading(androidx.databinding.ObservableBoolean PresenterMIsLocationLoading, int fieldId) {
        // Bit 0x400 drives only the progress bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a notification that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one presenter, even if setPresenter runs
        // meanwhile.
        ReportPresenter presenter = mPresenter;
        ObservableString presenterMPhoneNumber = null;
        ObservableString presenterMLocation = null;
        ObservableField<ReportItemTypeWrapper> presenterMSelectedItemDirection = null;
        ReportItemTypeWrapper selectedDirection = null;
        String phoneNumber = null;
        String location = null;
        String reportSendingText = null;
        String userReportDescription = null;
        boolean locationEmpty = false;
        boolean locationSelected = false;
        boolean hasSelectedType = false;
        boolean hasSelectedDirection = false;
        boolean radarSelected = false;
        boolean jamSelected = false;
        boolean intoTownSelected = false;
        boolean outTownSelected = false;
        boolean freewaySelected = false;
        boolean isLoading = false;
        boolean isUserInfoVisible = false;
        boolean isLocationLoading = false;
        boolean buttonBackgroundActive = false;
        int sendingTextColor = 0;
        OnTextChangedImpl locationTextChanged = null;

        // True if any of the twelve input bits (0x1 to 0x800) is set.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each read block tests 0x800 | 0x1 | its field's own bit. Here 0x803 means the status
            // colour is recomputed on full invalidation, on a presenter swap, or when
            // mIsSendingSuccessful changes.
            if ((dirtyFlags & 0x803L) != 0) {
                ObservableBoolean presenterMIsSendingSuccessful = null;
                if (presenter != null) {
                    // read presenter.mIsSendingSuccessful
                    presenterMIsSendingSuccessful = presenter.mIsSendingSuccessful;
                }
                // Points slot 1 at whatever ObservableBoolean the presenter holds now; passing
                // null drops the previous observer.
                updateRegistration(1, presenterMIsSendingSuccessful);
                boolean sendingSuccessful = false;
                if (presenterMIsSendingSuccessful != null) {
                    sendingSuccessful = presenterMIsSendingSuccessful.get();
                }
                // Bits above 0xfff are set only on the local copy and steer later steps of this
                // same pass; they are never written back to mDirtyFlags.
                if (sendingSuccessful) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
                // A true value picks the success colour; false, a null field or no presenter picks
                // the error colour.
                sendingTextColor = getColorFromResource(this.mboundView12, sendingSuccessful ? R.color.report_send_successful_text_color : R.color.report_send_error_text_color);
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (presenter != null) {
                    // read presenter.mPhoneNumber
                    presenterMPhoneNumber = presenter.mPhoneNumber;
                }
                updateRegistration(2, presenterMPhoneNumber);
                if (presenterMPhoneNumber != null) {
                    phoneNumber = presenterMPhoneNumber.get();
                }
            }
            // locationSelected follows the text: "Main St" gives true and "" gives false.
            if ((dirtyFlags & 0x809L) != 0) {
                if (presenter != null) {
                    // read presenter.mLocation
                    presenterMLocation = presenter.mLocation;
                }
                updateRegistration(3, presenterMLocation);
                if (presenterMLocation != null) {
                    location = presenterMLocation.get();
                }
                if (location != null) {
                    locationEmpty = location.isEmpty();
                }
                locationSelected = !locationEmpty;
            }
            if ((dirtyFlags & 0x811L) != 0) {
                ObservableString presenterMReportSendingText = null;
                if (presenter != null) {
                    // read presenter.mReportSendingText
                    presenterMReportSendingText = presenter.mReportSendingText;
                }
                updateRegistration(4, presenterMReportSendingText);
                if (presenterMReportSendingText != null) {
                    reportSendingText = presenterMReportSendingText.get();
                }
            }
            // The mask 0xa2d also holds the phone, location and direction bits, because the send
            // button depends on all of them. The selected type is therefore re-read whenever any
            // of these changes.
            if ((dirtyFlags & 0xa2dL) != 0) {
                ObservableParcelable<ReportItemTypeWrapper> presenterMSelectedItemType = null;
                if (presenter != null) {
                    // read presenter.mSelectedItemType
                    presenterMSelectedItemType = presenter.mSelectedItemType;
                }
                updateRegistration(5, presenterMSelectedItemType);
                ReportItemTypeWrapper selectedType = null;
                if (presenterMSelectedItemType != null) {
                    selectedType = presenterMSelectedItemType.get();
                }
                // The radar and jam highlights are recomputed only for 0x821 (type, presenter or
                // full invalidation), not when the phone, location or direction alone changes.
                if ((dirtyFlags & 0x821L) != 0) {
                    ReportItemType selectedTypeValue = null;
                    if (selectedType != null) {
                        selectedTypeValue = selectedType.value;
                    }
                    radarSelected = selectedTypeValue == ReportItemType.RADAR;
                    jamSelected = selectedTypeValue == ReportItemType.JAM;
                }
                // Bit 0x20000000 marks that a type is present; it triggers the direction read
                // further down.
                hasSelectedType = selectedType != null;
                if (hasSelectedType) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                ObservableBoolean presenterMIsLoading = null;
                if (presenter != null) {
                    // read presenter.mIsLoading
                    presenterMIsLoading = presenter.mIsLoading;
                }
                updateRegistration(6, presenterMIsLoading);
                if (presenterMIsLoading != null) {
                    isLoading = presenterMIsLoading.get();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                ObservableString presenterMUserReportDescription = null;
                if (presenter != null) {
                    // read presenter.mUserReportDescription
                    presenterMUserReportDescription = presenter.mUserReportDescription;
                }
                updateRegistration(7, presenterMUserReportDescription);
                if (presenterMUserReportDescription != null) {
                    userReportDescription = presenterMUserReportDescription.get();
                }
            }
            // The watcher is built only when there is a presenter. Otherwise locationTextChanged
            // stays null and the location field gets no per-keystroke forwarding. The same
            // instance is reused across passes and re-pointed through setValue.
            if ((dirtyFlags & 0x801L) != 0 && presenter != null) {
                if (locationTextWatcher == null) {
                    locationTextWatcher = new OnTextChangedImpl();
                }
                locationTextChanged = locationTextWatcher.setValue(presenter);
            }
            if ((dirtyFlags & 0x901L) != 0) {
                ObservableBoolean presenterMIsUserInfoVisible = null;
                if (presenter != null) {
                    // read presenter.mIsUserInfoVisible
                    presenterMIsUserInfoVisible = presenter.mIsUserInfoVisible;
                }
                updateRegistration(8, presenterMIsUserInfoVisible);
                if (presenterMIsUserInfoVisible != null) {
                    isUserInfoVisible = presenterMIsUserInfoVisible.get();
                }
            }
            // 0xa09: the direction is read on a direction, location or presenter change, or on
            // full invalidation.
            if ((dirtyFlags & 0xa09L) != 0) {
                if (presenter != null) {
                    // read presenter.mSelectedItemDirection
                    presenterMSelectedItemDirection = presenter.mSelectedItemDirection;
                }
                updateRegistration(9, presenterMSelectedItemDirection);
                if (presenterMSelectedItemDirection != null) {
                    selectedDirection = presenterMSelectedItemDirection.get();
                }
                // The direction highlights are refreshed only for 0xa01, so a location-only change
                // (0x8) reads the direction but leaves the highlights alone.
                if ((dirtyFlags & 0xa01L) != 0) {
                    ReportItemType selectedDirectionValue = null;
                    if (selectedDirection != null) {
                        selectedDirectionValue = selectedDirection.value;
                    }
                    intoTownSelected = selectedDirectionValue == ReportItemType.INTO_TOWN;
                    outTownSelected = selectedDirectionValue == ReportItemType.OUT_TOWN;
                    freewaySelected = selectedDirectionValue == ReportItemType.FREEWAY;
                }
                // Bit 0x2000 marks that a direction is present, for the completeness check below.
                hasSelectedDirection = selectedDirection != null;
                if (hasSelectedDirection) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // 0xc09 includes the location bit because the progress bar depends on the location
            // text as well as on the loading flag.
            if ((dirtyFlags & 0xc09L) != 0) {
                ObservableBoolean presenterMIsLocationLoading = null;
                if (presenter != null) {
                    // read presenter.mIsLocationLoading
                    presenterMIsLocationLoading = presenter.mIsLocationLoading;
                }
                updateRegistration(10, presenterMIsLocationLoading);
                if (presenterMIsLocationLoading != null) {
                    isLocationLoading = presenterMIsLocationLoading.get();
                }
                if (isLocationLoading) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }

        // Bit 0x80000 is set only while the location is loading. The location is read again
        // because the location block may have been skipped: if only mIsLocationLoading changed
        // (0x400), the 0x809 test failed and locationEmpty would otherwise stay at its default.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (presenter != null) {
                presenterMLocation = presenter.mLocation;
            }
            updateRegistration(3, presenterMLocation);
            if (presenterMLocation != null) {
                location = presenterMLocation.get();
            }
            if (location != null) {
                locationEmpty = location.isEmpty();
            }
        }
        // true once both an item type and a direction have been chosen
        boolean selectionComplete = false;
        // Set when a type (0x20000000) or a direction (0x2000) is present. The direction is
        // fetched from the presenter here because a type-only change (0x20) skips the direction
        // block, which leaves selectedDirection null.
        if ((dirtyFlags & 0x20002000L) != 0) {
            if (presenter != null) {
                presenterMSelectedItemDirection = presenter.mSelectedItemDirection;
            }
            updateRegistration(9, presenterMSelectedItemDirection);
            // True when the presenter currently holds a non-null direction.
            selectionComplete = (presenterMSelectedItemDirection != null ? presenterMSelectedItemDirection.get() : selectedDirection) != null;
        }
        boolean directionChosen = false;
        // When a direction exists, the step above ran and found it, so directionChosen is true
        // exactly when a direction is selected. Bit 0x200000000 then triggers a fresh location
        // read.
        if ((dirtyFlags & 0xa09L) != 0) {
            if (hasSelectedDirection) {
                directionChosen = selectionComplete;
            }
            if (directionChosen) {
                dirtyFlags |= 0x200000000L;
            }
            else {
                dirtyFlags |= 0x100000000L;
            }
        }
        // progress is shown while the location is being determined and none is set yet
        boolean showLocationProgress = false;
        // Example: loading true and location "" shows the bar; loading true and "Main St" hides
        // it; loading false always hides it.
        if ((dirtyFlags & 0xc09L) != 0 && isLocationLoading) {
            showLocationProgress = locationEmpty;
        }
        // Narrows selectionComplete to "type and direction both chosen". For example, RADAR with
        // no direction gives false, and JAM with FREEWAY gives true. Bits 0x8000 and 0x2000000
        // then request the phone checks.
        if ((dirtyFlags & 0xa2dL) != 0) {
            if (!hasSelectedType) {
                selectionComplete = false;
            }
            if (selectionComplete) {
                dirtyFlags |= 0x8000L | 0x2000000L;
            }
            else {
                dirtyFlags |= 0x4000L | 0x1000000L;
            }
        }
        else {
            // With the send button inputs unchanged, the button is not rebound in this pass, so
            // these values go unused.
            selectionComplete = false;
        }
        boolean phoneNumberValid = false;
        boolean hasPhoneNumber = false;
        // The phone number is read again because the phone block (0x805) may have been skipped,
        // for example when only the type changed.
        if ((dirtyFlags & 0x2008000L) != 0) {
            if (presenter != null) {
                presenterMPhoneNumber = presenter.mPhoneNumber;
            }
            updateRegistration(2, presenterMPhoneNumber);
            if (presenterMPhoneNumber != null) {
                phoneNumber = presenterMPhoneNumber.get();
            }
            // a phone number needs at least six characters to enable the send button background
            phoneNumberValid = (dirtyFlags & 0x8000L) != 0 && (phoneNumber != null ? phoneNumber.length() : 0) >= 6;
            // hasPhoneNumber needs only a non-empty number, while the background needs six
            // characters. For example, "12345" is present but too short, and "0301234567" passes
            // both.
            if ((dirtyFlags & 0x2000000L) != 0) {
                hasPhoneNumber = !(phoneNumber != null ? phoneNumber.isEmpty() : false);
            }
        }
        // The location is re-read because this step can be reached when only the type or the
        // direction changed.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (presenter != null) {
                presenterMLocation = presenter.mLocation;
            }
            updateRegistration(3, presenterMLocation);
            if (presenterMLocation != null) {
                location = presenterMLocation.get();
            }
            if (location != null) {
                locationEmpty = location.isEmpty();
            }
            locationSelected = !locationEmpty;
        }
        // Without a complete selection, neither phone condition may activate the button, whatever
        // the number holds.
        if ((dirtyFlags & 0xa2dL) != 0) {
            if (!selectionComplete) {
                phoneNumberValid = false;
            }
            if (!selectionComplete) {
                hasPhoneNumber = false;
            }
            if (phoneNumberValid) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
            if (hasPhoneNumber) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
        }
        else {
            phoneNumberValid = false;
            hasPhoneNumber = false;
        }
        boolean infoVisible = false;
        // The description field and its label show once a direction is chosen and a location is
        // set; the item type plays no part. For example, FREEWAY with "Main St" shows them, and
        // FREEWAY with "" hides them.
        if ((dirtyFlags & 0xa09L) != 0 && directionChosen) {
            infoVisible = locationSelected;
        }
        // Bits 0x800000 or 0x200000 mean a phone condition holds, so the location is read once
        // more for the final button decision.
        if ((dirtyFlags & 0xa00000L) != 0) {
            if (presenter != null) {
                presenterMLocation = presenter.mLocation;
            }
            updateRegistration(3, presenterMLocation);
            if (presenterMLocation != null) {
                location = presenterMLocation.get();
            }
            // If the location text is null, the emptiness found earlier in this pass is used
            // instead.
            locationSelected = !(location != null ? location.isEmpty() : locationEmpty);
        }
        int sendButtonTextColor = 0;
        Drawable sendButtonBackground = null;
        // Example: JAM, FREEWAY, "Main St" and "0301234567" give the active text colour and
        // rounded_corner_active. Changing the phone to "1234" keeps the active text colour but
        // switches to rounded_corner_inactive.
        if ((dirtyFlags & 0xa2dL) != 0) {
            boolean sendButtonTextActive = false;
            if (hasPhoneNumber) {
                sendButtonTextActive = locationSelected;
            }
            if (phoneNumberValid) {
                buttonBackgroundActive = locationSelected;
            }
            if (sendButtonTextActive) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            if (buttonBackgroundActive) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
            sendButtonTextColor = getColorFromResource(this.fragmentReportButtonSend, sendButtonTextActive ? R.color.report_button_text_color_active : R.color.report_button_text_color_inactive);
            if (buttonBackgroundActive) {
                sendButtonBackground = getDrawableFromResource(this.fragmentReportButtonSend, R.drawable.rounded_corner_active);
            }
            else {
                sendButtonBackground = getDrawableFromResource(this.fragmentReportButtonSend, R.drawable.rounded_corner_inactive);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // Runs only on full invalidation. The listeners and each item's fixed ReportItemType
            // are set once, and a presenter swap needs no rewiring because the callbacks read
            // mPresenter at click time.
            this.customViewFreeway.setOnClickListener(mCallback5);
            TrafficModuleBindings.setReportItem(this.customViewFreeway, de.cyvevia.framework.enums.ReportItemType.FREEWAY);
            this.customViewJam.setOnClickListener(mCallback2);
            TrafficModuleBindings.setReportItem(this.customViewJam, de.cyvevia.framework.enums.ReportItemType.JAM);
            this.customViewLocation.setOnClickListener(mCallback6);
            TrafficModuleBindings.setReportItem(this.customViewLocation, de.cyvevia.framework.enums.ReportItemType.LOCATION);
            this.customViewOutboundLane.setOnClickListener(mCallback4);
            TrafficModuleBindings.setReportItem(this.customViewOutboundLane, de.cyvevia.framework.enums.ReportItemType.OUT_TOWN);
            this.customViewRadar.setOnClickListener(mCallback1);
            TrafficModuleBindings.setReportItem(this.customViewRadar, de.cyvevia.framework.enums.ReportItemType.RADAR);
            this.customViewToTown.setOnClickListener(mCallback3);
            TrafficModuleBindings.setReportItem(this.customViewToTown, de.cyvevia.framework.enums.ReportItemType.INTO_TOWN);
            this.editText.setOnClickListener(mCallback8);
            // Only the inverse listener is attached, so phone edits reach the presenter solely
            // through phoneTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextAttrChanged);
            this.edtInfo.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionTextAttrChanged);
            this.fragmentReportButtonSend.setOnClickListener(mCallback9);
        }
        // At most one of the three direction items is highlighted, since all three compare against
        // the same single value.
        if ((dirtyFlags & 0xa01L) != 0) {
            this.customViewFreeway.setSelected(freewaySelected);
            this.customViewOutboundLane.setSelected(outTownSelected);
            this.customViewToTown.setSelected(intoTownSelected);
        }
        // At most one of radar and jam is highlighted, for the same reason.
        if ((dirtyFlags & 0x821L) != 0) {
            this.customViewJam.setSelected(jamSelected);
            this.customViewRadar.setSelected(radarSelected);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // The location item lights up whenever the location text is non-empty, independent of
            // the type or direction.
            this.customViewLocation.setSelected(locationSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, location);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, phoneNumber);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtInfo, userReportDescription);
        }
        if ((dirtyFlags & 0xa09L) != 0) {
            // The description field and its label always share one visibility.
            this.edtInfo.setVisibility(BindingConversions.convertBooleanToVisibility(infoVisible));
            this.txtInfo.setVisibility(BindingConversions.convertBooleanToVisibility(infoVisible));
        }
        if ((dirtyFlags & 0xa2dL) != 0) {
            // Background and text colour are applied together, because both come from the same
            // completeness checks.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentReportButtonSend, sendButtonBackground);
            this.fragmentReportButtonSend.setTextColor(sendButtonTextColor);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // Status text, colour and visibility come from three separate fields, each with its
            // own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, reportSendingText);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            this.mboundView12.setTextColor(sendingTextColor);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.mboundView12.setVisibility(BindingConversions.convertBooleanToVisibility(isUserInfoVisible));
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.mboundView14.setVisibility(BindingConversions.convertBooleanToVisibility(isLoading));
        }
        // Re-attached on a presenter swap or full invalidation so that the keystroke watcher
        // points at the current presenter; the inverse listener stays attached in every case.
        if ((dirtyFlags & 0x801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, locationTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationTextAttrChanged);
        }
        if ((dirtyFlags & 0xc09L) != 0) {
            // showLocationProgress is false unless it was set above, so the bar is hidden whenever
            // its inputs say so.
            this.mboundView8.setVisibility(BindingConversions.convertBooleanToVisibility(showLocationProgress));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids match those given to the listeners in the constructor. Ids 1 and 2 are item
        // types, 3 to 5 are directions, 6 is the location item, 7 the description, 8 the phone
        // field and 9 the send button. Each case reads mPresenter into a local once, and a click
        // with no presenter does nothing.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                de.cyvevia.framework.presenter.ReportPresenter presenter = mPresenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                        presenter.onDescriptionClicked();
                }
                break;
            }
            // Ids 3, 4 and 5 all call onItemDirectionClicked and differ only in the value passed.
            case 3: {
                // localize variables for thread safety
                de.cyvevia.framework.presenter.ReportPresenter presenter = mPresenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                        presenter.onItemDirectionClicked(de.cyvevia.framework.enums.ReportItemType.INTO_TOWN);
                }
                break;
            }
            // The location item has its own presenter method, separate from the type and direction
            // handlers.
            case 6: {
                // localize variables for thread safety
                de.cyvevia.framework.presenter.ReportPresenter presenter = mPresenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                        presenter.onItemLocationClicked(de.cyvevia.framework.enums.ReportItemType.LOCATION);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                de.cyvevia.framework.presenter.ReportPresenter presenter = mPresenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                        presenter.onItemTypeClicked(de.cyvevia.framework.enums.ReportItemType.JAM);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                de.cyvevia.framework.presenter.ReportPresenter presenter = mPresenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                        presenter.onItemDirectionClicked(de.cyvevia.framework.enums.ReportItemType.FREEWAY);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                de.cyvevia.framework.presenter.ReportPresenter presenter = mPresenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                        presenter.onItemDirectionClicked(de.cyvevia.framework.enums.ReportItemType.OUT_TOWN);
                }
                break;
            }
            // Id 8 belongs to the phone EditText, so tapping the phone field ends here.
            case 8: {
                // localize variables for thread safety
                de.cyvevia.framework.presenter.ReportPresenter presenter = mPresenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                        presenter.onContactClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                de.cyvevia.framework.presenter.ReportPresenter presenter = mPresenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                        presenter.onItemTypeClicked(de.cyvevia.framework.enums.ReportItemType.RADAR);
                }
                break;
            }
            // Id 9 belongs to the send button. The click is delivered even while the button shows
            // its inactive look, because only colours and background are bound.
            case 9: {
                // localize variables for thread safety
                de.cyvevia.framework.presenter.ReportPresenter presenter = mPresenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                        presenter.onSendClicked();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The presenter that keystrokes are forwarded to; it is replaced on each pass that rebinds
         * the watcher.
         */
        private de.cyvevia.framework.presenter.ReportPresenter value;
        /**
         * Returns null for a null presenter, so the caller passes no watcher rather than one with
         * nothing to call.
         */
        public OnTextChangedImpl setValue(de.cyvevia.framework.presenter.ReportPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.value.onReportLocationChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
