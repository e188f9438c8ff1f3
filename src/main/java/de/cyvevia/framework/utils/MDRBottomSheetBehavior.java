/*
 * Bottom sheet behavior whose restore step keeps the sheet's current state instead of the saved
 * one. Only the saved super state from the parent is passed on.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * BottomSheetBehavior that keeps the current state instead of the saved one when restoring.
 */
public class MDRBottomSheetBehavior<T extends View>  extends BottomSheetBehavior<T> {
    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor when the behavior is
     * declared in a layout.
     */
    public MDRBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, T child, Parcelable state) {
        BottomSheetBehavior.SavedState savedState = (BottomSheetBehavior.SavedState) state;
        // The cast expects a state written by BottomSheetBehavior's own save. Pairing its super
        // state with getState() makes the base restore apply the live state.
        super.onRestoreInstanceState(parent, child, new BottomSheetBehavior.SavedState(savedState.getSuperState(), getState()));
    }
}
