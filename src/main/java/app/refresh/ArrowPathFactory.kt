/*
 * Supplies a lambda that builds an empty Path with even-odd fill.
 */
package app.refresh

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType

internal object ArrowPathFactory {
    val instance = { Path().apply { fillType = PathFillType.EvenOdd } }
}
