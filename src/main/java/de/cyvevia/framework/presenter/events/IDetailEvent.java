/*
 * Event for a click on an item's detail, carrying its type, title, pid and boxed coordinates.
 */
package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;

public interface IDetailEvent extends MVPEvents {

    void onItemDetailClickSet(String type, String title, String pid, Double latitude, Double longitude);

}
