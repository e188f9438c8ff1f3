/*
 * Binds a String settings object to the mock endpoint name item layout under the item binding
 * variable.
 */
package de.cyvevia.framework.presenter.model

import de.cyvevia.framework.core.BR
import de.cyvevia.framework.core.R
import de.cyvevia.framework.persistence.ASettingsObject

class MockEndpointNameSettingItemPresenter(settings: ASettingsObject<String>) : SettingsItemPresenter<String>(settings, R.layout.item_settings_mock_endpoint_name, BR.item)
