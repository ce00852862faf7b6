/*
 * Holds the URL of a web view to open.
 */
package io.belvinor.android.webview.jkhybrid

import androidx.annotation.Keep

@Keep
data class HybridOpenWebView(
    var url: String
)
