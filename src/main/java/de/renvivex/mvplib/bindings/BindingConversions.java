/*
 * Conversions the data binding layouts apply when a boolean is bound to android:visibility: true
 * shows the view, false removes it from the layout.
 */
package de.renvivex.mvplib.bindings;

import android.view.View;

import androidx.databinding.BindingConversion;

public class BindingConversions {

    /**
     * Converts a boolean to a view visibility.
     *
     * @param visible true to show the view
     * @return {@link View#VISIBLE} for true, {@link View#GONE} for false
     */
    @BindingConversion
    public static int convertBooleanToVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
