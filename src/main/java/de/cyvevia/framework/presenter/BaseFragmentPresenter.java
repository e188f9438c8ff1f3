/*
 * Base presenter keeping an optional navigation handler and an optional fragment navigation
 * handler, which subclasses reach through the protected getters. navigateTo and navigateBack
 * forward to the navigation handler and do nothing when it is missing.
 */
package de.cyvevia.framework.presenter;

import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;

/**
 * Presenter of a fragment that may open low level fragments or navigate back.
 */
public abstract class BaseFragmentPresenter extends MVPPresenter {

    private final INavigationHandler mNavigationHandler;
    private final IFragmentNavigationHandler mFragmentNavigationHandler;

    public BaseFragmentPresenter(INavigationHandler navigationHandler) {
        // Leaves the fragment navigation handler null, so getFragmentNavigationHandler can return
        // null.
        this(navigationHandler, null);
    }

    public BaseFragmentPresenter(INavigationHandler navigationHandler, IFragmentNavigationHandler fragmentNavigationHandler) {
        mNavigationHandler = navigationHandler;
        mFragmentNavigationHandler = fragmentNavigationHandler;
    }

    public void navigateTo(ALowLevelFragment fragment) {
        // A null fragment or a missing handler makes this a no-op.
        if (mNavigationHandler != null && fragment != null) {
            mNavigationHandler.navigateTo(fragment);
        }
    }

    public boolean navigateBack() {
        // False without a handler, so the caller can fall back to its own back handling.
        return mNavigationHandler != null && mNavigationHandler.navigateBack();
    }

    protected INavigationHandler getNavigationHandler() {
        return mNavigationHandler;
    }

    protected IFragmentNavigationHandler getFragmentNavigationHandler() {
        return mFragmentNavigationHandler;
    }
}
