package de.cyvevia.framework.presenter.model;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Sends the API and config requests to the mock endpoint.
 */
public class MockEndpointSettingItemPresenter extends ATrackedBooleanSettingsItemPresenter {

    public MockEndpointSettingItemPresenter(ASettingsObject<Boolean> settingsObject) {
        super(settingsObject, R.layout.item_settings_mock_endpoint, null, null);
    }
}
