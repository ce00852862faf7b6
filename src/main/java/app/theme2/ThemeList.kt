/*
 * Renders a paged list of MaterialData as a two-column staggered grid in Compose. The paging flow
 * from ThemeListState is collected into lazy items. The grid asks for one cell per loaded index
 * and draws each present item through ThemeListItemContent. That content gets the whole paged
 * collection, the shared grid state, the trackable receiver and the context, not a single item.
 */
package app.theme2

import analytics.events.WidgetTrackable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.desktop.viewmodel.ThemeListState
import io.belvinor.android.box.data.MaterialData
import kotlinx.coroutines.flow.Flow

@Composable
fun WidgetTrackable.ThemeListPage(viewModel: ThemeListState) {
    // The cast assumes that pagingFlow emits pages of MaterialData.
    val items = (viewModel.pagingFlow as Flow<PagingData<MaterialData>>).collectAsLazyPagingItems()
    val context = LocalContext.current
    // Remembered across recompositions and passed on to every item's content, so all items share
    // one scroll state.
    val state = rememberLazyStaggeredGridState()
    Box {
        LazyVerticalStaggeredGrid(
            modifier = Modifier.padding(horizontal = 12.dp),
            state = state,
            columns = StaggeredGridCells.Fixed(2),
            verticalItemSpacing = 16.dp,
            horizontalArrangement = Arrangement.spacedBy(9.dp),
        ) {
            // The count follows itemCount, so the grid grows as further pages load.
            this.items(count = items.itemCount) { index ->
                val item = items[index]
                // Reading items[index] also prompts paging to load near that index. A null slot,
                // such as a placeholder, draws nothing.
                if (item != null) {
                    // ThemeListItemContent returns a composable function, which is called right
                    // away with the grid item scope and the index.
                    ThemeListItemContent(items, state, this@ThemeListPage, context)(this, index)
                }
            }
        }
    }
}
