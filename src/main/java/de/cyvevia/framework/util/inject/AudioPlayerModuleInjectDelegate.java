/*
 * Fills an IAudioPlayerModule field by running the MVP injector on this object, then exposes the
 * result through a getter. A RuntimeException during injection is logged and leaves the module
 * null. inject must run before getAudioPlayerModule can return a module.
 */
package de.cyvevia.framework.util.inject;

import android.content.Context;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.modules.IAudioPlayerModule;

public class AudioPlayerModuleInjectDelegate {

    private static final String TAG = AudioPlayerModuleInjectDelegate.class.getSimpleName();

    @MVPInject
    private IAudioPlayerModule mAudioPlayerModule;

    public void inject(final Context context) {
        try {
            MVPInjector.inject(context, this);
        } catch (RuntimeException e) {
            //In case no audio player module is injected
            Log.e(TAG, "error injecting audio player module", e);
            // Injection may have failed partway, so the field is reset so that callers of the
            // getter see null and must handle that case.
            mAudioPlayerModule = null;
        }
    }

    public IAudioPlayerModule getAudioPlayerModule() {
        return mAudioPlayerModule;
    }

}
