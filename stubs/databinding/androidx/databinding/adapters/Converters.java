/*
 * Stand-in for the androidx data binding runtime, which no registry serves.
 * Conversions the generated bindings apply between an expression's type and a setter's.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
