/*
 * Shows paged materials as a two-column staggered grid, or a full-screen placeholder while no
 * items exist. Grid items are declared by ComposeFragmentInflaterCopy, which gets the same grid
 * state, paging items and the caller's MutableStates for selection and data. The selection
 * therefore lives with the caller, not here. With zero items, a failed refresh shows an error view
 * that retries on tap; otherwise a loading view shows.
 */
package app.ui.material

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.material.ComposeFragmentInflaterCopy

class MaterialGridComposable(
    val gridState: LazyStaggeredGridState,
    val selectedIdState: MutableState<String>,
    val dataState: MutableState<REMaterialItem?>,
    val selectedMaterialState: MutableState<REMaterialItem?>,
    private val lazyPagingItems: LazyPagingItems<REMaterialItem>,
    val fragment: RecommendMaterialFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only the count is checked, not the load state, so rows already loaded keep the grid
        // visible even if a later load fails.
        if (lazyPagingItems.itemCount > 0) {
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                state = gridState,
                verticalItemSpacing = 16.dp,
                horizontalArrangement = Arrangement.spacedBy(9.dp),
                content = { ComposeFragmentInflaterCopy(gridState, selectedIdState, dataState, selectedMaterialState, lazyPagingItems, fragment).invoke(this) }
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // On a failed refresh, tapping the error view retries the load
                if (lazyPagingItems.loadState.refresh is LoadState.Error) {
                    ErrorContent(Modifier.clickable { lazyPagingItems.retry() })
                } else {
                    // Any refresh state other than Error lands here, including NotLoading.
                    LoadingContent(null)
                }
            }
        }
    }
}
