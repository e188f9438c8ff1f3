/*
 * Fills an IVideoPlayerModule field by running the MVP injector on this object and exposes it
 * through a getter. If injection throws a RuntimeException, it is logged and the field is set to
 * null, so callers must check for null after inject.
 */
package de.cyvevia.framework.util.inject;

import android.content.Context;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.modules.IVideoPlayerModule;

public class VideoPlayerModuleInjectDelegate {

    private static final String TAG = VideoPlayerModuleInjectDelegate.class.getSimpleName();

    @MVPInject
    private IVideoPlayerModule mVideoPlayerModule;

    public void inject(final Context context) {
        try {
            MVPInjector.inject(context, this);
        } catch (RuntimeException e) {
            //In case no VideoPlayerModule is injected
            Log.e(TAG, "error injecting video player module", e);
            // Injection may have failed partway, so this reset leaves the getter with a single
            // known outcome, null.
            mVideoPlayerModule = null;
        }
    }

    public IVideoPlayerModule getVideoPlayerModule() {
        return mVideoPlayerModule;
    }
}
