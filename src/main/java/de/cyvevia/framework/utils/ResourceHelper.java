package de.cyvevia.framework.utils;

import android.content.Context;

/**
 * Resource values the layouts need.
 */
public class ResourceHelper {

    private ResourceHelper() {
    }

    /**
     * @return the height of the status bar in pixels, 0 if the system names none
     */
    public static float getStatusBarHeight(Context context) {
        return ExtensionsKt.getStatusBarHeight(context.getResources());
    }
}
