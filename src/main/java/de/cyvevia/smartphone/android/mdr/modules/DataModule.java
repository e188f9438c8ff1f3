/*
 * Supplies the data layer's base API address and adds no external API service classes.
 */
package de.cyvevia.smartphone.android.mdr.modules;

import de.cyvevia.framework.modules.ADataModule;

import java.util.List;

public class DataModule extends ADataModule {

    @Override
    public String getBaseUrl() {
        return "https://www.broadcaster.example/api/v1/";
    }

    @Override
    public List<Class<?>> getExternalApiServices() {
        return null;
    }
}
