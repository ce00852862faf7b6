/*
 * Lays out a row of landing widgets, each as a clickable item whose width follows its widget
 * family and whose click runs an ActionRunner for that item's data.
 */
package app.ui.material

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import analytics.events.WidgetTrackable
import app.dispatch3.ActionRunner
import io.belvinor.android.box.data.ExploreItemData

class LandingWidgetGroupItem(
    private val items: List<ExploreItemData<*>>,
    private val baseWidth: Dp,
    private val clickHandler: WidgetTrackable,
    private val context: Context
)  {
    @Composable
    fun Content() {
        for (data in this.items) {
            // Medium widgets span two base widths plus the gap between them.
            val isMedium = data.widgetFamily == "medium"
            // With baseWidth = 100.dp, a medium item is 208.dp wide and any other family stays at
            // 100.dp.
            val width = if (isMedium) {
                (baseWidth * 2f) + 8.dp
            } else {
                baseWidth
            }
            val widthModifier = Modifier.width(width)
            val clickModifier = widthModifier.clickable(
                onClick = remember(clickHandler, data, context) {
                    ActionRunner(
                        clickHandler,
                        data,
                        23,
                        context
                    )
                }
            )
            // The base width is passed through unchanged, while the medium width applies only
            // through the modifier.
            aggregateWidgetItem(clickModifier, baseWidth, data)
        }
    }
}
