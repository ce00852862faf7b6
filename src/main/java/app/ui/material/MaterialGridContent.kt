/*
 * Renders a paged material feed as a two-column staggered grid, or a full-size placeholder when no
 * items are present. The grid state and coroutine scope are handed, with the paging items and view
 * model, to a remembered FeedGridAction that builds the grid's content. With zero items, a refresh
 * error shows a tappable timeout view that runs a PagingItemsAction, and any other state shows a
 * loading view.
 */
package app.ui.material

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import analytics.events.WidgetTrackable
import analytics.actions.FeedGridAction

@OptIn(ExperimentalFoundationApi::class)
class MaterialGridContent(
    private val items: LazyPagingItems<Any>,
    private val viewModel: WidgetTrackable,
    private val materialType: String,
    private val materialSubtype: String,
    private val context: Context,
    private val navigator: MaterialTypeViewModel
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        val coroutineScope = rememberCoroutineScope()
        // The zero index and offset apply only when the state is first created; after that the
        // remembered state keeps the scroll position across recompositions.
        val gridState = rememberLazyStaggeredGridState(
            initialFirstVisibleItemIndex = 0,
            initialFirstVisibleItemScrollOffset = 0
        )
        
        // A count of zero means the grid has nothing to lay out, so the placeholder box takes its
        // place.
        if (items.itemCount > 0) {
            // The grid content is rebuilt only when one of its inputs changes
            val gridContent = remember(
                items, gridState, viewModel, materialType, materialSubtype, context, navigator, coroutineScope
            ) {
                FeedGridAction(items, gridState, viewModel, materialType, materialSubtype, context, navigator, coroutineScope)
            }
            // The remembered action is passed as the grid's LazyStaggeredGridScope content through
            // a cast, which throws during composition if FeedGridAction does not implement that
            // function type.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(2),
                modifier = Modifier.padding(horizontal = 12.dp),
                state = gridState,
                verticalItemSpacing = 16.dp,
                horizontalArrangement = Arrangement.spacedBy(9.dp),
                content = gridContent as LazyStaggeredGridScope.() -> Unit
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Only a refresh error shows the error view; loading states, and append or prepend
                // errors while empty, fall through to the loading view.
                if (items.loadState.refresh is LoadState.Error) {
                    // Keyed on items, so a new click action is built only when a different paging
                    // items instance arrives.
                    val retryAction = remember(items) { PagingItemsAction(items, 1) }
                    MaterialComposables.LoadTimeoutError(
                        modifier = Modifier.clickable(
                            onClick = retryAction.let { a -> fun() { a.invoke() } }
                        )
                    )
                } else {
                    MaterialComposables.LoadingContent(Modifier)
                }
            }
        }
    }
}
