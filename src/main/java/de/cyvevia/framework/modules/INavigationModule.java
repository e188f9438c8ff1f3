package de.cyvevia.framework.modules;

import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import de.cyvevia.framework.navigation.IScreenNavigator;

/**
 * Navigation between the screens of the app, by screen uri.
 */
public interface INavigationModule {

    enum Mode {
        /**
         * Opens the screen on top of the current one.
         */
        FORWARD,
        /**
         * Replaces the current screen.
         */
        REPLACE,
        /**
         * Clears the stack and opens the screen as the first one.
         */
        CLEAR
    }

    void navigateTo(Uri uri);

    void navigateTo(Uri uri, Mode mode);

    /**
     * @return true if one of the registered navigators navigated back
     */
    boolean back();

    void registerScreenNavigator(IScreenNavigator screenNavigator);

    /**
     * Registers the navigator while the owner's lifecycle is not destroyed.
     */
    default void registerScreenNavigator(final IScreenNavigator screenNavigator, final LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        registerScreenNavigator(screenNavigator);
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    unregisterScreenNavigator(screenNavigator);
                }
            }
        });
    }

    void unregisterScreenNavigator(IScreenNavigator screenNavigator);

    void navigateToSettings();
}
