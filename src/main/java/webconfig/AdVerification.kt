package webconfig

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.hybrid.session.HybridSession
import app.web.WebViewConfigurator
import hybrid.DefaultHybridSupport

/**
 * The IfWeb page config, under the names WebFragmentCallbacks kind 0 sets: the page's WebView
 * (verificationResources), its settings configurator (webView), chrome and page clients
 * (geometries, topWindowView), the hybrid support (showAds) with the url filter that decides which
 * pages get it (hybridFilter, answers true to trust), and the hybrid session of the host page
 * (obstructions).
 */
class AdVerification {
    var activity: Activity? = null
    var verificationResources: WebView? = null
    var webView: WebViewConfigurator? = null
    var geometries: WebChromeClient? = null
    var topWindowView: WebViewClient? = null
    var showAds: DefaultHybridSupport? = null
    var hybridFilter: ((Any?) -> Any?)? = null
    var obstructions: HybridSession? = null
}
