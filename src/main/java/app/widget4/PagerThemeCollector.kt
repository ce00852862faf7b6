/*
 * Suspends while it passes each value of the pager's current-page snapshot flow to the view model
 * as the theme.
 */
package app.widget4

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import app.birth.CurrentPageProvider

suspend fun collectPagerTheme(viewModel: DailyMoodViewModel, pagerState: PagerState) {
    snapshotFlow(CurrentPageProvider(pagerState, 1)).collectLatest {
        viewModel.updateTheme(it as Int)
    }
}
