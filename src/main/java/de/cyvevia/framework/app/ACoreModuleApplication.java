/*
 * Sets up the app's dependency container. registerInjections binds factories for the four modules,
 * the logic and repository classes, the event observers and one REST client per API service.
 * onCreate then injects the application, initializes the data and tracking modules, and hooks
 * activity lifecycle tracking into the tracking module. The interface keys for the modules resolve
 * through their abstract-class keys, so both names lead to the same registered factory. The module
 * instances come from the create methods called here, and subclasses may change how long stored
 * articles are kept.
 */
package de.cyvevia.framework.app;

import androidx.appcompat.app.AppCompatDelegate;

import com.annimon.stream.Stream;

import de.renvivex.mvplib.injection.MVPApplication;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.logic.ArticleLogic;
import de.cyvevia.framework.logic.ConfigLogic;
import de.cyvevia.framework.logic.IArticleLogic;
import de.cyvevia.framework.logic.IConfigLogic;
import de.cyvevia.framework.logic.ILinkLogic;
import de.cyvevia.framework.logic.IMediaLogic;
import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.logic.ISharingLogic;
import de.cyvevia.framework.logic.IStartLogic;
import de.cyvevia.framework.logic.ITrafficLogic;
import de.cyvevia.framework.logic.IWetterLogic;
import de.cyvevia.framework.logic.LinkLogic;
import de.cyvevia.framework.logic.MediaLogic;
import de.cyvevia.framework.logic.PushLogic;
import de.cyvevia.framework.logic.SharingLogic;
import de.cyvevia.framework.logic.StartLogic;
import de.cyvevia.framework.logic.TrafficLogic;
import de.cyvevia.framework.logic.WeatherLogic;
import de.cyvevia.framework.modules.ADataModule;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.modules.ATrackingModule;
import de.cyvevia.framework.modules.ICoreModule;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.INavigationModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.networking.ApiRepository;
import de.cyvevia.framework.observer.AudioEventObserver;
import de.cyvevia.framework.observer.BottomSheetCallbackHandler;
import de.cyvevia.framework.observer.VideoEventObserver;
import de.cyvevia.framework.persistence.DbArticleRepository;
import de.cyvevia.framework.persistence.DbConfigRepository;
import de.cyvevia.framework.persistence.IDbArticleRepository;
import de.cyvevia.framework.persistence.IDbConfigRepository;
import de.cyvevia.framework.util.AppLifecycleTracker;
import de.cyvevia.framework.util.AudioFocusHelper;

/**
 * Application Class, which makes some initialisation on startup.
 * This class also defines which implementations are used for Interfaces
 */
public abstract class ACoreModuleApplication extends MVPApplication implements ICoreModule {

    @Override
    public void onCreate() {
        super.onCreate();
        // Injects into this application from its own container before any module is looked up.
        MVPInjector.inject(this, this);
        // The data module is initialized before the tracking module, and both before the lifecycle
        // tracker below receives the tracking module.
        initModules();
        IDataModule dataModule = getSingleton(IDataModule.class);
        // Lets AppCompat load vector drawables from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The tracker gets the tracking module singleton and is told about every activity's
        // lifecycle.
        registerActivityLifecycleCallbacks(new AppLifecycleTracker(getSingleton(ITrackingModule.class)));
    }


    protected void registerInjections() {
        // The abstract module keys get their instances from the create methods, and the interface
        // keys below fetch them through these keys.
        addSingleton(ANavigationModule.class, context -> createNavigationModule());
        addSingleton(ADataModule.class, context -> createDataModule());
        addSingleton(ASettingsModule.class, this::createSettingsModule);
        addSingleton(ATrackingModule.class, context -> createTrackingModule());
        addSingleton(INavigationModule.class, context -> getSingleton(ANavigationModule.class));
        addSingleton(ISettingsModule.class, context -> getSingleton(ASettingsModule.class));
        addSingleton(ITrackingModule.class, context -> getSingleton(ATrackingModule.class));
        addSingleton(IDataModule.class, context -> getSingleton(ADataModule.class));
        addSingleton(IConfigLogic.class, ConfigLogic::new);
        addSingleton(IMediaLogic.class, MediaLogic::new);
        addSingleton(IArticleLogic.class, context -> new ArticleLogic());
        addSingleton(IPushLogic.class, context -> new PushLogic());
        addSingleton(ITrafficLogic.class, context -> new TrafficLogic());
        addSingleton(ILinkLogic.class, LinkLogic::new);
        addSingleton(IWetterLogic.class, context -> new WeatherLogic());
        addSingleton(ISharingLogic.class, context -> new SharingLogic());
        addSingleton(IStartLogic.class, context -> new StartLogic());

        // Stored articles use the retention from getDeleteTimeDeltaInDays, which is 14 unless
        // overridden.
        addSingleton(IDbArticleRepository.class, context -> new DbArticleRepository(context, getDeleteTimeDeltaInDays()));
        addSingleton(IDbConfigRepository.class, context -> new DbConfigRepository());

        // Looks up ADataModule while registering, so its binding above must come first; each class
        // it lists is registered through addApiService.
        Stream.of(getSingleton(ADataModule.class).getAllApiServices()).forEach(this::addApiService);
        addSingleton(BottomSheetCallbackHandler.class, context -> new BottomSheetCallbackHandler());
        addSingleton(AudioEventObserver.class, context -> new AudioEventObserver());
        addSingleton(VideoEventObserver.class, context -> new VideoEventObserver());
        addSingleton(AudioFocusHelper.class, context -> AudioFocusHelper.getInstance());
    }

    private void initModules() {
        getSingleton(ADataModule.class).initialize(getApplicationContext());
        getSingleton(ATrackingModule.class).init(getApplicationContext());
    }

    /**
     * Public and not final, so subclasses can change the 14-day retention.
     */
    public Long getDeleteTimeDeltaInDays() {
        return 14L;
    }

    private <T> void addApiService(Class<T> clazz) {
        // Each client is built for that API interface against the data module's base URL.
        addSingleton(clazz, context -> ApiRepository.createRestClient(context, clazz, getSingleton(ADataModule.class).getBaseUrl()));
    }
}
