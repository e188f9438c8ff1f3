/*
 * Passes cookie updates straight to CookieHelper, with the consent flag and both user ids
 * unchanged.
 */
package de.cyvevia.framework.modules;

import android.content.Context;

import de.cyvevia.framework.utils.CookieHelper;

public class WebViewModule extends AWebViewModule {

    @Override
    public void updateCookies(Context context, boolean consent, String ivwMid, String atiUserId) {
        CookieHelper.updateCookies(context, consent, ivwMid, atiUserId);
    }
}
