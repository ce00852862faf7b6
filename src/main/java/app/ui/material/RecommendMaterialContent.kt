package app.ui.material

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.coroutine3.MaterialPagingSource
import app.theme2.WidgetTaskRunner
import io.belvinor.android.box.data.MaterialItem

/**
 * The featured (recommend) tab's content (ComposeLambda 13, RecommendMaterialFragment's compose
 * view): the featured materials of [MaterialPagingSource], ten a page, two to a row; tapping one
 * opens its detail with the loaded materials around it (WidgetTaskRunner 20).
 */
class RecommendMaterialContent(private val fragment: RecommendMaterialFragment) : (Composer, Int) -> Unit {

    // ComposeLambda 13 hands this object to composableLambda, which calls it as Function2 (composer, changed).
    private val content: @Composable () -> Unit = {
        MaterialPagingGrid(fragment) { material, onClick -> MaterialComposables.MaterialItemCard(Modifier, material, onClick) }
    }

    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * The materials of [MaterialPagingSource], ten a page, two to a row, each drawn by [card]; tapping
 * one opens its detail from [fragment] with the loaded materials around it (WidgetTaskRunner 20).
 * The featured tab and the user's own posts page show this grid.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MaterialPagingGrid(fragment: Fragment, card: @Composable (MaterialItem, () -> Unit) -> Unit) {
    val materials = remember(fragment) {
        Pager(PagingConfig(pageSize = 10)) { MaterialPagingSource() }.flow
    }.collectAsLazyPagingItems() as LazyPagingItems<MaterialItem>
    val gridState = rememberLazyStaggeredGridState()
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        state = gridState,
        verticalItemSpacing = 16.dp,
        horizontalArrangement = Arrangement.spacedBy(9.dp),
    ) {
        items(count = materials.itemCount) { index ->
            // A page not loaded yet holds null placeholders; such a cell shows nothing.
            val material = materials[index]
            if (material != null) {
                val onClick = remember(fragment, material, materials) { WidgetTaskRunner(fragment, material, 20, materials) }
                card(material, onClick)
            }
        }
    }
}
