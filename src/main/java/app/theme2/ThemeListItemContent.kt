/*
 * Renders one cell of a paged staggered grid. The instance is called with the grid's item scope
 * and an index, and reads the paged item at that index. Once the item is loaded, it draws a theme
 * card that reports both its visibility and its clicks through the shared trackable handler.
 */
package app.theme2

import analytics.events.WidgetTrackable
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.ui.material.MaterialCardClick
import app.ui.material.MaterialCardVisibility
import app.ui.material.MaterialComposables
import grid.GridModifiers
import io.belvinor.android.box.data.MaterialData

class ThemeListItemContent(
    private val items: LazyPagingItems<MaterialData>,
    private val gridState: LazyStaggeredGridState,
    private val handler: WidgetTrackable,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope, index: Int) {
        // Reading an index from LazyPagingItems also signals the paging library, which may start a
        // load. A slot that has not loaded yet returns null, and the cell then draws nothing.
        val value: MaterialData? = items[index]
        if (value != null) {
            // The remember keys keep one visibility object across recompositions and rebuild it
            // only when the handler or the card's data changes.
            val visibilityHandler = remember(handler, value) {
                MaterialCardVisibility(handler, value, 1)
            }
            val modifier: Modifier = GridModifiers.trackVisibility(Modifier, gridState, index, visibilityHandler)
            val clickHandler = remember(handler, value, context) {
                MaterialCardClick(handler, value, context)
            }
            MaterialComposables.themeItem(
                modifier.clickable(onClick = clickHandler),
                value
            )
        }
    }
}
