/*
 * Binds a ChartItemPresenter to one chart row: the rank, interpreter and title texts, a trend
 * arrow image, highlight text colors, and whether the text block or a fallback icon is shown.
 * setItemPresenter and each observable field's change callback set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Each nested observable is re-registered on every pass, so
 * replacing the presenter moves the listeners to the new presenter's fields. The local field ids
 * 0–5 in onFieldChange must match the ids passed to updateRegistration.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.presenter.models.ChartItemPresenter;

public class ItemChartBindingImpl extends ItemChartBinding  {

    /**
     * Both stay null, so mapBindings receives no included layouts and no id-only views and maps
     * the seven views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public ItemChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of bound views; it sizes the bindings array that fills mboundView0 to
        // mboundView6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding listens to, matching local ids 0–5
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag has served its purpose once the view is mapped, so it is cleared here and on
        // every other bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.flexbox.FlexboxLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules a full first binding, so the row shows presenter data without waiting for a
        // change event.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and every view mask in executeBindings (0x45, 0x46, 0x4c, 0x54,
                // 0x56, 0x64) contains it, so a full invalidate refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the derived bits that exist only inside executeBindings,
            // means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.itemPresenter is accepted; any other id returns false so the caller knows the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.itemPresenter == variableId) {
            setItemPresenter((de.cyvevia.framework.presenter.models.ChartItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPresenter(@Nullable de.cyvevia.framework.presenter.models.ChartItemPresenter ItemPresenter) {
        // Moves the presenter listener (local id 2) off the previous presenter and onto this one
        // before the field is stored.
        updateRegistration(2, ItemPresenter);
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // Flag 0x4 is in every view mask, so a new presenter causes all its fields to be
            // re-read and re-registered on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change event by the local id it was registered under; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPresenterMIndex((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangeItemPresenterMTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeItemPresenter((de.cyvevia.framework.presenter.models.ChartItemPresenter) object, fieldId);
            case 3 :
                return onChangeItemPresenterMTrend((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemPresenterMInterpreter((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 5 :
                return onChangeItemPresenterMHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPresenterMIndex(de.renvivex.mvplib.util.ObservableString ItemPresenterMIndex, int fieldId) {
        // Only BR._all is handled, so property-specific change ids are ignored and return false
        // without marking anything dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMTitle(de.renvivex.mvplib.util.ObservableString ItemPresenterMTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenter(de.cyvevia.framework.presenter.models.ChartItemPresenter ItemPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMTrend(androidx.databinding.ObservableInt ItemPresenterMTrend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMInterpreter(de.renvivex.mvplib.util.ObservableString ItemPresenterMInterpreter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPresenterMHighlight(androidx.databinding.ObservableBoolean ItemPresenterMHighlight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChartItemPresenter itemPresenter = mItemPresenter;
        String itemPresenterMIndexGet;
        ObservableString itemPresenterMTitle;
        String itemPresenterMTitleGet;
        int itemPresenterMTrendGet;
        boolean itemPresenterMTrendIsUp;
        String itemPresenterMInterpreterGet;
        boolean interpreterEmpty;
        boolean interpreterNotEmpty;
        int mboundView3TextColor;
        int mboundView4TextColor;
        int mboundView5TextColor;

        // 0x7f covers flags 0–6; if none is set, the derived bits are never raised either, so no
        // view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x45 is index (0x1), presenter (0x4) and full invalidate (0x40); a null presenter or
            // null field leaves the rank text null.
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableString itemPresenterMIndex = itemPresenter != null ? itemPresenter.mIndex : null;
                // Re-registering on each pass keeps the listener on whichever mIndex instance the
                // current presenter holds.
                updateRegistration(0, itemPresenterMIndex);
                itemPresenterMIndexGet = itemPresenterMIndex != null ? itemPresenterMIndex.get() : null;
            } else {
                itemPresenterMIndexGet = null;
            }
            if ((dirtyFlags & 0x46L) != 0) {
                itemPresenterMTitle = itemPresenter != null ? itemPresenter.mTitle : null;
                updateRegistration(1, itemPresenterMTitle);
                itemPresenterMTitleGet = itemPresenterMTitle != null ? itemPresenterMTitle.get() : null;
            } else {
                itemPresenterMTitle = null;
                itemPresenterMTitleGet = null;
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableInt itemPresenterMTrend = itemPresenter != null ? itemPresenter.mTrend : null;
                updateRegistration(3, itemPresenterMTrend);
                // A missing trend reads as 0, which counts as neither up nor down.
                itemPresenterMTrendGet = itemPresenterMTrend != null ? itemPresenterMTrend.get() : 0;
                // Only 1 counts as up; any other value raises 0x20000, which makes the
                // down-or-equal drawable be chosen further on.
                itemPresenterMTrendIsUp = itemPresenterMTrendGet == 1;
                if (itemPresenterMTrendIsUp) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            } else {
                itemPresenterMTrendIsUp = false;
                itemPresenterMTrendGet = 0;
            }
            if ((dirtyFlags & 0x56L) != 0) {
                ObservableString itemPresenterMInterpreter = itemPresenter != null ? itemPresenter.mInterpreter : null;
                updateRegistration(4, itemPresenterMInterpreter);
                itemPresenterMInterpreterGet = itemPresenterMInterpreter != null ? itemPresenterMInterpreter.get() : null;
                interpreterEmpty = TextUtils.isEmpty(itemPresenterMInterpreterGet);
                // An empty or null interpreter raises 0x100000 and 0x8000, and either bit makes
                // the title be read below so visibility can fall back on it.
                dirtyFlags |= interpreterEmpty ? 0x100000L : 0x80000L;
                interpreterNotEmpty = !interpreterEmpty;
                if (interpreterNotEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            } else {
                itemPresenterMInterpreterGet = null;
                interpreterEmpty = false;
                interpreterNotEmpty = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean itemPresenterMHighlight = itemPresenter != null ? itemPresenter.mHighlight : null;
                updateRegistration(5, itemPresenterMHighlight);
                boolean highlighted = itemPresenterMHighlight != null ? itemPresenterMHighlight.get() : false;
                if (highlighted) {
                    dirtyFlags |= 0x100L | 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x80L | 0x800L | 0x2000L;
                }
                // When highlighted, all three texts use player_main_color; otherwise they use
                // text_color_dark.
                mboundView3TextColor = getColorFromResource(mboundView3, highlighted ? R.color.player_main_color : R.color.text_color_dark);
                mboundView4TextColor = getColorFromResource(mboundView4, highlighted ? R.color.player_main_color : R.color.text_color_dark);
                mboundView5TextColor = getColorFromResource(mboundView5, highlighted ? R.color.player_main_color : R.color.text_color_dark);
            } else {
                mboundView3TextColor = 0;
                mboundView4TextColor = 0;
                mboundView5TextColor = 0;
            }
        } else {
            itemPresenterMIndexGet = null;
            itemPresenterMTitle = null;
            itemPresenterMTitleGet = null;
            itemPresenterMTrendGet = 0;
            itemPresenterMTrendIsUp = false;
            itemPresenterMInterpreterGet = null;
            interpreterEmpty = false;
            interpreterNotEmpty = false;
            mboundView3TextColor = 0;
            mboundView4TextColor = 0;
            mboundView5TextColor = 0;
        }

        // trend is not "up": down (-1) or equal
        Drawable trendDownOrEqualDrawable = null;
        // Example: trend -1 resolves to ic_stats_down, while trend 0 (or a missing trend) resolves
        // to ic_stats_equal.
        if ((dirtyFlags & 0x20000L) != 0) {
            boolean itemPresenterMTrendIsDown = itemPresenterMTrendGet == -1;
            dirtyFlags |= itemPresenterMTrendIsDown ? 0x400L : 0x200L;
            trendDownOrEqualDrawable = getDrawableFromResource(mboundView2,
                    itemPresenterMTrendIsDown ? R.drawable.ic_stats_down : R.drawable.ic_stats_equal);
        }

        boolean titleEmpty = false;
        boolean titleNotEmpty = false;
        // The title is consulted here only when the interpreter was found empty; it may not have
        // been read above if only the interpreter changed, so it is fetched again from the
        // presenter.
        if ((dirtyFlags & 0x108000L) != 0) {
            if (itemPresenter != null) {
                itemPresenterMTitle = itemPresenter.mTitle;
            }
            // Registering the title here means later title changes still trigger a rebind when
            // visibility depends on it.
            updateRegistration(1, itemPresenterMTitle);
            if (itemPresenterMTitle != null) {
                itemPresenterMTitleGet = itemPresenterMTitle.get();
            }
            titleEmpty = TextUtils.isEmpty(itemPresenterMTitleGet);
            if ((dirtyFlags & 0x8000L) != 0) {
                titleNotEmpty = !titleEmpty;
            }
        }

        // text block is shown if interpreter or title is set, the icon only if both are empty
        boolean textVisible;
        boolean iconVisible;
        // Example: interpreter empty and title "X" shows the text block and hides the icon; both
        // empty hides the text block and shows the icon; a non-empty interpreter always shows text
        // and hides the icon.
        if ((dirtyFlags & 0x56L) != 0) {
            textVisible = interpreterNotEmpty ? true : titleNotEmpty;
            iconVisible = interpreterEmpty ? titleEmpty : false;
        } else {
            textVisible = false;
            iconVisible = false;
        }

        // Up uses ic_stats_up; every other trend takes the drawable chosen in the down-or-equal
        // step above.
        Drawable trendDrawable = (dirtyFlags & 0x4cL) != 0
                ? itemPresenterMTrendIsUp ? getDrawableFromResource(mboundView2, R.drawable.ic_stats_up) : trendDownOrEqualDrawable
                : null;

        // The 0x56 mask includes the title flag because visibility depends on the title as well as
        // the interpreter.
        if ((dirtyFlags & 0x56L) != 0) {
            this.mboundView1.setVisibility(BindingConversions.convertBooleanToVisibility(textVisible));
            this.mboundView6.setVisibility(BindingConversions.convertBooleanToVisibility(iconVisible));
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, trendDrawable);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, itemPresenterMIndexGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.mboundView4.setTextColor(mboundView4TextColor);
            this.mboundView5.setTextColor(mboundView5TextColor);
        }
        // 0x54 leaves out the title bit, so a title change alone does not reset the interpreter
        // text.
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemPresenterMInterpreterGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, itemPresenterMTitleGet);
        }
    }
    /**
     * Bits 0–6 follow the mapping below and are set from outside executeBindings; higher bits only
     * ever appear in the local copy there. The initial -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): itemPresenter.mIndex
        flag 1 (0x2L): itemPresenter.mTitle
        flag 2 (0x4L): itemPresenter
        flag 3 (0x8L): itemPresenter.mTrend
        flag 4 (0x10L): itemPresenter.mInterpreter
        flag 5 (0x20L): itemPresenter.mHighlight
        flag 6 (0x40L): null
    flag mapping end*/
}
