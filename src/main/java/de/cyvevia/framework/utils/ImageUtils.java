package de.cyvevia.framework.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Image related utils
 */
public class ImageUtils {
    private ImageUtils() {
    }

    /**
     * Calculates the maximum height for a view in respect to its width and a given {@code ratio}.
     *
     * @param context the {@link Context}.
     * @param ratio   ratio of e.g. height - which will be calculated - per 1 width.
     * @return max height for view according to the given {@code ratio}.
     */
    public static int calculateMaxImageHeight(final Context context, final float ratio) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        return Math.round((float) metrics.widthPixels * ratio);
    }
}
