/*
 * Composes the recommend tab. It keeps four boolean states across recompositions and hands two of
 * them to a lifecycle handler. It collects the view model's paged items and container state, and
 * wraps the grid in a refresh layout whose action is bound to the current paged items.
 */
package app.ui.material

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.lifecycle.ObserveLifecycle
import app.lifecycle.handler.LifecycleEventHandler
import common.CoroutineUtils

class ExploreTabFragment(private val fragment: RecommendMaterialFragment) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        val refreshing = remember { mutableStateOf(false) }
        val dragStart = remember { mutableStateOf(false) }
        val dragEnd = remember { mutableStateOf(false) }
        val clickEnable = remember { mutableStateOf(false) }
        // Remembered so the same handler, holding the same clickEnable and refreshing states, is
        // passed to ObserveLifecycle on every recomposition.
        val lifecycleHandler = remember { LifecycleEventHandler(clickEnable, refreshing) }
        ObserveLifecycle(null, lifecycleHandler)

        val items = viewModel.pagingData.collectAsLazyPagingItems()
        val containerData by viewModel.state.collectAsState()

        val gridState = rememberLazyStaggeredGridState()
        val refreshState = CoroutineUtils.rememberRefreshState(containerData)
        // Keyed on items, so the refresh action is rebuilt only when the paging items object
        // changes.
        val onRefresh = remember(items) { PagingAction(items, 2) }
        CoroutineUtils.RefreshLayout(
            refreshState,
            onRefresh,
            modifier = Modifier.fillMaxSize(),
            dragStart = 100.dp
        ) {
            // The grid gets the same refreshing state the lifecycle handler holds, so a write from
            // either side is seen by the other.
            ComposeSwitches(
                gridState, refreshing, dragStart, dragEnd, items, fragment
            )()
        }
    }
}
