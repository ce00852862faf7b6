package app.wallpaper

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import app.pager.ComposeLambda as PageContent

/**
 * The wallpaper detail page's content (ComposeLambda 22, WallpaperDetailFragment2's compose
 * view): the category's wallpapers in a vertical pager, each page the wallpaper detail of
 * app.pager.ComposeLambda's wallpaper case; the page changes go to HomeStateCollector 15 through
 * [PagerStateCollector], which hides the swipe guide once a later page is reached.
 */
class WallpaperPagerContent(private val fragment: WallpaperDetailFragment2) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val viewModel = fragment.wallpaperViewModel.value
        val wallpapers = viewModel.wallpapers.collectAsLazyPagingItems()
        val pagerState = rememberPagerState { wallpapers.itemCount }
        LaunchedEffect(pagerState) {
            PagerStateCollector(pagerState, fragment).invoke(this)
        }
        val page = remember(wallpapers) { PageContent(3, wallpapers, fragment) }
        VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { index ->
            page(this, index, null, null)
        }
    }
}
