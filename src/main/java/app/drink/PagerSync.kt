/*
 * Watches the pager's current page as a snapshot flow and hands each new page to a collector built
 * from the view model with case 7. The call suspends until its coroutine is cancelled.
 */
package app.drink

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.home.HomeStateCollector
import zentenix.viewmodel.ExploreItemViewModel

suspend fun syncPagerState(
    pagerState: PagerState,
    onPageChange: ExploreItemViewModel,
) {
    val flow = snapshotFlow<Int> { pagerState.currentPage }
    flow.collect(HomeStateCollector(onPageChange, 7))
}
