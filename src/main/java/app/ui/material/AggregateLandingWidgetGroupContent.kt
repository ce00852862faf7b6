/*
 * Lays out the aggregate landing widget groups in a flow row with 12 dp padding and 8 dp gaps in
 * both directions, passing the groups, screen width, tracker and context unchanged to
 * AggregateLandingWidgetGroupRow to fill it.
 */
package app.ui.material

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.events.WidgetTrackable
import flowlayout.FlowRow

@Composable
fun BoxWithConstraintsScope.AggregateLandingWidgetGroupContent(widgetGroups: List<*>, screenWidth: Float, trackable: WidgetTrackable?, context: Context) {
    FlowRow(
        modifier = Modifier.padding(12.dp),
        horizontalSpacing = 8.dp,
        verticalSpacing = 8.dp
    ) {
        AggregateLandingWidgetGroupRow(widgetGroups, screenWidth, trackable, context)
    }
}
