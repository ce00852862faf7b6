package io.belvinor.android.box.standby

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws the content and then covers it with a translucent tint.
 *
 * @param highlightState the [MutableState] deciding whether the tint is green (true) or red (false)
 */
class TintedContentDrawer(private val highlightState: MutableState<Boolean>) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = scope.run {
        val color = if (highlightState.value) Color.Green else Color.Red
        // Content is drawn before the rect so the tint lies on top; reversing the order would hide
        // the tint under the content.
        drawContent()
        // Alpha 0.3 keeps the content visible through the tint, which covers the full draw size.
        drawRect(
            color = color.copy(alpha = .3f),
            size = this.size
        )
    }
}
