/*
 * Jumps the pager, without animation, to the page held in pageState, and does nothing when it is
 * already on that page.
 */
package sign.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

class PagerPageSync(private val pagerState: PagerState, private val pageState: State<Int>) {
    suspend operator fun invoke() {
        if (pagerState.currentPage != pageState.value) {
            pagerState.scrollToPage(pageState.value)
        }
    }
}
