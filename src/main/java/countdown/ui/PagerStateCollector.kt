/*
 * Feeds the pager's current page into a HomeStateCollector tied to the widget config.
 */
package countdown.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.birth.CurrentPageProvider
import app.home.HomeStateCollector
import app.widget.countdown.WidgetConfigViewModel

class PagerStateCollector(
  private val pagerState: PagerState,
  private val widgetConfig: WidgetConfigViewModel
) {
  @OptIn(ExperimentalFoundationApi::class)
  suspend fun collect() {
    // snapshotFlow emits again whenever the pager state read by CurrentPageProvider changes.
    // Collecting suspends until the coroutine is cancelled.
    snapshotFlow(CurrentPageProvider(pagerState, 2)).collect(HomeStateCollector(widgetConfig, 6))
  }
}
