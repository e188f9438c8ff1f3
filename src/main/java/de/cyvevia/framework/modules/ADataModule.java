/*
 * Base data module that exposes logic objects for config, media, articles, push, traffic, weather
 * and sharing. These objects are injected into a private InjectorDelegate when initialize is
 * called with the application context. Every getter reads the delegate's field, so all of them
 * return null until initialize has run. Subclasses supply the base URL and any extra API service
 * interfaces, and getAllApiServices appends those extras to the built-in repository list.
 */
package de.cyvevia.framework.modules;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.logic.IArticleLogic;
import de.cyvevia.framework.logic.IConfigLogic;
import de.cyvevia.framework.logic.IMediaLogic;
import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.logic.ISharingLogic;
import de.cyvevia.framework.logic.ITrafficLogic;
import de.cyvevia.framework.logic.IWetterLogic;
import de.cyvevia.framework.networking.IApiArticleRepository;
import de.cyvevia.framework.networking.IApiConfigRepository;
import de.cyvevia.framework.networking.IApiMediaRepository;
import de.cyvevia.framework.networking.IApiPushRepository;
import de.cyvevia.framework.networking.IApiSharingRepository;
import de.cyvevia.framework.networking.IApiStartRepository;
import de.cyvevia.framework.networking.IApiTrafficRepository;
import de.cyvevia.framework.networking.IApiWeatherRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ADataModule implements IDataModule {

    /**
     * Built-in repository interfaces, which getAllApiServices always lists first and in this
     * order.
     */
    private static final Class<?>[] SERVICES = {
            IApiConfigRepository.class,
            IApiMediaRepository.class,
            IApiArticleRepository.class,
            IApiPushRepository.class,
            IApiTrafficRepository.class,
            IApiWeatherRepository.class,
            IApiSharingRepository.class,
            IApiStartRepository.class
    };

    private InjectorDelegate mInjectorDelegate;

    /**
     * Only creates the empty delegate; nothing is injected until initialize runs.
     */
    public ADataModule() {

        this.mInjectorDelegate = new InjectorDelegate();
    }

    /**
     * The context is not kept here; it must be passed again to initialize.
     */
    public ADataModule(final Context pApplicationContext) {
        this();
    }

    /**
     * Returns false for a null context, a missing ConnectivityManager or no active network, and
     * true only when the active network reports it is connected.
     */
    public static boolean isOnline(final Context pApplicationContext) {

        ConnectivityManager cm = null;
        if (pApplicationContext != null) {
            cm = (ConnectivityManager) pApplicationContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        final NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;

        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void initialize(final Context pApplicationContext) {

        // Fills the delegate's injected fields; the getters return null until this call.
        this.mInjectorDelegate.inject(pApplicationContext);
    }

    public abstract String getBaseUrl();

    public List<Class<?>> getAllApiServices() {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and addAll
        // on it would throw. A null from getExternalApiServices yields just the eight built-in
        // classes.
        final List<Class<?>> serviceClasses = new ArrayList<>(Arrays.asList(SERVICES));
        final List<Class<?>> externalApiServices = this.getExternalApiServices();

        if (externalApiServices != null) {
            serviceClasses.addAll(externalApiServices);
        }

        return serviceClasses;
    }

    public abstract List<Class<?>> getExternalApiServices();

    @Override
    public IConfigLogic getConfigLogic() {

        return this.mInjectorDelegate.mConfigLogic;
    }

    @Override
    public IMediaLogic getMediaLogic() {

        return this.mInjectorDelegate.mMediaLogic;
    }

    @Override
    public IArticleLogic getArticleLogic() {

        return this.mInjectorDelegate.mArticleLogic;
    }

    @Override
    public ITrafficLogic getTrafficLogic() {

        return this.mInjectorDelegate.mTrafficLogic;
    }

    @Override
    public IWetterLogic getWetterLogic() {

        return this.mInjectorDelegate.mWetterLogic;
    }

    @Override
    public ISharingLogic getSharingLogic() {

        return this.mInjectorDelegate.mISharingLogic;
    }

    @Override
    public IPushLogic getPushLogic() {

        return this.mInjectorDelegate.mIPushLogic;
    }

    /**
     * Injection runs on this nested object, so the injected fields live here. The outer class
     * reads them directly, since an enclosing class may access a nested class's private fields.
     */
    private static class InjectorDelegate {

        @MVPInject
        private IConfigLogic mConfigLogic;
        @MVPInject
        private IMediaLogic mMediaLogic;
        @MVPInject
        private IArticleLogic mArticleLogic;
        @MVPInject
        private ITrafficLogic mTrafficLogic;
        @MVPInject
        private IWetterLogic mWetterLogic;
        @MVPInject
        private ISharingLogic mISharingLogic;
        @MVPInject
        private IPushLogic mIPushLogic;

        // ------------------------- constructor -------------------------

        private InjectorDelegate() {
            super();
        }

        // ------------------------- private -------------------------

        private void inject(final Context pApplicationContext) {

            MVPInjector.inject(pApplicationContext, this);
        }
    }
}
