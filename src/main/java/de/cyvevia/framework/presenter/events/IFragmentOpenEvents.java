package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Tells that a screen (fragment) was opened.
 */
public interface IFragmentOpenEvents extends MVPEvents {

    void onFragmentOpen(Class fragmentClass);
}
