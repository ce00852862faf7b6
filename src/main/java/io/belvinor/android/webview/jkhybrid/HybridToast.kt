/*
 * Holds a toast's message, its duration and its status text.
 */
package io.belvinor.android.webview.jkhybrid

import androidx.annotation.Keep

@Keep
data class HybridToast(
    var message: String,
    var duration: Int,
    var status: String
)
