/*
 * Events a settings item fires through its event emitter when the user changes a value: a tracking
 * event, a change of push registration, or a change of the tracking opt-out.
 */
package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.presenter.model.BreakingPushEnabledItemPresenter;
import de.cyvevia.framework.presenter.model.TrackingSettingsItemPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;

/**
 * Sent by the settings items when the user changes a value.
 */
public interface ISettingsValueChangedEvent extends MVPEvents {

    /**
     * trackingInfo may be null; ATrackedBooleanSettingsItemPresenter always passes null.
     */
    void trackOnSettingsValueChanged(TrackingInfo trackingInfo, TrackingEventType trackingEventType);

    void onPushRegistrationChanged(BreakingPushEnabledItemPresenter item, boolean register);

    void onTrackingOptOutChanged(TrackingSettingsItemPresenter presenter, boolean enabled);
}
