/*
 * Keeps a grouped menu row in sync with its GroupedMenuItem: title, text colour, icon, arrow
 * visibility and rotation, selected state, content description, and a click that calls
 * item.onItemClicked. The item and its observable fields mHasChildren, mSelected and mIcon each
 * have a listener slot and a dirty bit, and the item's extended property notification gets a bit
 * of its own. executeBindings takes these bits and adds local branch bits for mHasChildren and
 * extended, so the submenu description is built only when needed. Setters and callbacks never
 * touch views directly; they only set bits and request a rebind.
 */
package de.cyvevia.framework.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.model.GroupedMenuItem;

public class ItemMenuGroupedBindingImpl extends ItemMenuGroupedBinding implements de.cyvevia.framework.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All four views are taken by slot from the mapped array: container 0, icon 1, title 2,
        // arrow 3.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback20;
    // runtime flags
    private long mDirtyFlags = -1L;

    /**
     * The binding holds one click listener, built with id 1. Pending bits are 0x1 item, 0x2
     * mHasChildren, 0x4 mSelected, 0x8 mIcon, 0x10 extended and 0x20 full refresh; higher bits
     * only ever appear on the local copy inside executeBindings.
     */
    public ItemMenuGroupedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMenuGroupedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.arrow.setTag(null);
        this.icon.setTag(null);
        this.itemMenuGrouped.setTag(null);
        this.textViewMenuItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask used by executeBindings, so the first pass refreshes all
                // views and attaches the click listener.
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
        if (BR.item == variableId) {
            setItem((GroupedMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable GroupedMenuItem Item) {
        // Slot 0 now listens to the new item; slots 1 to 3 move to its observable fields on the
        // next binding pass.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((GroupedMenuItem) object, fieldId);
            case 1 :
                return onChangeItemMHasChildren((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemMSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemMIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(GroupedMenuItem Item, int fieldId) {
        // A whole-object change marks everything that depends on the item. An extended
        // notification marks only 0x10, so just the arrow rotation is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.extended) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMHasChildren(androidx.databinding.ObservableBoolean ItemMHasChildren, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMSelected(androidx.databinding.ObservableBoolean ItemMSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIcon(androidx.databinding.ObservableInt ItemMIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.String itemTextColorString = null;
        boolean itemExtended = false;
        de.cyvevia.framework.model.GroupedMenuItem item = mItem;
        int arrowRotationMenuItemArrowEndArrowRotationMenuItemArrowStart = 0;
        androidx.databinding.ObservableBoolean itemMSelected = null;
        java.lang.String itemTitle = null;
        androidx.databinding.ObservableBoolean itemMHasChildren = null;
        boolean itemMSelected1 = false;
        int itemMIconGet = 0;
        boolean itemMHasChildren1 = false;
        androidx.databinding.ObservableInt itemMIcon = null;
        boolean itemIsArrowIndicatorVisibleArrowArrowIndicatorVisible = false;
        java.lang.String itemTitleContentDescriptionOpenSubmenu = null;
        java.lang.String contentDescription = null;

        // The masks are 0x23 for item, children or refresh; 0x31 for item, extended or refresh;
        // 0x25 for selection; 0x29 for icon; and 0x21 for item or refresh only.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {

                    if (item != null) {
                        // read item.mHasChildren
                        itemMHasChildren = item.mHasChildren;
                    }
                    updateRegistration(1, itemMHasChildren);


                    if (itemMHasChildren != null) {
                        // read item.mHasChildren.get()
                        itemMHasChildren1 = itemMHasChildren.get();
                    }
                // Branch bits go on the local copy only: 0x80 means the item has children and 0x40
                // means it has none. The 0xc0 block below uses them to decide whether the title
                // and the submenu text are needed.
                if((dirtyFlags & 0x23L) != 0) {
                    if(itemMHasChildren1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.extended
                        itemExtended = item.isExtended();
                    }
                // Records extended as local bit 0x200 or 0x100. The rotation is then read as an
                // integer resource: arrow_end when extended, arrow_start otherwise.
                if((dirtyFlags & 0x31L) != 0) {
                    if(itemExtended) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read item.extended ? @integer/arrow_rotation_menu_item_arrow_end : @integer/arrow_rotation_menu_item_arrow_start
                    arrowRotationMenuItemArrowEndArrowRotationMenuItemArrowStart = this.arrow.getResources().getInteger(itemExtended ? R.integer.arrow_rotation_menu_item_arrow_end : R.integer.arrow_rotation_menu_item_arrow_start);
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (item != null) {
                        // read item.mSelected
                        itemMSelected = item.mSelected;
                    }
                    updateRegistration(2, itemMSelected);


                    if (itemMSelected != null) {
                        // read item.mSelected.get()
                        itemMSelected1 = itemMSelected.get();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (item != null) {
                        // read item.mIcon
                        itemMIcon = item.mIcon;
                    }
                    // A null item or a null mIcon leaves itemMIconGet at 0, which is still passed
                    // to setImageViewResource.
                    updateRegistration(3, itemMIcon);


                    if (itemMIcon != null) {
                        // read item.mIcon.get()
                        itemMIconGet = itemMIcon.get();
                    }
            }
            // Only item or refresh changes reach here, so a change to mHasChildren alone does not
            // re-read the title in this block.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.textColorString
                        itemTextColorString = item.getTextColorString();
                        // read item.isArrowIndicatorVisible(getRoot().getContext())
                        itemIsArrowIndicatorVisibleArrowArrowIndicatorVisible = item.isArrowIndicatorVisible(getRoot().getContext());
                    }
            }
        }
        // Reached whenever mHasChildren was evaluated, so the title is re-read here even when the
        // 0x21 block was skipped. Example: mHasChildren turns true and dirty is 0x2. The 0x23
        // block adds local 0x80, this block reads the title and appends the submenu string, and
        // the 0x23 block below uses that text.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }

            if ((dirtyFlags & 0x80L) != 0) {

                    // read item.title + @string/content_description_open_submenu
                    itemTitleContentDescriptionOpenSubmenu = itemTitle + this.itemMenuGrouped.getResources().getString(R.string.content_description_open_submenu);
            }
        }

        // With no item, mHasChildren reads false and the title stays null, so the content
        // description is set to null.
        if ((dirtyFlags & 0x23L) != 0) {

                // items with children announce that they open a submenu
                contentDescription = itemMHasChildren1 ? itemTitleContentDescriptionOpenSubmenu : itemTitle;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // View.setRotation exists from API 11 and setContentDescription from API 4, hence the
            // build checks.
            if(getBuildSdkInt() >= 11) {

                    this.arrow.setRotation(arrowRotationMenuItemArrowEndArrowRotationMenuItemArrowStart);
            }
        }
        // A change to extended alone (0x10) skips this block, so visibility, title and colour keep
        // their earlier values.
        if ((dirtyFlags & 0x21L) != 0) {

            this.arrow.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemIsArrowIndicatorVisibleArrowArrowIndicatorVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMenuItem, itemTitle);
            de.cyvevia.framework.bindings.GeneralTextViewBindings.setTextColorString(this.textViewMenuItem, itemTextColorString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            de.cyvevia.framework.bindings.GeneralImageViewBindings.setImageViewResource(this.icon, itemMIconGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            if(getBuildSdkInt() >= 4) {

                this.itemMenuGrouped.setContentDescription(contentDescription);
            }
        }
        // Only a full refresh attaches the listener; because it is the same object, item swaps
        // need no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.itemMenuGrouped.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.itemMenuGrouped.setSelected(itemMSelected1);
            de.cyvevia.framework.bindings.GeneralTextViewBindings.setSelected(this.textViewMenuItem, itemMSelected1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        de.cyvevia.framework.model.GroupedMenuItem item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        // Clicks while no item is set are ignored, and sourceId is not checked because this
        // binding has only one callback.
        if (itemJavaLangObjectNull) {


            item.onItemClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.mHasChildren
        flag 2 (0x4L): item.mSelected
        flag 3 (0x8L): item.mIcon
        flag 4 (0x10L): item.extended
        flag 5 (0x20L): null
        flag 6 (0x40L): item.mHasChildren.get() == false
        flag 7 (0x80L): item.mHasChildren.get() == true
        flag 8 (0x100L): item.extended == false
        flag 9 (0x200L): item.extended == true
    flag mapping end*/
}
