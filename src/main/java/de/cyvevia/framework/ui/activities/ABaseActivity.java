package de.cyvevia.framework.ui.activities;

import android.os.Bundle;

import de.renvivex.mvplib.presenter.MVPPresenter;
import de.renvivex.mvplib.view.MVPActivity;
import de.cyvevia.framework.ui.fragments.AAppBarFragment;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;

/**
 * Base of the app's activities: hosts top level fragments and their app bar fragments.
 *
 * @param <T> presenter type
 */
public abstract class ABaseActivity<T extends MVPPresenter> extends MVPActivity<T> {

    /**
     * Shows the app bar fragment of the current top level fragment.
     *
     * @param fragment the fragment for the app bar, may be null
     */
    public abstract void attachFragmentToAppBar(AAppBarFragment fragment);

    /**
     * Called by a top level fragment when it is resumed.
     */
    public void onFragmentResumed(final ATopLevelFragment fragment) {
        if (fragment != null) {
            fragment.attachFragmentToAppBar();
        }
    }

    /**
     * Called by a top level fragment when its stack of child fragments changed.
     */
    public void onChildFragmentStackChanged() {
        // no-op by default
    }

    /**
     * @return the deep link (push message, shared link) this activity was started with, to pass on to the next activity; null if none
     */
    protected Bundle getDeepLinkBundle() {
        return null;
    }
}
