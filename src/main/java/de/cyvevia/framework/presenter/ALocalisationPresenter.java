/*
 * Abstract fragment presenter whose subclasses must let callers switch a localisation-loading
 * state on or off.
 */
package de.cyvevia.framework.presenter;

import de.cyvevia.framework.util.INavigationHandler;

public abstract class ALocalisationPresenter extends BaseFragmentPresenter {


    protected ALocalisationPresenter(INavigationHandler navigationHandler) {
        super(navigationHandler);
    }

    public abstract void setLocalisationLoading(boolean loading);


}
