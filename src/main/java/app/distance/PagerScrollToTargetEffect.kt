/*
 * Jumps the pager to the target page, without animation, when it differs from the current page;
 * otherwise it does nothing.
 */
package app.distance

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

class PagerScrollToTargetEffect(
  val pagerState: PagerState,
  val targetPage: State<Int>
) {
  suspend operator fun invoke() {
    if ((pagerState.currentPage != targetPage.value)) {
      pagerState.scrollToPage(targetPage.value, 0f)
    }
  }
}
