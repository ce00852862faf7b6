/*
 * When invoked, maps the widget family to a scale factor, with unknown families taking the else
 * value, and calls loadImage with it. The String result reaches the callback through
 * StringResultAction.
 */
package app.compose.components

import android.content.Context

class TextSizeAction(
    val context: Context, val settings: BgSelectorUiState,
    val callback: Function2<Any?, Any?, Any?>, val layer: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        // Value chosen by the widget family
        val family = when (settings.widgetFamily) {
            "small" -> 1f
            "medium" -> 2.1225805f
            else -> 0.9536232f
        }
        loadImage(context, family, StringResultAction(layer, 1, callback))
        return Unit
    }
}
