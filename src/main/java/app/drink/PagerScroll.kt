/*
 * Jumps the pager without animation to the page held in state, and skips the call when that page
 * is already showing.
 */
package app.drink

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

suspend fun scrollPagerToState(
    pagerState: PagerState,
    state: State<Int>,
) {
    val currentPage = pagerState.currentPage
    if (currentPage != state.value) {
        pagerState.scrollToPage(state.value)
    }
}
