/*
 * Enlarges a child instead of insetting it: the stored padding is turned into pixels for the
 * current density and layout direction, and the child is then measured with constraints widened by
 * that padding and reported at its own size. Start and end are resolved for the layout direction,
 * so they swap sides in right-to-left layouts. The measure lambda is remembered against the four
 * pixel values, so it is rebuilt only when a rounded padding changes.
 */
package app.ui.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints

class PaddingModifier(
    private val paddingValues: PaddingValues
) {

    /**
     * padded is a member extension, so it can be called only inside a PaddingModifier scope, such
     * as with(PaddingModifier(values)) { Modifier.padded() }.
     */
    fun Modifier.padded(): Modifier = composed {
        val density = LocalDensity.current
        val direction = LocalLayoutDirection.current

        val startPadding = with(density) { paddingValues.calculateStartPadding(direction).roundToPx() }
        val endPadding = with(density) { paddingValues.calculateEndPadding(direction).roundToPx() }
        val topPadding = with(density) { paddingValues.calculateTopPadding().roundToPx() }
        val bottomPadding = with(density) { paddingValues.calculateBottomPadding().roundToPx() }

        // Lets the content grow past the incoming constraints by the given padding
        val measure: MeasureScope.(Measurable, Constraints) -> MeasureResult =
            remember(startPadding, endPadding, topPadding, bottomPadding) {
                { measurable, constraints ->
                    val parentMaxWidth = constraints.maxWidth
                    val parentMaxHeight = constraints.maxHeight
                    val minWidth = constraints.minWidth + startPadding + endPadding
                    val minHeight = constraints.minHeight + topPadding + bottomPadding
                    val newConstraints = constraints.copy(
                        minWidth = minWidth,
                        maxWidth = if (constraints.hasBoundedWidth) {
                            parentMaxWidth + startPadding + endPadding
                        } else {
                            // An unbounded maximum stays unbounded instead of having padding added
                            // to Infinity.
                            Constraints.Infinity
                        },
                        minHeight = minHeight,
                        maxHeight = if (constraints.hasBoundedHeight) {
                            parentMaxHeight + topPadding + bottomPadding
                        } else {
                            Constraints.Infinity
                        }
                    )

                    val placeable = measurable.measure(newConstraints)
                    layout(placeable.width, placeable.height) {
                        // The offset is half the difference, truncated toward zero: start 10 px
                        // and end 30 px give x = 10, start 30 and end 10 give x = -10, and equal
                        // paddings give 0.
                        placeable.place((endPadding - startPadding) / 2, (bottomPadding - topPadding) / 2)
                    }
                }
            }

        layout(measure)
    }
}
