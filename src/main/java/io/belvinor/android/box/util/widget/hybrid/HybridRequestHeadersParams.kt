/*
 * Holds one read-only flag, forceRefresh, which is false unless true is passed in.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridRequestHeadersParams(val forceRefresh: Boolean = false)
