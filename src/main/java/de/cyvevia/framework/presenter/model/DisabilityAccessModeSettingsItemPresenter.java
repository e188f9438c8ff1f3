/*
 * Binds the simplified controls switch layout to one stored boolean and its tracking events.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Simplified player controls.
 */
public class DisabilityAccessModeSettingsItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    /**
     * The accessibility on event fills the base's on-event slot and the off event fills its
     * off-event slot.
     */
    public DisabilityAccessModeSettingsItemPresenter(ASettingsObject<Boolean> settingsObject) {
        super(settingsObject, R.layout.item_settings_disability_access_mode, TrackingEventType.SETTINGS_ACCESSIBILITY_MODE_ON, TrackingEventType.SETTINGS_ACCESSIBILITY_MODE_OFF);
    }
}
