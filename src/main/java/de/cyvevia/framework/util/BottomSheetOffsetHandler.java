package de.cyvevia.framework.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the content container above the player's bottom sheet.
 */
public class BottomSheetOffsetHandler {

    private BottomSheetOffsetHandler() {
        // prevent instantiation
    }

    /**
     * @param contentContainer       the container of the screen content
     * @param slideOffset            offset of the bottom sheet (0 collapsed, 1 expanded, below 0 hidden)
     * @param slideTranslationOffset visible height of the collapsed bottom sheet
     */
    public static void setBottomMarginToContentContainer(final View contentContainer, final float slideOffset,
                                                         final float slideTranslationOffset) {
        if (contentContainer == null || !(contentContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        final float visibleFactor = Math.max(0f, Math.min(1f, 1f + Math.min(0f, slideOffset)));
        final int bottomMargin = Math.round(slideTranslationOffset * visibleFactor);
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
        if (params.bottomMargin != bottomMargin) {
            params.bottomMargin = bottomMargin;
            contentContainer.setLayoutParams(params);
        }
    }
}
