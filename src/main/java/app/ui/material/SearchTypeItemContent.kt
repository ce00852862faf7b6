/*
 * Renders the search grid's widget group entry with 16 dp bottom padding and passes the view
 * model's current sort order.
 */
package app.ui.material

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SearchTypeItemContent(
    private val fragment: MaterialSearchTypeFragment,
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope) {
        // Reading sortOrder.value here also touches the fragment's lazy view model when this
        // composes.
        MaterialComposables.widgetGroupItem(
            fragment = fragment,
            modifier = Modifier.padding(
                bottom = 16.dp
            ),
            sortOrder = fragment.viewModel.sortOrder.value
        )
    }
}
