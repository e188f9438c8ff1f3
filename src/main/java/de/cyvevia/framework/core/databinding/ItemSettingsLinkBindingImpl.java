/*
 * Fills a link settings row from a LinkSettingsItemPresenter and forwards clicks on its frame to
 * item.onItemClicked. Three observables are tracked in separate slots (the item, its mTitle and
 * its mDescription), each with its own dirty bit, so a title change rewrites only the title view.
 * executeBindings reads the item's fields, moves the title and description observers to the
 * current objects, and sets the texts. The click listener goes on only in the initial pass after
 * invalidateAll, and clicks come back through mCallback2 into _internalCallbackOnClick.
 */
package de.cyvevia.framework.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;

public class ItemSettingsLinkBindingImpl extends ItemSettingsLinkBinding implements de.cyvevia.framework.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView descriptionView;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ItemSettingsLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are taken from the layout: root, frame, title and description, read from
        // bindings[0..3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingsLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 is the item, slots 1 and 2 are the title and description
        // observables.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]);
        this.frameLayoutSettingsLink.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial-bind bit. The 0xb and 0xd masks in executeBindings both
                // include it, so the first pass also fills title and description.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (de.cyvevia.framework.core.BR.item == variableId) {
            setItem((de.cyvevia.framework.presenter.model.LinkSettingsItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.cyvevia.framework.presenter.model.LinkSettingsItemPresenter item) {
        // Only the item is registered here. Slots 1 and 2 are re-registered in executeBindings
        // once the item's fields have been read.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyvevia.framework.core.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot, and each observable sets its own bit, which decides which views are
        // redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((de.cyvevia.framework.presenter.model.LinkSettingsItemPresenter) object, fieldId);
            case 1 :
                return onChangeItemMTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeItemMDescription((de.renvivex.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.cyvevia.framework.presenter.model.LinkSettingsItemPresenter Item, int fieldId) {
        // Only BR._all is handled. A change reported for a single item property returns false and
        // causes no rebind, so title and description updates rely on their own observables.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMTitle(de.renvivex.mvplib.util.ObservableString ItemMTitle, int fieldId) {
        // Any id other than BR._all is ignored for the title, and the description handler below
        // works the same way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDescription(de.renvivex.mvplib.util.ObservableString ItemMDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        // field item.mTitle
        de.renvivex.mvplib.util.ObservableString itemMTitle = null;
        // field item.mTitle.get()
        java.lang.String itemMTitleGet = null;
        // field item.mDescription.get()
        java.lang.String itemMDescriptionGet = null;
        // field item.mDescription
        de.renvivex.mvplib.util.ObservableString itemMDescription = null;
        // item
        de.cyvevia.framework.presenter.model.LinkSettingsItemPresenter item = mItem;
        // item.mDescription.get() + descriptionView.Resources.getString(R.string.content_description_description)
        java.lang.String itemMDescriptionGetItemMDescriptionResourcesGetString2523209 = null;

        // 0xf covers every bit, so the item's fields are read whenever anything at all is dirty.
        if ((dirtyFlags & 0xfL) != 0) {



                // With no item, both fields stay null. The registrations below then leave slots 1
                // and 2 observing nothing.
                if (item != null) {
                    // read item.mTitle
                    itemMTitle = item.mTitle;
                    // read item.mDescription
                    itemMDescription = item.mDescription;
                }
                // 0xb means item, title or initial bind. A new item may bring a different mTitle
                // object, so slot 1's observer is moved to it before the text is read.
                if((dirtyFlags & 0xbL) != 0) {
                    updateRegistration(1, itemMTitle);


                    if (itemMTitle != null) {
                        // read item.mTitle.get()
                        itemMTitleGet = itemMTitle.get();
                    }
                }
                // 0xd is the same test for the description, using slot 2.
                if((dirtyFlags & 0xdL) != 0) {
                    updateRegistration(2, itemMDescription);


                    if (itemMDescription != null) {
                        // read item.mDescription.get()
                        itemMDescriptionGet = itemMDescription.get();
                    }


                    // read item.mDescription.get() + descriptionView.Resources.getString(R.string.content_description_description)
                    itemMDescriptionGetItemMDescriptionResourcesGetString2523209 = ((itemMDescriptionGet) + (descriptionView.getResources().getString(R.string.content_description_description)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.frameLayoutSettingsLink.setOnClickListener(mCallback2);
        }
        // Example: a title-only change leaves bit 0x2 set. 0x2 & 0xb is nonzero but 0x2 & 0xd is
        // zero, so only the title view is rewritten.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemMTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemMDescriptionGet);
            // The content description is applied only when the build SDK int is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.descriptionView.setContentDescription(itemMDescriptionGetItemMDescriptionResourcesGetString2523209);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        de.cyvevia.framework.presenter.model.LinkSettingsItemPresenter item = mItem;



        // A click with no bound item is dropped. sourceId is not checked because mCallback2, id 1,
        // is the only click callback.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onItemClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.mTitle
        flag 2 (0x4L): item.mDescription
        flag 3 (0x8L): null
    flag mapping end*/
}
