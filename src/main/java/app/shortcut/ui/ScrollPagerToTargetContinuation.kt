/*
 * Jumps the pager to the target page without animation, skipping the call when the pager already
 * shows that page.
 */
package app.shortcut.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

suspend fun ScrollPagerToTargetContinuation(pagerState: PagerState, targetPage: State<Int>) {
            if (pagerState.currentPage != targetPage.value) {
                pagerState.scrollToPage(targetPage.value)
            }
        }
