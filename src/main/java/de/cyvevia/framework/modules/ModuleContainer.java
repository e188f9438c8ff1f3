package de.cyvevia.framework.modules;

import android.content.Context;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.modules.impl.ARightMenuNavigationModule;

/**
 * Holds the modules the main activity works with.
 */
public class ModuleContainer {

    @SuppressWarnings("NullableProblems")
    @MVPInject
    private ANavigationModule<?> mNavigationModule;

    @SuppressWarnings("NullableProblems")
    @MVPInject
    private ASettingsModule mSettingsModule;

    public void inject(final Context context) {
        MVPInjector.inject(context, this);
    }

    /**
     * @return the navigation module of the app: the shell with the menu drawer
     */
    public ARightMenuNavigationModule<?> getNavigationModule() {
        return (ARightMenuNavigationModule<?>) mNavigationModule;
    }

    public ASettingsModule getSettingsModule() {
        return mSettingsModule;
    }
}
