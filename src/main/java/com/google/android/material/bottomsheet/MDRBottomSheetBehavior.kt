/*
 * Adjusts the bottom sheet's state handling. On restore, the saved sheet state is ignored.
 * Starting a settle to the hidden state turns hiding on. Turning hiding off while the sheet is
 * hidden moves it to expanded or collapsed, chosen by a boolean resource.
 */
package com.google.android.material.bottomsheet

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import de.cyvevia.framework.audioplayer.R

class MDRBottomSheetBehavior<T : View>(val context: Context, attrs: AttributeSet) : BottomSheetBehavior<T>(context,
    attrs)
{

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: T, state: Parcelable)
    {
        // A new SavedState is built from the incoming superState plus the current getState(), so
        // the stored sheet state is dropped and the present one kept; a state of any other type
        // throws ClassCastException at the cast.
        super.onRestoreInstanceState(parent, child,
            SavedState((state as SavedState).superState,
                getState()))
    }

    override fun startSettlingAnimation(child: View?, state: Int, top: Int, settleFromViewDragHelper: Boolean)
    {
        super.startSettlingAnimation(child, state, top, settleFromViewDragHelper)

        // This runs after super has already begun the settle, so any settle toward STATE_HIDDEN
        // leaves the sheet hideable afterwards.
        if (state == STATE_HIDDEN && !isHideable)
        {
            isHideable = true
        }
    }

    override fun setHideable(hideable: Boolean)
    {
        if (this.hideable != hideable)
        {
            this.hideable = hideable
            // The field is written directly rather than through super; a sheet left hidden while
            // hiding is off is moved to a visible state instead.
            if (!hideable && state == STATE_HIDDEN)
            {
                setState(if (context.resources.getBoolean(R.bool.open_player_as_maxi_if_explicitly_started_by_user))
                    STATE_EXPANDED
                else
                    STATE_COLLAPSED)
            }
        }
    }
}
