package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Calls of the scripts of a web page through the JavaScript bridge
 */
public interface IJavaScriptBridgeEvents extends MVPEvents {

    void stopAllPlayers();
}
