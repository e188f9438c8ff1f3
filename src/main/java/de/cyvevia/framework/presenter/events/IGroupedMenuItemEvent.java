/*
 * Emitted through the MVP events when a menu group item is expanded or collapsed; each call gets
 * that group item.
 */
package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.model.GroupedMenuItem;

/**
 * Expanding and collapsing of menu groups.
 */
public interface IGroupedMenuItemEvent extends MVPEvents {

    void onExpand(GroupedMenuItem element);

    void onCollapse(GroupedMenuItem element);
}
