/*
 * Draws the system info screen: a white column with rounded top corners, a row of five tabs, and
 * the page for the selected tab. The tab index lives in the view model's pageIndex. Tapping a tab
 * writes that index, and the when block reads it to choose which page to show.
 */
package sysinfo.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.status2.WidgetStateViewModel
import io.belvinor.android.box.R
import ui.sysinfo.overview.BoxTabRow

class SystemInfoComposable(private val uiState: WidgetStateViewModel,
                           val action: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        Column(Modifier.clip(RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)).background(Color.White),
            Arrangement.Top) {
            // The titles are remembered without keys, so they are read from resources once. Their
            // order must match the branches below, so that index 2 shows Network and index 4 shows
            // NetworkData.
            val tabTitles = remember { listOf(context.getString(R.string.systemOverview),
                context.getString(R.string.display), context.getString(R.string.widget_network),
                context.getString(R.string.chip), context.getString(R.string.NetworkData)) }

            BoxTabRow(tabTitles, uiState.pageIndex.value,
            remember(uiState, context) { { it ->
                uiState.pageIndex.value = it
            } })
            Box() {
                // An index outside 0..4 leaves the box empty. Only the overview page receives the
                // action callback.
                when (uiState.pageIndex.value) {
                    0 -> SystemOverview(action)
                    1 -> Display()
                    2 -> Network()
                    3 -> Chip()
                    4 -> NetworkData()
                }
            }
        }
    }
}
