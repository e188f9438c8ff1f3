/*
 * Binds one stored boolean to the Wi-Fi video quality row and its tracking events.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * High (true) or low video quality on Wi-Fi.
 */
public class VideoWifiQualitySettingsItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    /**
     * High fills the base's on-event slot and low its off-event slot, the order the auto play
     * presenter's constructor names.
     */
    public VideoWifiQualitySettingsItemPresenter(ASettingsObject<Boolean> settingsObject) {
        super(settingsObject, R.layout.item_settings_wifi_quality_video, TrackingEventType.SETTINGS_VIDEO_STREAM_QUALITY_WIFI_HIGH, TrackingEventType.SETTINGS_VIDEO_STREAM_QUALITY_WIFI_LOW);
    }
}
