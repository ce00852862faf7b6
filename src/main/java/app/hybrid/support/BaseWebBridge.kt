package app.hybrid.support

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.explore3.AttachStateListener
import app.hybrid.bridge.HybridActionHolder
import app.hybrid.bridge.HybridPageHost
import app.hybrid.bridge.JsBridge
import app.hybrid.session.HybridSession
import app.drasadex.LambdaDispatcher
import app.videotrim.BackgroundTask
import io.belvinor.android.webview.hybrid.method.HybridAction

/**
 * Base JSBridge bound to a [WebView].
 *
 * Provides:
 * - `nativeDispatch(jsonStr)` receives JSON from the page via `@JavascriptInterface` and posts it to the view
 * - `dispatchAction(action)` sends an action to the page's `webDispatch`
 * - `registerHandler(method, jsHandler)` stores a [HybridActionHolder] keyed by method name
 * - `url()` returns the WebView's current URL, or an empty string when there is none
 *
 * Subclasses supply the object name the page exposes via [getHybridType], and may supply the
 * [HybridSession] associated with the owning view.
 */
abstract class BaseWebBridge(val webView: WebView) : HybridPageHost, JsBridge {

    val handlers: HashMap<String, HybridActionHolder> = hashMapOf()

    init {
        // Runs the dispatcher once the WebView is detached
        webView.addOnAttachStateChangeListener(AttachStateListener(null, LambdaDispatcher(this, 11)))
    }

    override fun getBridge(): BaseWebBridge = this

    override fun getContext(): Context = webView.context

    override fun getSession(): HybridSession? = null

    override fun dispatchAction(action: HybridAction) {
        val gson = GsonHolder.gson
        val dispatch = "window.${getHybridType()}.webDispatch && window.${getHybridType()}.webDispatch(%s)"
        val js = String.format(dispatch, gson.toJson(action))
        Log.i("IfWeb", js)
        val script = "javascript:" + js
        runCatching {
            webView.evaluateJavascript(script, LogValueCallback())
        }
    }

    override fun registerHandler(method: String, jsHandler: HybridActionHolder) {
        if (getHybridType() == "JikeHybrid") {
            handlers[method] = jsHandler
            jsHandler.onAttach()
        }
    }

    override fun url(): String = webView.url ?: ""

    @JavascriptInterface
    override fun nativeDispatch(jsonStr: String) {
        webView.post(BackgroundTask(1, jsonStr, this))
    }

    /** Object name the page's dispatch functions live under. */
    abstract fun getHybridType(): String
}
