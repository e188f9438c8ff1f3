/*
 * Binds an OnDemandInfoItemPresenter to the on-demand info row: top line, title and detail text,
 * then the broadcast date and duration in one of two arrangements. Variant 0 shows the date and
 * the duration in broadcastDate and broadcastTime; any other variant shows the channel with the
 * date in broadcastDate1 and the duration in broadcastTime1. The presenter and its six
 * ObservableString fields are registered under local ids 0 to 6; onFieldChange sets the matching
 * dirty bit, and executeBindings refreshes only the texts whose bit is set.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.audioplayer.BR;

/**
 * Every mask in executeBindings contains bit 0 (a new item) and bit 7 (the full refresh set by
 * invalidateAll), so either of them redraws every view, while a single field change redraws only
 * its own block.
 */
public class ItemOnDemandInfoBindingImpl extends ItemOnDemandInfoBinding {

    /**
     * Both tables are null: the layout has no included layouts and no views reached by id only, so
     * mapBindings collects just the tagged views.
     */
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
    /**
     * mboundView4 is shown only when the variant is 0 and mboundView7 only for any other variant,
     * so exactly one of the two rows is visible after each pass of the 0xf1 block.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemOnDemandInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a ten-slot array, placing each tagged view at its
        // binding index; the private constructor then casts the slots to their views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The four TextViews handed to the superclass come from slots 5, 6, 8 and 9; the remaining
     * slots stay in this class as mboundView fields.
     */
    private ItemOnDemandInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local observable fields: the item (0) and its six strings (1 to 6).
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tag on each captured view drops the binding marker that mapBindings used to
        // find it, and setRootTag then tags root with this binding.
        this.broadcastDate.setTag(null);
        this.broadcastDate1.setTag(null);
        this.broadcastTime.setTag(null);
        this.broadcastTime1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Must run after every view field is assigned, because the scheduled executeBindings
        // writes to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 7 alone passes every mask in
                // executeBindings; it also replaces the -1 start value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one set by onFieldChange and not yet consumed by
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
        // Only BR.item belongs to this layout; any other id returns false and leaves the binding
        // untouched.
        if (BR.item == variableId) {
            setItem((de.cyvevia.framework.presenter.models.OnDemandInfoItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.cyvevia.framework.presenter.models.OnDemandInfoItemPresenter Item) {
        // Registering at local id 0 before storing lets a change event raised by the item itself
        // reach onFieldChange as bit 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The rebind is only scheduled, so the redraw happens later in executeBindings rather than
        // inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object events (BR._all) on ids 0 to 6 count. For example, an event at id 5
        // sets 1 << 5 = 0x20, which only the 0xf1 block reads.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 6) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and zeroed under the lock, so a change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyvevia.framework.presenter.models.OnDemandInfoItemPresenter item = mItem;
        androidx.databinding.ObservableField<String> topLine = null;
        androidx.databinding.ObservableField<String> audioTitle = null;
        androidx.databinding.ObservableField<String> detailText = null;
        androidx.databinding.ObservableField<String> broadcastChannel = null;
        androidx.databinding.ObservableField<String> broadcastDateField = null;
        androidx.databinding.ObservableField<String> broadcastDuration = null;
        int variant = 0;

        // Any pending bit rereads all six fields and re-registers ids 1 to 6 on them, so a field
        // object replaced inside the item is observed from now on. With no item, all six are
        // registered as null and the variant stays 0.
        if ((dirtyFlags & 0xffL) != 0) {
            if (item != null) {
                // item.topLine ... item.broadcastDuration
                topLine = item.getTopLine();
                audioTitle = item.getAudioTitle();
                detailText = item.getDetailText();
                broadcastChannel = item.getBroadcastChannel();
                broadcastDateField = item.getBroadcastDate();
                broadcastDuration = item.getBroadcastDuration();
                variant = item.getVariant();
            }
            updateRegistration(1, topLine);
            updateRegistration(2, audioTitle);
            updateRegistration(3, detailText);
            updateRegistration(4, broadcastChannel);
            updateRegistration(5, broadcastDateField);
            updateRegistration(6, broadcastDuration);
        }
        // The strings are read even when no block below runs; a null field yields null text, which
        // clears its view.
        String topLineGet = topLine != null ? topLine.get() : null;
        String audioTitleGet = audioTitle != null ? audioTitle.get() : null;
        String detailTextGet = detailText != null ? detailText.get() : null;
        String broadcastChannelGet = broadcastChannel != null ? broadcastChannel.get() : null;
        String broadcastDateGet = broadcastDateField != null ? broadcastDateField.get() : null;
        String broadcastDurationGet = broadcastDuration != null ? broadcastDuration.get() : null;
        // variant == 0
        boolean isVariant0 = variant == 0;

        // 0x83 is the item, the top line and the full refresh. The top line is hidden when its
        // text is null or empty.
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, topLineGet);
            this.mboundView1.setVisibility(android.text.TextUtils.isEmpty(topLineGet) ? View.GONE : View.VISIBLE);
        }
        // The title has no visibility rule, so an empty title still leaves its view visible.
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, audioTitleGet);
        }
        // The detail text follows the same hide-when-empty rule as the top line.
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailTextGet);
            this.mboundView3.setVisibility(android.text.TextUtils.isEmpty(detailTextGet) ? View.GONE : View.VISIBLE);
        }
        // A change in channel, date or duration, a new item or a full refresh redraws both rows,
        // even though the variant-0 row does not use the channel.
        if ((dirtyFlags & 0xf1L) != 0) {
            this.mboundView4.setVisibility(isVariant0 ? View.VISIBLE : View.GONE);
            this.mboundView7.setVisibility(isVariant0 ? View.GONE : View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcastDate, broadcastDateGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcastTime, broadcastDurationGet);
            // Channel empty gives the date alone, and date empty gives the channel alone.
            // Otherwise both are joined: channel "X" and date "Y" give "X, Y".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcastDate1,
                    android.text.TextUtils.isEmpty(broadcastChannelGet) ? broadcastDateGet
                            : (android.text.TextUtils.isEmpty(broadcastDateGet) ? broadcastChannelGet : broadcastChannelGet + ", " + broadcastDateGet));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcastTime1, broadcastDurationGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.topLine
        flag 2 (0x4L): item.audioTitle
        flag 3 (0x8L): item.detailText
        flag 4 (0x10L): item.broadcastChannel
        flag 5 (0x20L): item.broadcastDate
        flag 6 (0x40L): item.broadcastDuration
        flag 7 (0x80L): null
    flag mapping end*/
}
