/*
 * Binds the dev config switch layout to one stored boolean.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Loads the development config.
 */
public class DevConfigEnableSettingItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    /**
     * Both tracking event types are null, so this row hands the base no on or off event.
     */
    public DevConfigEnableSettingItemPresenter(ASettingsObject<Boolean> settingsObject) {
        super(settingsObject, R.layout.item_settings_dev_config_enabled, null, null);
    }
}
