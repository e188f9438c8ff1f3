/*
 * Rewrites the WebView cookie store to match the user's tracking consent. With consent it writes a
 * JSON-encoded ati user cookie, a plain amp user cookie and an optional ivw id cookie to each
 * listed domain. Without consent it writes opt-out markers there and a stop cookie to the single
 * host. Existing cookies are removed first and the store is persisted at the end, so calls with
 * opposite consent replace each other instead of adding up.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class CookieHelper {

    // MDR Domain
    private static final String MDR_HOST = "https://www.cyvevia.de";

    // Domains the cookies are written to
    private static final String[] DOMAINS = new String[] {
            ".cyvevia.de",
            ".jumpradio.de",
            ".sputnik.de"};

    // Do not track
    private static final String DO_NOT_TRACK = "donottrack";

    private static final String ATI_COOKIE = "atuserid=";
    private static final String AMP_USER_ID_COOKIE = "ampuserid=";
    private static final String AMP_USER_ID_OFF = "OPT-OUT";

    private static final String ATI_OPT_OUT_COOKIE = "atoptedout=";
    private static final String ATI_OPT_OUT = "OPT-OUT";

    private static final String IVW_MID_COOKIE = "ivwmid=";
    private static final String IVW_STOP_COOKIE = "stop=stop";


    private CookieHelper() {
    }

    /**
     * Replaces the tracking cookies according to the given consent
     *
     * @param consent whether tracking is allowed
     * @param ivwMid the ivw id
     * @param atiUserId the ati user id
     */
    public static void updateCookies(final Context context, final boolean consent, final String ivwMid, final String atiUserId) {

        // Initial capacity only; with consent and both ids present, three entries are added.
        final ArrayList<String> cookies = new ArrayList<>(2);
        final ArrayList<String> hostOnlyCookies = new ArrayList<>(2);

        //if consent
        if (consent) {

            //ati
            if (!TextUtils.isEmpty(atiUserId)) {
                // The cookie name is the prefix with its "=" removed, so the JSON "name" matches
                // the cookie name, e.g. "atuserid".
                AtiCookie atiCookie = new AtiCookie(ATI_COOKIE.replace("=", ""), atiUserId);
                Gson gson = new Gson();
                // encode the value for use in a cookie
                cookies.add(ATI_COOKIE + Uri.encode(gson.toJson(atiCookie)));

                //amp user id cookie
                cookies.add(AMP_USER_ID_COOKIE + Uri.encode(atiUserId));
            }

            //ivw
            if (!TextUtils.isEmpty(ivwMid)) {
                cookies.add(IVW_MID_COOKIE + Uri.encode(ivwMid));
            }

            //if not consent
        } else {

            //opt out of ati and mark it
            AtiCookie amsOptedOutCookie = new AtiCookie(ATI_OPT_OUT_COOKIE.replace("=", ""), ATI_OPT_OUT);
            Gson gson = new Gson();
            // Uri.encode escapes the JSON braces, quotes, colons and commas so the whole object
            // fits in one cookie value.
            cookies.add(ATI_OPT_OUT_COOKIE + Uri.encode(gson.toJson(amsOptedOutCookie)));

            //mark amp is opted out
            cookies.add(AMP_USER_ID_COOKIE + AMP_USER_ID_OFF);

            //opt out of ivw
            hostOnlyCookies.add(IVW_STOP_COOKIE);
        }

        //just write cookies
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Clears every cookie in the WebView, not only the ones listed here, before any new ones
        // are set.
        cookieManager.removeAllCookie();

        // Each cookie goes to each domain, so three cookies and three domains give nine setCookie
        // calls.
        for (String domain : DOMAINS) {
            for (String cookie : cookies) {
                cookieManager.setCookie(domain, cookie);
            }
        }
        for (String hostOnlyCookie : hostOnlyCookies) {
            // The full host URL with no Domain attribute makes this a host-only cookie, unlike the
            // domain-wide ones above.
            cookieManager.setCookie(MDR_HOST, hostOnlyCookie);
        }

        // flush exists from API 21 on; older versions need CookieSyncManager, where createInstance
        // must run before getInstance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Serialized by Gson into an object with name, val and options, which holds path and end.
     */
    private static class AtiCookie {
        public AtiCookie(String name, String val) {
            this.name = name;
            this.val = val;
            SimpleDateFormat sdfGmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            sdfGmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            // 365 days in milliseconds, 31,536,000,000. The expiry is now plus that, formatted in
            // UTC with milliseconds and a literal Z; leap days are ignored.
            long year = 1000L * 60 * 60 * 24 * 365;
            this.options = new AtiCookieOptions(sdfGmt.format(new Date(System.currentTimeMillis() + year)));
        }

        @SerializedName("name") public String name;
        @SerializedName("val") public String val;
        @SerializedName("options") public AtiCookieOptions options;

    }

    private static class AtiCookieOptions {
        public AtiCookieOptions(String end) {
            this.end = end;
            this.path = "/";
        }

        @SerializedName("path") public String path;
        @SerializedName("end") public String end;
    }
}
