/*
 * Registers the audio module's default singletons with an MVPApplication: the player module, the
 * variant helper, the player properties and the simple player helper. Each entry is a factory that
 * receives a context. The two overloads differ only in whether a title setter is passed to
 * PlayerVariantHelper.
 */
package de.cyvevia.framework.utils;

import de.renvivex.mvplib.injection.MVPApplication;
import de.cyvevia.framework.logic.interfaces.IPlayerTitleSetter;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.ISimpleAudioPlayerHelper;
import de.cyvevia.framework.modules.SimpleAudioPlayerHelper;
import de.cyvevia.framework.modules.models.IAudioPlayerProperties;

public class AudioModuleInjectHelper {
    /**
     * The constructor is private because the class has only static methods.
     */
    private AudioModuleInjectHelper() {
        // no instance of this class
    }

    /**
     * Adds the module default singletons to application.
     *
     * @param app The {@link MVPApplication} to add the singletons.
     */
    public static void addSingletons(final MVPApplication app) {
        app.addSingleton(IAudioPlayerModule.class,
                (context) -> new AudioPlayerModule(context));
        app.addSingleton(PlayerVariantHelper.class,
                (context) -> new PlayerVariantHelper(context));
        app.addSingleton(IAudioPlayerProperties.class,
                (context) -> getDefaultAudioPlayerProperties());
        app.addSingleton(ISimpleAudioPlayerHelper.class,
                (context) -> new SimpleAudioPlayerHelper(context));
    }

    /**
     * This is the same as the one-argument overload, except that titleSetter is captured and
     * passed to PlayerVariantHelper.
     */
    public static void addSingletons(final MVPApplication app, final IPlayerTitleSetter titleSetter) {
        app.addSingleton(IAudioPlayerModule.class,
                (context) -> new AudioPlayerModule(context));
        app.addSingleton(PlayerVariantHelper.class,
                (context) -> new PlayerVariantHelper(context, titleSetter));
        app.addSingleton(IAudioPlayerProperties.class,
                (context) -> getDefaultAudioPlayerProperties());
        app.addSingleton(ISimpleAudioPlayerHelper.class,
                (context) -> new SimpleAudioPlayerHelper(context));
    }

    private static IAudioPlayerProperties getDefaultAudioPlayerProperties() {
        // The lambda implies that IAudioPlayerProperties has one abstract method returning
        // boolean; this default always returns true.
        return () -> true;
    }
}
