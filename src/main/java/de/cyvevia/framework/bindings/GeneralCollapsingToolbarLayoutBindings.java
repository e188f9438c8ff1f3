/*
 * A binding adapter for the layoutScrollFlags attribute, which switches a CollapsingToolbarLayout
 * between scrolling away with collapse and staying fixed, by setting its AppBarLayout layout
 * parameters.
 */
package de.cyvevia.framework.bindings;

import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class GeneralCollapsingToolbarLayoutBindings {

    /**
     * Lets the toolbar layout scroll away and collapse with the content below it, or keeps it fixed.
     */
    @BindingAdapter(value = {"layoutScrollFlags"})
    public static void setLayoutScrollFlags(CollapsingToolbarLayout view, boolean scrollEnabled) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // If the view's parent is not an AppBarLayout, the params are of another type and nothing
        // happens; false clears all scroll flags.
        if (layoutParams instanceof AppBarLayout.LayoutParams) {
            ((AppBarLayout.LayoutParams) layoutParams).setScrollFlags(scrollEnabled
                    ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    : 0);
            // Reassigning the params makes the view apply the changed flags.
            view.setLayoutParams(layoutParams);
        }
    }
}
