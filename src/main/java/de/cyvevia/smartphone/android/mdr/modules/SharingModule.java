/*
 * Supplies the base address for native-sharing links and passes its Context on to the framework
 * sharing module.
 */
package de.cyvevia.smartphone.android.mdr.modules;

import android.content.Context;

import de.cyvevia.framework.modules.ASharingModule;

public class SharingModule extends ASharingModule {

    public SharingModule(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrlForNativeSharing() {
        return "https://app.broadcaster.example/app/";
    }
}
