/*
 * Binds one stored boolean to the mobile video quality row and its tracking events.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * High (true) or low video quality on mobile data.
 */
public class VideoMobileQualitySettingsItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    /**
     * High goes into the base's on-event slot and low into its off-event slot, the order the auto
     * play presenter's constructor names.
     */
    public VideoMobileQualitySettingsItemPresenter(ASettingsObject<Boolean> settingsObject) {
        super(settingsObject, R.layout.item_settings_mobile_quality_video, TrackingEventType.SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_HIGH, TrackingEventType.SETTINGS_VIDEO_STREAM_QUALITY_MOBILE_LOW);
    }
}
