/*
 * Plugs this app's NavigationPresenter into the right-menu navigation module, building it with the
 * menu-entry click listener the base class passes in.
 */
package de.cyvevia.smartphone.android.mdr.modules;

import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.modules.impl.ARightMenuNavigationModule;
import de.cyvevia.smartphone.android.mdr.presenter.NavigationPresenter;

public class NavigationModule extends ARightMenuNavigationModule<NavigationPresenter> {

    @Override
    protected NavigationPresenter createPresenter(IOnMenuEntryClickListener listener) {
        return new NavigationPresenter(listener);
    }
}
