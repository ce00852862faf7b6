/*
 * Builds reply actions from a received action, taking the reply type from the callback's action
 * type and the payload from a result or error.
 */
package io.belvinor.android.webview.hybrid.method

import androidx.annotation.Keep

@Keep
data class HybridAction(
    var type: String,
    var payload: Any = Any(),
) {
    var meta: Any? = null
    var error: Boolean? = null
    private var callback: HybridCallback? = null

    /**
     * Without an error, the reply still gets a fresh Any payload but is flagged with error true.
     */
    fun resolveError(e: HybridError? = null): HybridAction = resolveSuccessPayload(e).apply {
        error = true
    }

    /**
     * copy carries only type and payload, so the reply's meta, error and callback start unset;
     * type is empty when no callback or action type exists.
     */
    fun resolveSuccessPayload(p: Any? = null): HybridAction = copy(
        type = callback?.actionType.orEmpty(),
        payload = p ?: Any()
    )

    companion object
}
