/*
 * Describes one widget entry by family, type, name and selected style, and lists the preview
 * drawables for its backgrounds.
 */
package app.widget.data

import io.belvinor.android.box.R

data class WealthGodImageDbData(
    val id: Int = 0,
    val family: String = "",
    val type: String = "",
    val name: String = "",
    val selectedStyle: Int
) {
    companion object {
        /**
         * JvmField exposes previewIds to Java callers as a plain static field with no getter.
         */
        @JvmField
        val previewIds = listOf(R.drawable.wealth_gold_widget_bg_1, R.drawable.wealth_gold_widget_bg_2)
    }
}
