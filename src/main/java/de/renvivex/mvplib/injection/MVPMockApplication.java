/*
 * MockContext-based registry with the same addSingleton and getSingleton behavior as
 * MVPApplication, for use in tests without a running app.
 */
package de.renvivex.mvplib.injection;

import android.content.Context;
import android.test.mock.MockContext;

import java.util.HashMap;
import java.util.Map;

public abstract class MVPMockApplication extends MockContext implements MVPRepositoryApp {

    private Map<String, RepositoryHolder<?>> mRepositoryMap;

    public MVPMockApplication() {
        mRepositoryMap = new HashMap<>();
        // Registration runs in the constructor because this class gets no onCreate; subclass field
        // initializers have not run yet when registerInjections is called.
        registerInjections();
    }

    protected abstract void registerInjections();

    public <D> void addSingleton(Class<D> pClass, MVPInstanceCreator<? extends D> pCreator) {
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

    @Override
    public Context getApplicationContext() {
        // Returning itself lets MVPInjector find this registry through getApplicationContext,
        // including for instances created by getSingleton.
        return this;
    }

}
