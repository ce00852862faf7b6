package handlers

import io.belvinor.android.webview.hybrid.method.HybridAction

/** A hybrid method that answers its action once the request it made has come back. */
fun interface HybridRequestMethod {
    fun onResponse(action: HybridAction)
}
