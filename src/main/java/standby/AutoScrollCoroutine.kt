package standby

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import pager.PagerState

// Moves to the next page every two seconds unless the user is scrolling.
suspend fun autoScroll(pagerState: PagerState, coroutineScope: CoroutineScope) {
  // Runs until the scope is cancelled. A tick skipped during a user scroll waits a full two
  // seconds again.
  while (coroutineScope.isActive) {
    delay(2000)
    if (!pagerState.listState.isScrollInProgress) {
      pagerState.scrollToPage(pagerState.currentPage + 1)
    }
  }
}
