package de.cyvevia.framework.modules;

import android.content.Context;

/**
 * Module for everything the web views of the app share
 */
public interface IWebViewModule {

    /**
     * Writes the tracking cookies for the web pages according to the given consent
     *
     * @param context   the context
     * @param consent   whether tracking is allowed
     * @param ivwMid    the ivw multi identifier
     * @param atiUserId the ati user id
     */
    void updateCookies(Context context, boolean consent, String ivwMid, String atiUserId);
}
