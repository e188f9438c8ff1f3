/*
 * Binds the crash report switch layout to one stored boolean.
 */
package de.cyvevia.framework.presenter.model;

import android.content.Context;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Sending of crash reports.
 */
public class CrashReportSettingItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    /**
     * Both tracking event types are null, so, unlike the quality rows, this row supplies no on or
     * off event of its own.
     */
    public CrashReportSettingItemPresenter(ASettingsObject<Boolean> settingsObject, Context context) {
        super(settingsObject, R.layout.item_settings_crash_reports, null, null);
    }
}
