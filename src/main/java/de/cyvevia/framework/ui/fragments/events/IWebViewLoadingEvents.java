package de.cyvevia.framework.ui.fragments.events;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Tells the web view screen when loading a page has ended
 */
public interface IWebViewLoadingEvents extends MVPEvents {

    /**
     * @param success whether the page can be shown
     */
    void onWebPageLoaded(boolean success);
}
