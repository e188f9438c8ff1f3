/*
 * Fills four observable strings with the app version, the OS release, a device label and a
 * shortened push token once the presenter is created. The settings module is injected at that
 * moment, and the push token is read only if the injection produced a module.
 */
package de.cyvevia.framework.presenter;

import android.os.Build;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.util.AppConfigHelper;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;

public class AppInfoPresenter extends BaseFragmentPresenter {
    private static final String TAG = AppInfoPresenter.class.getSimpleName();
    public final ObservableString mAppVersion = new ObservableString();
    public final ObservableString mOsVersion = new ObservableString();
    public final ObservableString mDevice = new ObservableString();
    public final ObservableString mPushId = new ObservableString();

    @MVPInject
    ISettingsModule mSettingsModule;


    public AppInfoPresenter(INavigationHandler navigationHandler) {
        super(navigationHandler);
    }

    public AppInfoPresenter(INavigationHandler navigationHandler, IFragmentNavigationHandler fragmentNavigationHandler) {
        super(navigationHandler, fragmentNavigationHandler);
    }

    /**
     * Upper-cases only the first character and keeps the rest, so "samsung" becomes "Samsung". A
     * null manufacturer becomes an empty string, and the length check stops charAt from running on
     * it.
     */
    private static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        if (manufacturer.length() > 0) {
            manufacturer = (String.valueOf(manufacturer.charAt(0))).toUpperCase() + manufacturer.substring(1);
        }
        return manufacturer;
    }

    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        // Without a context no injection happens, and the null check below then skips the push id.
        if (getContext() != null) {
            MVPInjector.inject(getContext(), this);
        }
        if (mSettingsModule != null) {
            String pushId = mSettingsModule.getPushToken();
            // Shows at most the last five characters: "abcdef123" gives "ef123", a token of one to
            // five characters is shown whole, and an empty token shows "-".
            mPushId.set(pushId.length() > 5 ? pushId.substring(pushId.length() - 5) : pushId.isEmpty() ? "-" : pushId);
        }
        mAppVersion.set(AppConfigHelper.getAppVersionName(getContext()));
        mOsVersion.set(Build.VERSION.RELEASE);
        mDevice.set(getManufacturer() + " - " + Build.MODEL);
    }
}
