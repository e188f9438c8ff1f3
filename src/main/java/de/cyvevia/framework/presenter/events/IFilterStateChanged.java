/*
 * Events for adding a FilterItems value to the active filter and for removing one from it.
 */
package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.enums.FilterItems;

public interface IFilterStateChanged extends MVPEvents {

    void onFilterNewTypeSet(FilterItems filter);

    void onTypeRemoved(FilterItems filter);
}
