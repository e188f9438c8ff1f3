/*
 * Creates the two auto play switches, one for Wi-Fi and one for mobile data. Both share one
 * layout, but each carries its own title and its own pair of tracking events.
 */
package de.cyvevia.framework.presenter.model;

import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Auto play of videos, on Wi-Fi or on mobile data.
 */
public class VideoAutoPlaySettingsItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    public final ObservableString mTitle;

    /**
     * Private, so instances come only from the two factories below, which keep each title paired
     * with its matching on and off events.
     */
    private VideoAutoPlaySettingsItemPresenter(ASettingsObject<Boolean> settingsObject, String title,
                                               TrackingEventType onEvent, TrackingEventType offEvent) {
        super(settingsObject, R.layout.item_settings_video_auto_play, onEvent, offEvent);
        mTitle = new ObservableString(title);
    }

    public static VideoAutoPlaySettingsItemPresenter createWifiItemPresenter(ASettingsObject<Boolean> settingsObject) {
        return new VideoAutoPlaySettingsItemPresenter(settingsObject, "Wi-Fi",
                TrackingEventType.SETTINGS_VIDEO_AUTO_START_WIFI_ON, TrackingEventType.SETTINGS_VIDEO_AUTO_START_WIFI_OFF);
    }

    /**
     * Pass the mobile data setting here, because the factory accepts any boolean setting without
     * checking which one it gets.
     */
    public static VideoAutoPlaySettingsItemPresenter createMobileItemPresenter(ASettingsObject<Boolean> settingsObject) {
        return new VideoAutoPlaySettingsItemPresenter(settingsObject, "Mobile",
                TrackingEventType.SETTINGS_VIDEO_AUTO_START_MOBILE_ON, TrackingEventType.SETTINGS_VIDEO_AUTO_START_MOBILE_OFF);
    }
}
