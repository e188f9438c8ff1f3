/*
 * Overrides the base tracking helper's title getter so that it always returns one fixed constant.
 */
package de.cyvevia.smartphone.android.mdr.ui.utils;

import android.support.annotation.NonNull;

import de.cyvevia.framework.tracking.ATrackingHelper;

public class MDRTrackingHelper extends ATrackingHelper {

    private static final String MDR_TRACKING_NAME = "mdr";

    @NonNull
    @Override
    public String getAppTrackingTitle() {
        // The same constant on every call, never null.
        return MDR_TRACKING_NAME;
    }
}
