/*
 * Carries two menu signals to presenters: a change of the lock state and the selected AMenuItem.
 */
package de.cyvevia.framework.events;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.model.AMenuItem;

/**
 * Events for the navigation menu.
 */
public interface IMenuEvents extends MVPEvents {

    void onMenuLockUnlock(boolean isMenuLocked);

    void onMenuItemSelected(AMenuItem menuItem);
}
