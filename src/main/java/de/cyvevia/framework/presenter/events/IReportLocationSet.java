/*
 * Event carrying a report location's title with primitive, so always present, latitude and
 * longitude.
 */
package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;

public interface IReportLocationSet extends MVPEvents {

    void onReportLocationSet(String title, double latitude, double longitude);

}
