/*
 * Catches WebView URLs that contain the sitestat host and adds the publisher id as two query
 * parameters. It then rewrites the path to the live or test endpoint, fetches the URL with OkHttp
 * using fixed browser-like headers and the configured user agent, and wraps the body as a
 * WebResourceResponse. URLs it does not handle, and failed requests, give null. The publisher id
 * can be changed between calls, and later requests use the new value.
 */
package de.cyvevia.framework.utils;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Helper which redirects sitestat requests to the configured comScore endpoint and returns their responses
 */
class ComScoreErrorHelper {

    private static final String TAG = ComScoreErrorHelper.class.getSimpleName();

    /**
     * This is matched as a substring anywhere in the URL, not only in the host.
     */
    private static final String SITE_STAT_URL_START = "de.sitestat.com";

    private static final String PARAMETER_C_12 = "c12";

    private static final String PARAMETER_NS_VID = "ns_vid";

    /**
     * This is the query parameter whose value becomes the Referer header.
     */
    private static final String PARAMETER_REFER = "cs_c7amp";

    /**
     * This is the fallback passed as the response encoding when the response has no
     * content-encoding header.
     */
    private static final String CONTENT_ENCODING = "utf-8";

    private static final String ACCEPT_VALUE = "image/webp,image/apng,image/*,*/*;q=0.8";

    private static final String ACCEPT_ENCODING_VALUE = "gzip, deflate";

    private static final String ACCEPT_LANGUAGE_VALUE = "de-DE,en-US;q=0.9";

    private static final String HTTP_AGENT_PROPERTY_NAME = "http.agent";

    /**
     * The field is not final because setComScorePublisherId can replace it after construction.
     */
    private String mComScorePublisherId;

    private final String mPackage;

    private final String mUserAgent;

    /**
     * If true, the live tracking endpoint will be used
     **/
    private final boolean mIsUseLiveTrackingEndpoint;

    /**
     * Constructs the ComScoreErrorHelper with config and runtime values
     *
     * @param comScorePublisherId       comScorePublisherId to track with
     * @param mdrUserAgent              used user agent to track with
     * @param packageName               packageName for the header
     * @param isUseLiveTrackingEndpoint Should a different API endpoint be used (live or test API)
     */
    ComScoreErrorHelper(final String comScorePublisherId, final String mdrUserAgent,
                        final String packageName, final boolean isUseLiveTrackingEndpoint) {
        mComScorePublisherId = comScorePublisherId;
        mUserAgent = mdrUserAgent;
        mPackage = packageName;
        mIsUseLiveTrackingEndpoint = isUseLiveTrackingEndpoint;
    }

    /**
     * Set the comScore publisher id used for Sitestat calls
     * @param comScorePublisherId The new comScore publisher id
     */
    public void setComScorePublisherId(String comScorePublisherId) {
        mComScorePublisherId = comScorePublisherId;
    }

    /**
     * Checks if request contains sitestat-prefix and performs the sitestat request
     *
     * @param url the requested url
     * @return response of the sitestat request or null if not processed
     */
    WebResourceResponse checkSiteStatRequest(String url) {
        if (url == null) {
            return null;
        }

        if (url.contains(SITE_STAT_URL_START)) {
            Uri uri = Uri.parse(url);
            // appendQueryParameter adds to the existing query, so a URL that already has c12 ends
            // up with two c12 values. If the id is null, Uri.Builder encodes it as the text
            // "null".
            String replacedUrl = uri.buildUpon()
                    .appendQueryParameter(PARAMETER_C_12, mComScorePublisherId)
                    .appendQueryParameter(PARAMETER_NS_VID, mComScorePublisherId)
                    .build().toString();
            // The fetch is synchronous and blocks the calling thread until the response arrives or
            // an IOException occurs.
            return doSiteStatRequest(replacedUrl);
        }

        return null;
    }

    /**
     * Intercepts http requests to add the user agent header
     */
    public static class UserAgentInterceptor implements Interceptor {
        private final String mUserAgent;

        public UserAgentInterceptor(final String userAgent) {
            mUserAgent = userAgent;
        }

        @Override
        public Response intercept(final Chain chain) throws IOException {
            final Request originalRequest = chain.request();
            // header() replaces any User-Agent already set on the request rather than adding a
            // second one.
            final Request requestWithUserAgent = originalRequest.newBuilder()
                    .header("User-Agent", mUserAgent)
                    .build();
            return chain.proceed(requestWithUserAgent);
        }
    }

    /**
     * Performs the sitestat request with the tracking headers
     *
     * @param url sitestat url to request
     * @return response wrapping the response body or null on failure
     */
    private WebResourceResponse doSiteStatRequest(String url) {


        try {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // A network interceptor also sees the requests that OkHttp makes when it follows
            // redirects, so each of them carries this user agent.
            builder.addNetworkInterceptor(new UserAgentInterceptor(mUserAgent));
            final OkHttpClient client = builder.build();

            // The path is swapped before the Referer is read, but only the path changes, so the
            // query parameter is still there.
            final String replacedUrl = replaceComScoreUrlPath(url, mIsUseLiveTrackingEndpoint);
            String refer = findRefer(replacedUrl);
            Request request = new Request.Builder()
                    .url(replacedUrl)
                    .addHeader("Accept", ACCEPT_VALUE)
                    .addHeader("Referer", refer)
                    .addHeader("Accept_Encoding", ACCEPT_ENCODING_VALUE)
                    .addHeader("Accept-Language", ACCEPT_LANGUAGE_VALUE)
                    .addHeader("X-Requested-With", mPackage)
                    .build();
            // Only IOException is caught. An invalid URL makes Request.Builder throw
            // IllegalArgumentException, which passes to the caller.
            Response response = client.newCall(request).execute();

            final ResponseBody responseBody = response.body();
            if (responseBody != null) {
                final InputStream is = responseBody.byteStream();
                final String contentEncoding = response.header("content-encoding", CONTENT_ENCODING);
                // No MIME type is given, so the WebView has to work out the content type. The body
                // stream is passed on open for the WebView to read.
                return new WebResourceResponse(null, contentEncoding, is);
            }

        } catch (IOException e) {
            Log.e(TAG, "error while doing sitestat request", e);
        }

        // The result is null on an IOException or when the response has no body.
        return null;
    }

    /**
     * Replaces the URL path of the provided comScore URL.
     *
     * @param comScoreUrl The comScore URL which context path should be replaced.
     * @param isLiveTrackingEndpoint True if the live endpoint should be used - otherwise the test context is provided
     * @return The comScore URL with replaced context path.
     */
    private static String replaceComScoreUrlPath(final String comScoreUrl, final boolean isLiveTrackingEndpoint) {
        final String comScoreOrigContextPath = isLiveTrackingEndpoint
                ? "https://de.sitestat.com/mdr/mdr/s"
                : "https://de.sitestat.com/mdr/test/s";
        // Only the path of the constant is used, for example /mdr/mdr/s for the live endpoint.
        final String comScoreReplacedContextPath = Uri.parse(comScoreOrigContextPath).getPath();

        // Scheme, host and query come from the input URL. For example, a URL with path /a/b and
        // query c12=x becomes one with path /mdr/test/s and the same query when the live flag is
        // false.
        return Uri.parse(comScoreUrl)
                .buildUpon()
                .path(comScoreReplacedContextPath)
                .build()
                .toString();
    }

    /**
     * find refer parameter from url
     *
     * @param url url
     * @return refer value or empty string
     */
    private static String findRefer(String url) {
        Uri sitestatUri = Uri.parse(url);

        String referer = sitestatUri.getQueryParameter(PARAMETER_REFER);
        // A missing parameter becomes an empty string, so the Referer header always gets a
        // non-null value.
        if (referer == null) {
            referer = "";
        }

        return referer;
    }

}
