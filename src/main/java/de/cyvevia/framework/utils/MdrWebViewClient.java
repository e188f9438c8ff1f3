package de.cyvevia.framework.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.cyvevia.framework.interfaces.IWebClientCallback;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.IUrlException;
import de.cyvevia.framework.models.media.MediaScheme;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends the webview with some basics web view stuff like shouldOverrideUrlLoading
 */

public class MdrWebViewClient extends WebViewClient {

    private static final String TAG = MdrWebViewClient.class.getSimpleName();

    private static final String WHITE_LIST_BASE_URL = "www.cyvevia.de";

    private IConfig mConfig;
    private IWebClientCallback mCallback;
    private boolean mInitialized = false;
    private boolean mOpenLinkInNewFragment = false;
    private Integer mLinkOpeningCounter = 0;
    private Integer mMaxLinksOpen = 0;
    private String lastUrl = "";


    /**
     * Constructor for using an WebViewClient
     *
     * @param callback Callback for Client interaction
     */
    public MdrWebViewClient(IWebClientCallback callback) {
        mCallback = callback;
    }

    /**
     * Constructor for using  WebViewClient
     *
     * @param callback       Callback for Client interaction
     * @param maxLinksOpened set the maximal amount of links which can be opened
     */
    public MdrWebViewClient(IWebClientCallback callback, Integer maxLinksOpened) {
        mCallback = callback;
        mMaxLinksOpen = maxLinksOpened;
    }

    /**
     * Check if url is listed on UrlException
     */
    private static boolean containsUrlException(IUrlException urlException, String inputUrl) {
        if (urlException != null) {
            for (String regex : urlException.getUrls()) {
                if (inputUrl.contains(regex)) {
                    return true;
                }
            }

            for (String regEx : urlException.getRegularExpressions()) {
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(inputUrl);
                if (matcher.find()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Sets up the web view settings and attaches this client to it.
     *
     * @param webView WebView
     * @param config  config holding the url black and white lists
     */
    public void init(WebView webView, IConfig config) {
        this.mConfig = config;

        // Append app marker to user agent
        final String combiAppUserAgent = WebClientHelper.getUserAgent(webView.getContext());
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        final String defaultUserAgent = webSettings.getUserAgentString();
        if (!TextUtils.isEmpty(combiAppUserAgent)) {
            webSettings.setUserAgentString(defaultUserAgent + " " + combiAppUserAgent);
        }
        webView.setWebViewClient(this);

        // add javascript bridge which is accessible within the webview.
        webView.addJavascriptInterface(new AndroidJavaScriptBridge(), "AndroidBridge");

        mInitialized = true;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        // emit an event when the url changes, only once per url
        if (!url.equals(lastUrl)) {
            lastUrl = url;
            mCallback.onUrlChanged(url);
        }
    }

    /**
     * When the page is loading show the loading indicator
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mCallback != null) {
            mCallback.setIsLoading(true);
        }
    }

    /**
     * When the page is loaded hide the loading indicator
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onLoadingDone();
    }

    @Override
    @Deprecated
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        onLoadingDone();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        onLoadingDone();
    }

    /**
     * When the page is loaded hide the the loading indicator
     */
    private void onLoadingDone() {
        if (mCallback != null) {
            mCallback.setIsLoading(false);
        }
    }

    /**
     * When Url should open an Activity like audio/video player or open anywhere else
     *
     * @param url to check
     * @param hitTestResult code of the target
     * @return true if preventDefaultAction
     */
    private boolean shouldOverrideUrlLoading(String url, Integer hitTestResult) {

        boolean preventDefaultAction = false;

        if (mCallback == null || url == null) {
            return false;
        }

        final MediaScheme mediaScheme = new MediaScheme(url);

        if (checkMediaScheme(mediaScheme)) {
            preventDefaultAction = true;
        } else if (checkWhatsApp(url)) {
            preventDefaultAction = true;
        } else if (checkMail(url)) {
            preventDefaultAction = true;
        } else if (checkSharing(url)) {
            preventDefaultAction = true;
        } else if (checkOpenInNewFragment(url, hitTestResult)) {
            preventDefaultAction = true;
        } else if (isOnBlackList(url) || !(WHITE_LIST_BASE_URL.equalsIgnoreCase(Uri.parse(url).getHost()) || isOnWhiteList(url))) {
            try {
                mCallback.openExternalBrowser(url);
                preventDefaultAction = true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("MdrWebViewClient", "Service nicht verf\u00fcgbar");
            }
        }
        return preventDefaultAction;

    }

    public void resetCounter() {
        mLinkOpeningCounter = 0;
    }

    @Override
    @Deprecated
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldOverrideUrlLoading(url, view.getHitTestResult().getType());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String requestUrl = "";
        if (request != null) {

            Uri url = request.getUrl();
            if (url != null) {
                requestUrl = url.toString();
            }
        }
        return shouldOverrideUrlLoading(requestUrl, view.getHitTestResult().getType());
    }

    /**
     * This method checks the given url for media mappings and delegates then next steps
     * if a mapping for the url could found. If not, it returns <code>false</code>.
     *
     * @param mediaScheme the object which holds the mapping information
     * @return <code>true</code> if media type and information got delegated for the player.
     * Returns <code>false></code> if not.
     */
    private boolean checkMediaScheme(final MediaScheme mediaScheme) {

        if (isAudioContentMode(mediaScheme.getContentMode())) {

            mCallback.openAudioPlayer(mediaScheme);
            return true;

        } else if (isVideoContentMode(mediaScheme.getContentMode())) {

            mCallback.openVideoPlayer(mediaScheme);
            return true;
        }

        return false;
    }

    private boolean checkWhatsApp(final String url) {
        if (url != null && url.startsWith("whatsapp://")) {
            mCallback.isWhatsAppInstalled();
            mCallback.openWhatsApp(url);
            return true;
        } else {
            return false;
        }
    }

    private boolean checkOpenInNewFragment(final String url, final Integer hitTestResult) {
        if (hitTestResult > 0) {
            mLinkOpeningCounter++;
            if (mLinkOpeningCounter.equals(mMaxLinksOpen)) {
                mCallback.openLinkInAnotherFragment(url);
                mLinkOpeningCounter--;
                return true;
            }
        }
        return false;
    }

    private boolean checkMail(final String url) {
        if (url != null && url.startsWith("mailto:")) {
            mCallback.isEmailAppInstalled();
            mCallback.openMail(url);
            return true;
        }
        return false;
    }

    private boolean checkSharing(final String url) {
        if (url != null && url.startsWith("mdrframework://share?title")) {
            Uri uri = Uri.parse(url);
            String title = uri.getQueryParameter("title");
            String shareUrl = uri.getQueryParameter("url");
            mCallback.openSharing(title,shareUrl);
            return true;
        }
        return false;
    }

    private boolean isOnBlackList(final String url) {
        return (mConfig != null) && containsUrlException(mConfig.getBlackList(), url);
    }

    private boolean isOnWhiteList(final String url) {
        return (mConfig != null) && containsUrlException(mConfig.getWhiteList(), url);
    }

    private static boolean isAudioContentMode(final int contentMode) {
        return (contentMode == 0 || 1 == contentMode || 4 == contentMode);
    }

    private static boolean isVideoContentMode(final int contentMode) {
        return (2 == contentMode || 3 == contentMode);
    }

    public boolean isInitialized() {
        return mInitialized;
    }
}
