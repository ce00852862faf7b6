/*
 * Forwards each change of the pager's current page to the view model's updateTheme, and suspends
 * until the collecting coroutine is cancelled.
 */
package app.subsidy.widget

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

suspend fun PagerThemeSync(viewModel: SubsidyViewModel, pagerState: PagerState) {
    snapshotFlow { pagerState.currentPage }.collect { currentPage ->
        viewModel.updateTheme(currentPage)
    }
}
