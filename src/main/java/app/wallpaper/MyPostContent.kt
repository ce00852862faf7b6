package app.wallpaper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme2.WidgetTaskRunner
import app.ui.material.MaterialComposables

/**
 * The user's own posts page (ComposeLambda 21, MyPostFragment's compose view): the published
 * materials of [MaterialPagingSource], ten a page, two to a row; tapping a post opens its detail
 * with the loaded posts around it (WidgetTaskRunner 20).
 */
class MyPostContent(private val fragment: MyPostFragment) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val posts = remember(fragment) {
            Pager(PagingConfig(pageSize = 10)) { MaterialPagingSource() }.flow
        }.collectAsLazyPagingItems()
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
            items(count = posts.itemCount) { index ->
                // A page not loaded yet holds null placeholders; such a cell shows nothing.
                val post = posts[index]
                if (post != null) {
                    val onClick = remember(fragment, post, posts) { WidgetTaskRunner(fragment, post, 20, posts) }
                    MaterialComposables.MyPostMaterialItem(Modifier, post, onClick)
                }
            }
        }
    }
}
