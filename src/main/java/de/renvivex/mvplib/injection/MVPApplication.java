/*
 * Application base class that acts as a small registry: subclasses register creators in
 * registerInjections, and getSingleton builds each instance lazily on first request, once per
 * registered class.
 */
package de.renvivex.mvplib.injection;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public abstract class MVPApplication extends Application implements MVPRepositoryApp {

    private Map<String, RepositoryHolder<?>> mRepositoryMap;

    public MVPApplication() {
        mRepositoryMap = new HashMap<>();
    }

    @Override
    public void onCreate() {
        // Registration runs before the framework's onCreate, so the registry is filled before
        // anything that runs later in startup.
        registerInjections();
        super.onCreate();
    }

    protected abstract void registerInjections();

    public <D> void addSingleton(Class<D> pClass, MVPInstanceCreator<? extends D> pCreator) {
        // Keyed by canonical name; registering the same class again replaces the earlier holder
        // and any instance it already made.
        mRepositoryMap.put(pClass.getCanonicalName(), new RepositoryHolder<>(pCreator));
    }

    @SuppressWarnings("unchecked")
    public <D> D getSingleton(Class<D> pClass) {
        RepositoryHolder<D> holder = (RepositoryHolder<D>) mRepositoryMap.get(pClass.getCanonicalName());
        if(holder == null) {
            throw new RuntimeException("The type \"" + pClass.getCanonicalName() + "\" was never registered");
        }
        return holder.getOrCreateRepository(this);
    }

}
