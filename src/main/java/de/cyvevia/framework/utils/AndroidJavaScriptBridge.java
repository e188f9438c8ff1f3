/*
 * Exposes stopAllPlayers to JavaScript running in a WebView and forwards each call to the
 * IJavaScriptBridgeEvents listeners through the inherited emitter.
 */
package de.cyvevia.framework.utils;

import android.webkit.JavascriptInterface;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.presenter.events.IJavaScriptBridgeEvents;

/**
 * Android JavaScript bridge class
 */
public class AndroidJavaScriptBridge extends MVPEventEmitter<IJavaScriptBridgeEvents> {

    static final String BRIDGE_NAME = "AndroidBridge";

    /**
     * Only methods carrying this annotation can be called from page scripts.
     */
    @JavascriptInterface
    public void stopAllPlayers() {
        getEvents().stopAllPlayers();
    }

}
