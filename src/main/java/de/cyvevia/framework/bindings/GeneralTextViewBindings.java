/*
 * Binding adapters for TextView: selected sets the view's selected state, and textColorString
 * parses a color string into the text color.
 */
package de.cyvevia.framework.bindings;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class GeneralTextViewBindings {

    @BindingAdapter(value = {"selected"})
    public static void setSelected(TextView view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter(value = {"textColorString"})
    public static void setTextColorString(TextView view, String colorString) {
        // A null or empty string leaves the current text color unchanged.
        if (!TextUtils.isEmpty(colorString)) {
            view.setTextColor(Color.parseColor(colorString));
        }
    }
}
