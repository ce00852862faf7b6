/*
 * Jumps a pager to a page, without animation, unless that page is already current.
 */
package app.compose.components

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerState.scrollToPageIfNeeded(page: Int) {
    if (
        currentPage == page
    )
        return
    this.scrollToPage(page)
}
