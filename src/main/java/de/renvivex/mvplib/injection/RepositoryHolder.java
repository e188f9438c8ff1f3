/*
 * Lazily creates one instance per registration and injects that instance's own MVPInject fields
 * once, right after creation.
 */
package de.renvivex.mvplib.injection;

import android.content.Context;

class RepositoryHolder <T> {
    private final MVPInstanceCreator<T> mCreator;
    private T mRepository;

    RepositoryHolder(MVPInstanceCreator<T> pCreator) {
        mCreator = pCreator;
    }


    T getOrCreateRepository(Context pContext) {
        // A creator that returns null is called again on every request.
        if(mRepository == null) {
            mRepository = mCreator.create(pContext);
            MVPInjector.inject(pContext, mRepository);
        }
        return mRepository;
    }

}
