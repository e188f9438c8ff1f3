package de.cyvevia.framework.logic;

import de.cyvevia.framework.models.IConfig;

/**
 * Loads the app configuration.
 */
public interface IConfigLogic {

    /**
     * @param forceUpdate true to load the configuration from the backend, false to use the stored one
     * @return the configuration (the stored one or the raw resource fallback if loading failed)
     */
    IConfig getConfig(boolean forceUpdate);
}
