package uikit

import android.content.Context

/**
 * Shared state: whether the compact layout is in use, which keeps the app-open ad from showing.
 */
object DimenUtils {
    @JvmField
    var isCompact: Boolean = false
}
