package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.presenter.events.ISettingsValueChangedEvent;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Tracking opt-out: switching it off stops the trackers.
 */
public class TrackingSettingsItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    public TrackingSettingsItemPresenter(ASettingsObject<Boolean> settingsObject) {
        super(settingsObject, R.layout.item_settings_tracking, TrackingEventType.SETTINGS_TRACKING_ON,
                TrackingEventType.SETTINGS_TRACKING_OFF);
    }

    @Override
    protected void onValueChanged(Boolean value) {
        ISettingsValueChangedEvent events = mEventEmitter.getEvents();
        if (Boolean.TRUE.equals(value)) {
            // the trackers run again, so the opt-in can be tracked
            if (events != null) {
                events.onTrackingOptOutChanged(this, true);
            }
            trackValue(true);
        } else {
            // the opt-out is the last hit before the trackers stop
            trackValue(false);
            if (events != null) {
                events.onTrackingOptOutChanged(this, false);
            }
        }
    }
}
