/*
 * Binds the show-player-at-start switch layout to one stored boolean and its tracking events.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Shows the audio player when the app starts.
 */
public class ShowPlayerOnStartSettingsItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    /**
     * The show-at-start on event fills the base's on-event slot and the off event fills its
     * off-event slot.
     */
    public ShowPlayerOnStartSettingsItemPresenter(ASettingsObject<Boolean> settingsObject) {
        super(settingsObject, R.layout.item_settings_show_player_on_start, TrackingEventType.SETTINGS_AUDIO_SHOW_AT_APP_START_ON, TrackingEventType.SETTINGS_AUDIO_SHOW_AT_APP_START_OFF);
    }
}
