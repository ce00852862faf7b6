/*
 * Sets a fixed alpha and an equal X and Y scale on a graphics layer, reading the scale from State
 * each time it runs.
 */
package app.compose.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsScaleAlphaBlock(
    private val scale: State<Number>,
    private val alpha: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alpha
        graphicsLayer.scaleX = scale.value.toFloat()
        graphicsLayer.scaleY = scale.value.toFloat()
    }
}
