package de.cyvevia.framework.utils

import android.webkit.WebView
import de.cyvevia.framework.interfaces.IWebClientCallback
import de.cyvevia.framework.models.IConfig

/**
 * Sets up a web view of the app: the client that routes the links and the JavaScript bridge.
 * Registered by [WebViewConfiguratorInjectionHelper]; an app can register its own subclass.
 */
open class DefaultWebViewConfigurator {

    /**
     * @return the client attached to the web view
     */
    open fun configure(webView: WebView, config: IConfig?, callback: IWebClientCallback, maxLinksOpened: Int = 0): MdrWebViewClient {
        val client = MdrWebViewClient(callback, maxLinksOpened)
        client.init(webView, config)
        return client
    }
}
