/*
 * Each branch re-serializes the action payload to JSON with gson, trims it and parses it into its
 * own typed class. It then acts only when host.getSession() returns a session. The router keeps no
 * state beyond host and actionType, so the same action always takes the same branch.
 */
package app.hybrid.jike

import app.explore3.ActivityLauncher
import app.hybrid.bridge.HybridActionHolder
import app.hybrid.bridge.HybridPageHost
import app.logging.DateUtils
import app.viewability.ToastUtils
import app.web.WebFragment
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.scheme.ui.WebUiParam
import io.belvinor.android.webview.jkhybrid.HybridOpenWebView
import io.belvinor.android.webview.jkhybrid.HybridToast
import json.JsonUtils

/**
 * Routes web actions by the integer [actionType] passed when the router was constructed:
 *
 * - `actionType == 0` → open a web view page ([HybridOpenWebView]).
 * - `actionType == 1` → show a toast ([HybridToast]); failures are ignored.
 * - any other value   → apply a UI update ([WebUiParam]); parse failures are ignored.
 */
class HybridActionRouter(host: HybridPageHost, val actionType: Int) : HybridActionHolder(host) {

    override fun handle(action: HybridAction) {
        when (actionType) {
            0 -> {
                val payload = action.payload
                // This branch has no runCatching, so any exception from parsing or launching
                // reaches the caller, unlike the other two branches.
                val webView = JsonUtils.fromJson(HybridOpenWebView::class.java, JsonUtils.gson.toJson(payload).trim())
                if (webView != null) {
                    val session = host.getSession()
                    if (session != null) {
                        // The session must be a WebFragment. Any other HybridSession type throws
                        // ClassCastException here.
                        ActivityLauncher.openWebViewPage((session as WebFragment).getRootContext(), webView.url, false, false, true, 502)
                    }
                }
            }

            1 -> {
                runCatching {
                    val payload = action.payload
                    val toast = JsonUtils.fromJson(HybridToast::class.java, JsonUtils.gson.toJson(payload).trim())
                    // The toast does not use the session, yet it is still shown only when one
                    // exists.
                    if (toast != null && host.getSession() != null) {
                        ToastUtils.show(toast.message)
                    }
                }
            }

            else -> {
                val result = runCatching {
                    val payload = action.payload
                    JsonUtils.fromJson(WebUiParam::class.java, JsonUtils.gson.toJson(payload).trim())
                }
                // If reading the payload or parsing it throws, getOrNull yields null and no UI
                // update is applied.
                val param = result.getOrNull()
                if (param != null) {
                    // A null session also skips the update, even when the parameters parsed.
                    host.getSession()?.let { DateUtils.applyWebUiParam(it, param) }
                }
            }
        }
    }
}
