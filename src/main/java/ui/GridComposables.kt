package ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import feed.FeedFooter

/**
 * The fixed pieces of the material staggered grids. [footer] is the full-line item HomeDialogHandler 15
 * adds after the paged cells: it takes no state, so it is the grids' plain end gap under the last row,
 * the one the material search feed ends with (FeedFooter).
 */
object GridComposables {
    val footer: @Composable LazyStaggeredGridItemScope.() -> Unit
        get() = FeedFooter.content
}
