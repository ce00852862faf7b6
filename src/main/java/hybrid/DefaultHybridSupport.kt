package hybrid

import android.webkit.WebView
import app.hybrid.jike.JikeHybridBridge
import app.hybrid.session.HybridSession

/**
 * The hybrid support the web container uses (WebFragmentCallbacks kind 0 sets [instance] on its
 * IfWeb config): for a page the config's filter trusts, the JikeHybrid bridge is bound to the
 * WebView under its hybrid type, the name BaseWebBridge's scripts call it by.
 */
class DefaultHybridSupport {

    fun attach(webView: WebView, session: HybridSession?): JikeHybridBridge {
        val bridge = JikeHybridBridge(webView, session)
        webView.addJavascriptInterface(bridge, bridge.getHybridType())
        return bridge
    }

    companion object {
        @JvmField
        val instance = DefaultHybridSupport()
    }
}
