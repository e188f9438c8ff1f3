/*
 * Static factory for the settings screen presenter: createSettingsFragmentPresenter hands the
 * arguments to the creator set through setSettingsFragmentPresenterCreator, or builds a plain
 * SettingsFragmentPresenter when none is set. The creator takes effect only for presenters created
 * after it is set.
 */
package de.cyvevia.framework.presenter.factory;

import de.cyvevia.framework.presenter.SettingsFragmentPresenter;
import de.cyvevia.framework.util.INavigationHandler;

/**
 * Creates the presenters of the framework's screens. An app may set its own creator to supply a
 * subclass; without one the framework's presenter is built.
 */
public final class PresenterFactory {

    public interface ISettingsFragmentPresenterCreator {
        SettingsFragmentPresenter create(INavigationHandler navigationHandler,
                                         SettingsFragmentPresenter.IFragmentCallbacks fragmentCallbacks);
    }

    /**
     * Null means no override; setting null brings back the framework's presenter.
     */
    private static ISettingsFragmentPresenterCreator sSettingsFragmentPresenterCreator;

    /**
     * Only static members, so no instances.
     */
    private PresenterFactory() {
    }

    public static synchronized void setSettingsFragmentPresenterCreator(ISettingsFragmentPresenterCreator creator) {
        sSettingsFragmentPresenterCreator = creator;
    }

    public static SettingsFragmentPresenter createSettingsFragmentPresenter(INavigationHandler navigationHandler,
                                                                            SettingsFragmentPresenter.IFragmentCallbacks fragmentCallbacks) {
        if (sSettingsFragmentPresenterCreator != null) {
            // Whatever the creator returns is passed on unchanged, null included.
            return sSettingsFragmentPresenterCreator.create(navigationHandler, fragmentCallbacks);
        }
        return new SettingsFragmentPresenter(navigationHandler, fragmentCallbacks);
    }
}
