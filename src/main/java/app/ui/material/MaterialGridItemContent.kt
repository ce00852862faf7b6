/*
 * Renders one cell of the staggered material grid. It looks up the paged item at the index. When
 * the item is loaded, it builds a drag-to-download modifier and a click action for it and passes
 * both to the shared item view.
 */
package app.ui.material

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.charging.ActionLambda
import app.dispatch3.ActionRunner
import app.ui.drag.draggableToDownload
import io.belvinor.android.box.data.MaterialItem

class MaterialGridItemContent(
    private val pagingItems: LazyPagingItems<MaterialItem>,
    private val fragment: RecommendMaterialFragment,
    private val gridState: LazyStaggeredGridState
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LazyStaggeredGridItemScope.invoke(index: Int) {
        // Indexing LazyPagingItems can trigger loading of further pages; a null entry, such as an
        // unloaded slot, renders nothing.
        pagingItems[index]?.let { item ->
            val onDragStart = remember(fragment, item) { ActionLambda(18, fragment, item) }
            val modifier = Modifier.draggableToDownload(
                gridState,
                index,
                onDragStart
            )
            // pagingItems is among the keys, so the click action is rebuilt when the paged list
            // object changes.
            val onClick = remember(fragment, item, pagingItems) { ActionRunner(fragment, item, 25, pagingItems) }
            MaterialComposables.MaterialItemView(
                fragment,
                modifier,
                item,
                onClick
            )
        }
    }
}
