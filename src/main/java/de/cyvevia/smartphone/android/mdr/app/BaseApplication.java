/*
 * Sets up the application. It installs MultiDex once the base context is attached and registers
 * interface-to-implementation singletons for the player, web view, push and sharing modules. It
 * also supplies this package's settings, navigation, data and tracking modules through overridden
 * factory methods.
 */
package de.cyvevia.smartphone.android.mdr.app;

import android.content.Context;

import androidx.multidex.MultiDex;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.app.ACoreModuleApplication;
import de.cyvevia.framework.module.VideoPlayerModule;
import de.cyvevia.framework.modules.ADataModule;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.modules.ATrackingModule;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.ISharingModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.modules.IPushModule;
import de.cyvevia.framework.modules.IWebViewModule;
import de.cyvevia.framework.modules.PushModule;
import de.cyvevia.framework.modules.WebViewModule;
import de.cyvevia.framework.utils.AudioModuleInjectHelper;
import de.cyvevia.smartphone.android.mdr.modules.DataModule;
import de.cyvevia.smartphone.android.mdr.modules.NavigationModule;
import de.cyvevia.smartphone.android.mdr.modules.SettingsModule;
import de.cyvevia.smartphone.android.mdr.modules.SharingModule;
import de.cyvevia.smartphone.android.mdr.modules.TrackingModule;

public class BaseApplication extends ACoreModuleApplication {

    @MVPInject
    private IAudioPlayerModule mAudioPlayerModule;

    @Override
    protected void attachBaseContext(Context base) {
        // Super must run first because MultiDex.install reads the application's info through the
        // base context, which exists only after attachment.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    protected void registerInjections() {
        // The base registrations run first. Each interface is then mapped to a factory. The first
        // three lambdas ignore the factory argument, while PushModule::new and SharingModule::new
        // take it as their constructor input.
        super.registerInjections();
        addSingleton(IVideoPlayerModule.class, (c) -> new VideoPlayerModule());
        addSingleton(IAudioPlayerModule.class, (c) -> new AudioPlayerModule());
        addSingleton(IWebViewModule.class, (c) -> new WebViewModule());
        addSingleton(IPushModule.class, PushModule::new);
        addSingleton(ISharingModule.class, SharingModule::new);
        // The helper adds further audio-related singletons after the audio player mapping above.
        AudioModuleInjectHelper.addSingletons(this);
    }

    @Override
    public ASettingsModule createSettingsModule(Context context) {
        return new SettingsModule(context);
    }

    @Override
    public ANavigationModule createNavigationModule() {
        return new NavigationModule();
    }

    @Override
    public ADataModule createDataModule() {
        return new DataModule();
    }

    @Override
    public ATrackingModule createTrackingModule() {
        return new TrackingModule();
    }
}
