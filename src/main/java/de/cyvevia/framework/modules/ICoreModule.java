package de.cyvevia.framework.modules;

import android.content.Context;

/**
 * Creates the modules of the app (implemented by the application).
 */
public interface ICoreModule {

    ASettingsModule createSettingsModule(Context context);

    ANavigationModule createNavigationModule();

    ADataModule createDataModule();

    ATrackingModule createTrackingModule();
}
