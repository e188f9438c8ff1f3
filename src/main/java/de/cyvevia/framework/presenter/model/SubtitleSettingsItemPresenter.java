/*
 * Binds the subtitle switch layout to one stored boolean.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Shows video subtitles.
 */
public class SubtitleSettingsItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    /**
     * Both tracking event types are null, so this row hands the base no on or off event.
     */
    public SubtitleSettingsItemPresenter(ASettingsObject<Boolean> settingsObject) {
        super(settingsObject, R.layout.item_settings_video_subtitle, null, null);
    }
}
