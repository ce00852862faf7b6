/*
 * Grid item content that shows the load-more footer, marked as loading while the paging list
 * appends its next page.
 */
package app.ui.material

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

class PagingLoadingItem(
    private val items: LazyPagingItems<*>,
) {
    @Composable
    fun LazyStaggeredGridItemScope.content() {
        MaterialComposables.LoadMoreContent(items.loadState.append is LoadState.Loading)
    }
}
