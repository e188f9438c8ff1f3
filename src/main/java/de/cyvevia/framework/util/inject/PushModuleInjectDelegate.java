/*
 * Fills an IPushModule field by running the MVP injector on this object and exposes it through
 * getPushModule. If injection throws a RuntimeException, the error is logged and the module stays
 * null, so the getter returns null until inject succeeds.
 */
package de.cyvevia.framework.util.inject;

import android.content.Context;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.modules.IPushModule;

public class PushModuleInjectDelegate {

    private static final String TAG = PushModuleInjectDelegate.class.getSimpleName();

    @MVPInject
    private IPushModule mPushModule;

    public void inject(final Context context) {
        try {
            MVPInjector.inject(context, this);
        } catch (RuntimeException e) {
            //In case no Push Module is injected
            Log.e(TAG, "error injecting audio player module", e);
            // Resetting to null makes a failed injection look the same as no push module.
            mPushModule = null;
        }
    }

    public IPushModule getPushModule() {
        return mPushModule;
    }
}
