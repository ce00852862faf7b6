package app.hybrid.jike

import android.webkit.WebView
import app.hybrid.session.HybridSession
import app.hybrid.support.BaseWebBridge

/**
 * The JSBridge instance bound to the main in-app hybrid WebView
 * (i.e. hybrid type `JikeHybrid`).
 */
class JikeHybridBridge(webView: WebView, val hostProvider: HybridSession?) : BaseWebBridge(webView) {

    override fun getHybridType(): String = "JikeHybrid"

    override fun getSession(): HybridSession? = hostProvider
}
