/*
 * Applies one fixed set of WebSettings to a WebView. JavaScript, DOM storage, database storage and
 * app cache are on; pages get a wide viewport and pinch zoom without on-screen controls; file
 * access from pages is off; media may autoplay. The settings and context last configured stay in
 * lateinit fields, so reading them before configure throws.
 */
package app.web

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

class WebViewConfigurator {
    lateinit var settings: WebSettings
    lateinit var context: Context

    fun configure(webView: WebView) {
        settings = webView.settings
        context = webView.context
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.setAppCacheEnabled(true)
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.loadWithOverviewMode = true
        settings.setGeolocationEnabled(true)
        // An https page here may still load http images and media; http scripts and frames are
        // blocked.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.setAppCachePath(context.cacheDir.path)
        // A null string makes the WebView use its default user agent.
        settings.userAgentString = null
        settings.savePassword = false
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.mediaPlaybackRequiresUserGesture = false
        // Removes these named JavaScript interfaces so page script can't call them; removing a
        // name that was never added has no effect.
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
    }
}
