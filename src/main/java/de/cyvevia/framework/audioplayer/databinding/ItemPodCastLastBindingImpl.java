/*
 * Binds the item_pod_cast_last views to a PodCastLastItemPresenter and the PlayerPresenter it
 * exposes as item.presenter. The button is visible while the presenter's clicked flag is false,
 * and the progress bar while that flag is true and the loaded flag is false. The root is visible
 * only when the audio model's content mode equals 4. Seven listener slots follow the observables
 * from the item down to that mode; each change sets a bit in mDirtyFlags, and executeBindings
 * re-reads the chain and updates only matching views.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyvevia.framework.audioplayer.BR;

public class ItemPodCastLastBindingImpl extends ItemPodCastLastBinding implements de.cyvevia.framework.audioplayer.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view needs an id lookup. mapBindings collects the three views in slots 0 to
     * 2 on its own.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.cyvevia.framework.ui.view.CustomProgressBar mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Dirty bits: 0x1 clicked flag, 0x2 loaded flag, 0x4 mAudioPresenterModel field, 0x8 item,
     * 0x10 audio model object, 0x20 its mContentMode, 0x40 PlayerPresenter, 0x80 full
     * invalidation. All bits start set, so a bind is pending until the constructor narrows them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPodCastLastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPodCastLastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 listener slots, numbered as in onFieldChange: 0 clicked flag, 1 loaded flag, 2 model
        // field, 3 item, 4 model, 5 content mode, 6 presenter.
        super(bindingComponent, root, 7);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.cyvevia.framework.ui.view.CustomProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is inside every mask executeBindings tests, so it forces a full refresh. It
                // is also the only pass that attaches the button listener.
                mDirtyFlags = 0x80L;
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
        // Only BR.item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((de.cyvevia.framework.presenter.models.PodCastLastItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.cyvevia.framework.presenter.models.PodCastLastItemPresenter Item) {
        // Slot 3 observes the item itself. The nested presenter and its fields are registered in
        // executeBindings, where they are read.
        updateRegistration(3, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is inside all three visibility masks (0xfc, 0xcb, 0xc9), so a new item refreshes
            // every visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to a handler that sets its own bit. Only whole-object notifications
        // (BR._all) count; any other field id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPresenterMIsAdditionalPodCastsButtonClicked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemPresenterMIsAdditionalPodCastMediaModelsLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemPresenterMAudioPresenterModel((androidx.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel>) object, fieldId);
            case 3 :
                return onChangeItem((de.cyvevia.framework.presenter.models.PodCastLastItemPresenter) object, fieldId);
            case 4 :
                return onChangeItemPresenterMAudioPresenterModelGet((de.cyvevia.framework.presenter.models.AudioPresenterModel) object, fieldId);
            case 5 :
                return onChangeItemPresenterMAudioPresenterModelMContentMode((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemPresenter((de.cyvevia.framework.presenter.PlayerPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPresenterMIsAdditionalPodCastsButtonClicked(androidx.databinding.ObservableBoolean ItemPresenterMIsAdditionalPodCastsButtonClicked, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPresenterMIsAdditionalPodCastMediaModelsLoaded(androidx.databinding.ObservableBoolean ItemPresenterMIsAdditionalPodCastMediaModelsLoaded, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPresenterMAudioPresenterModel(androidx.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel> ItemPresenterMAudioPresenterModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItem(de.cyvevia.framework.presenter.models.PodCastLastItemPresenter Item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPresenterMAudioPresenterModelGet(de.cyvevia.framework.presenter.models.AudioPresenterModel ItemPresenterMAudioPresenterModelGet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPresenterMAudioPresenterModelMContentMode(androidx.databinding.ObservableInt ItemPresenterMAudioPresenterModelMContentMode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPresenter(de.cyvevia.framework.presenter.PlayerPresenter ItemPresenter, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a missing item, presenter or model: both flags false and content mode 0.
        // That passes false for the row and the progress bar and true for the button.
        de.cyvevia.framework.presenter.models.PodCastLastItemPresenter item = mItem;
        boolean itemPresenterMAudioPresenterModelMContentModeInt4 = false;
        boolean itemPresenterMIsAdditionalPodCastsButtonClicked = false;
        boolean itemPresenterMIsAdditionalPodCastsButtonClickedNot = false;
        boolean itemPresenterMIsAdditionalPodCastMediaModelsLoadedNot = false;
        boolean itemPresenterMIsAdditionalPodCastsButtonClickedItemPresenterMIsAdditionalPodCastMediaModelsLoadedNot = false;
        de.cyvevia.framework.presenter.PlayerPresenter itemPresenter = null;

        // Any pending bit enters here. The presenter is re-read and slot 6 re-pointed on every
        // pass, so replacing item.presenter moves the listener to the new presenter.
        if ((dirtyFlags & 0xffL) != 0) {


                if (item != null) {
                    // read item.presenter
                    itemPresenter = item.presenter;
                }
                updateRegistration(6, itemPresenter);

            // 0xcb combines the clicked bit 0x1 and the loaded bit 0x2 with item, presenter and
            // full invalidation. The clicked flag is re-read even when only the loaded flag
            // changed, because the progress bar needs both.
            if ((dirtyFlags & 0xcbL) != 0) {

                    // read item.presenter.mIsAdditionalPodCastsButtonClicked
                    androidx.databinding.ObservableBoolean itemPresenterMIsAdditionalPodCastsButtonClicked_ = null;
                    if (itemPresenter != null) {
                        itemPresenterMIsAdditionalPodCastsButtonClicked_ = itemPresenter.mIsAdditionalPodCastsButtonClicked;
                    }
                    updateRegistration(0, itemPresenterMIsAdditionalPodCastsButtonClicked_);


                    if (itemPresenterMIsAdditionalPodCastsButtonClicked_ != null) {
                        // read item.presenter.mIsAdditionalPodCastsButtonClicked.get()
                        itemPresenterMIsAdditionalPodCastsButtonClicked = itemPresenterMIsAdditionalPodCastsButtonClicked_.get();
                    }
                // 0x200 records that the clicked flag is true, the only case in which the loaded
                // flag is read below.
                if(itemPresenterMIsAdditionalPodCastsButtonClicked) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // 0xc9 is 0xcb without the loaded bit, because the button's visibility depends
                // only on the clicked flag.
                if((dirtyFlags & 0xc9L) != 0) {
                    // read !item.presenter.mIsAdditionalPodCastsButtonClicked
                    itemPresenterMIsAdditionalPodCastsButtonClickedNot = !itemPresenterMIsAdditionalPodCastsButtonClicked;
                }
            }
            // 0xfc covers every link from the item to the content mode. Slot 2 is registered on
            // the model field, slot 4 on its current value and slot 5 on that value's
            // mContentMode, so replacing any link moves the listeners down the chain. Example:
            // mAudioPresenterModel.set(other) fires slot 2 and sets 0x4, and this block
            // re-registers slots 4 and 5 on the new model.
            if ((dirtyFlags & 0xfcL) != 0) {

                // read item.presenter.mAudioPresenterModel
                androidx.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel> itemPresenterMAudioPresenterModel = null;
                if (itemPresenter != null) {
                    itemPresenterMAudioPresenterModel = itemPresenter.mAudioPresenterModel;
                }
                updateRegistration(2, itemPresenterMAudioPresenterModel);

                de.cyvevia.framework.presenter.models.AudioPresenterModel itemPresenterMAudioPresenterModelGet = null;
                if (itemPresenterMAudioPresenterModel != null) {
                    // read item.presenter.mAudioPresenterModel.get()
                    itemPresenterMAudioPresenterModelGet = itemPresenterMAudioPresenterModel.get();
                }
                updateRegistration(4, itemPresenterMAudioPresenterModelGet);

                // read item.presenter.mAudioPresenterModel.get().mContentMode
                androidx.databinding.ObservableInt itemPresenterMAudioPresenterModelMContentMode_ = null;
                if (itemPresenterMAudioPresenterModelGet != null) {
                    itemPresenterMAudioPresenterModelMContentMode_ = itemPresenterMAudioPresenterModelGet.mContentMode;
                }
                updateRegistration(5, itemPresenterMAudioPresenterModelMContentMode_);

                // A missing model or mode reads as 0, so the root counts as visible only when the
                // mode is exactly 4.
                int itemPresenterMAudioPresenterModelMContentMode = 0;
                if (itemPresenterMAudioPresenterModelMContentMode_ != null) {
                    // read item.presenter.mAudioPresenterModel.get().mContentMode.get()
                    itemPresenterMAudioPresenterModelMContentMode = itemPresenterMAudioPresenterModelMContentMode_.get();
                }
                // read item.presenter.mAudioPresenterModel.get().mContentMode.get() == 4
                itemPresenterMAudioPresenterModelMContentModeInt4 = itemPresenterMAudioPresenterModelMContentMode == 4;
            }
        }
        // The loaded flag is read, and slot 1 registered, only when the clicked flag was true in
        // this pass. When it is false, the condition below is false regardless, so the read is
        // skipped.
        if ((dirtyFlags & 0x200L) != 0) {


                // read item.presenter.mIsAdditionalPodCastMediaModelsLoaded
                androidx.databinding.ObservableBoolean itemPresenterMIsAdditionalPodCastMediaModelsLoaded_ = null;
                if (itemPresenter != null) {
                    itemPresenterMIsAdditionalPodCastMediaModelsLoaded_ = itemPresenter.mIsAdditionalPodCastMediaModelsLoaded;
                }
                updateRegistration(1, itemPresenterMIsAdditionalPodCastMediaModelsLoaded_);

                boolean itemPresenterMIsAdditionalPodCastMediaModelsLoaded = false;
                if (itemPresenterMIsAdditionalPodCastMediaModelsLoaded_ != null) {
                    // read item.presenter.mIsAdditionalPodCastMediaModelsLoaded.get()
                    itemPresenterMIsAdditionalPodCastMediaModelsLoaded = itemPresenterMIsAdditionalPodCastMediaModelsLoaded_.get();
                }
                // read !item.presenter.mIsAdditionalPodCastMediaModelsLoaded
                itemPresenterMIsAdditionalPodCastMediaModelsLoadedNot = !(itemPresenterMIsAdditionalPodCastMediaModelsLoaded);
        }

        // Progress-bar condition: clicked and not loaded. Example: clicked true and loaded false
        // gives true; clicked true and loaded true gives false; clicked false gives false without
        // consulting the loaded flag.
        if ((dirtyFlags & 0xcbL) != 0) {

                // read item.presenter.mIsAdditionalPodCastsButtonClicked ? !item.presenter.mIsAdditionalPodCastMediaModelsLoaded : false
                itemPresenterMIsAdditionalPodCastsButtonClickedItemPresenterMIsAdditionalPodCastMediaModelsLoadedNot = itemPresenterMIsAdditionalPodCastsButtonClicked ? itemPresenterMIsAdditionalPodCastMediaModelsLoadedNot : false;
        }
        // batch finished
        if ((dirtyFlags & 0xfcL) != 0) {

            // The root visibility follows the content-mode test computed above.
            this.mboundView0.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMAudioPresenterModelMContentModeInt4));
        }
        if ((dirtyFlags & 0xcbL) != 0) {

            this.mboundView1.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMIsAdditionalPodCastsButtonClickedItemPresenterMIsAdditionalPodCastMediaModelsLoadedNot));
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on a full invalidation. The item is read at click time, so a later
            // setItem needs no new listener.
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            this.mboundView2.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMIsAdditionalPodCastsButtonClickedNot));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        de.cyvevia.framework.presenter.models.PodCastLastItemPresenter item = mItem;
        // item.presenter
        de.cyvevia.framework.presenter.PlayerPresenter itemPresenter = null;
        // item.presenter != null
        boolean itemPresenterJavaLangObjectNull = false;



        // The item and its presenter are read into locals and each is null-checked, so a click
        // with no item or no presenter does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            itemPresenter = item.presenter;

            itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
            if (itemPresenterJavaLangObjectNull) {


                itemPresenter.onAdditionalPodCastContentClick();
            }
        }
    }
}
