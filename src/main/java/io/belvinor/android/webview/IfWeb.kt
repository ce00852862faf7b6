package io.belvinor.android.webview

import app.hybrid.support.BaseWebBridge
import webconfig.AdVerification

/**
 * The web container of a page (WebFragment keeps it as ifWeb): built from its config, it applies
 * the settings configurator and the chrome and page clients to the WebView; loadPage binds the
 * hybrid support when the config's filter trusts the url, then loads it.
 */
class IfWeb(val config: AdVerification) {

    init {
        val webView = config.verificationResources
        if (webView != null) {
            config.webView?.configure(webView)
            config.geometries?.let { webView.webChromeClient = it }
            config.topWindowView?.let { webView.webViewClient = it }
        }
    }

    private var hybridAttached = false

    // The page bridge bound by loadPage (ActionThunk sends it the back press).
    var bridge: BaseWebBridge? = null

    fun loadPage(url: String?) {
        val webView = config.verificationResources ?: return
        if (url.isNullOrEmpty()) return
        // The bridge is bound once per WebView, before the trusted page loads.
        if (!hybridAttached && config.hybridFilter?.invoke(url) == true) {
            bridge = config.showAds?.attach(webView, config.obstructions)
            hybridAttached = true
        }
        webView.loadUrl(url)
    }

    companion object {
        @JvmStatic
        fun loadPage(ifWeb: IfWeb, url: String?) = ifWeb.loadPage(url)
    }
}
