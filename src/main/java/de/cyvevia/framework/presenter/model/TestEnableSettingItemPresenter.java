/*
 * Binds the test switch layout to one stored boolean.
 */
package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Test path.
 */
public class TestEnableSettingItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    /**
     * Both tracking event types are null, so this row hands the base no on or off event.
     */
    public TestEnableSettingItemPresenter(ASettingsObject<Boolean> settingsObject) {
        super(settingsObject, R.layout.item_settings_test_enable, null, null);
    }
}
