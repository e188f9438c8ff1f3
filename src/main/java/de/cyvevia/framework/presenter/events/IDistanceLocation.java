/*
 * Event reporting the user's location as boxed latitude and longitude.
 */
package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;

public interface IDistanceLocation extends MVPEvents {

    void onUserLocationSet(Double latitude, Double longitude);
}
