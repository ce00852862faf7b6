/*
 * Draws one wheel item by comparing its index with the displayed index. The item's content is
 * wrapped in a Box whose graphics layer uses a fixed alpha and an animated scale.
 */
package app.compose.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

internal object WheelPickerContentLambda {

    /** The wheel's default item display as one lambda (WheelLambdaHost.lambda wraps it). */
    @JvmField
    val instance: @Composable WheelPickerContentWrapper.(Int) -> Unit = { index -> invoke(index) }

    @Composable
    operator fun WheelPickerContentWrapper.invoke(index: Int) {
        // Reading the state's value during composition subscribes this item, so it recomposes when
        // the displayed index moves.
        val isSelected = index == contentScope.state.displayedIndexState.value
        // Alpha jumps between 0.3 and 1 without animation; only the scale (0.8 to 1) animates.
        val alpha: Float = if (isSelected) 1f else 0.3f
        val scale = animateFloatAsState(targetValue = if (isSelected) 1f else 0.8f)
        Box(
            modifier = Modifier.graphicsLayer(
                remember(scale, alpha) {
                    GraphicsScaleAlphaBlock(
                        alpha = alpha,
                        scale = scale
                    )
                }
            )
        ) {
            // content is lateinit and throws here if it has not been assigned yet.
            content(contentScope, index)
        }
    }
}
