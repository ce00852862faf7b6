/*
 * Describes a popup's landing page by a type string, with optional widgets and an optional link.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class PopupLandingPage(
        val type: String = "",
        val widgets: List<SimpleWidget>? = null,
        val link: String? = null
) {
    /**
     * Exact, case-sensitive match, so the empty default type yields false.
     */
    fun isWidgetType() = type == "widget"
}
