/*
 * Pairs an action type with a context and counts as valid once an action type is set.
 */
package io.belvinor.android.webview.hybrid.method

import androidx.annotation.Keep

@Keep
class HybridCallback {
    var actionType: String? = null
    var context: Any? = null

    val isValid: Boolean
        inline get() = actionType != null

    companion object
}
