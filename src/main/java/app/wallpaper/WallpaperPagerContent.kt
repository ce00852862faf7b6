package app.wallpaper

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import app.pager.ComposeLambda as PageContent

/**
 * The wallpaper detail page's content (ComposeLambda 22, WallpaperDetailFragment2's compose
 * view): the category's wallpapers in a vertical pager, opened on the tapped one, each page the wallpaper detail of
 * app.pager.ComposeLambda's wallpaper case; the page changes go to HomeStateCollector 15 through
 * [PagerStateCollector], which hides the swipe guide once a later page is reached; the detail's
 * arrows turn it through the view model's page steps.
 */
class WallpaperPagerContent(private val fragment: WallpaperDetailFragment2) : (Composer, Int) -> Unit {

    // ComposeLambda hands this object to composableLambda, which calls it as Function2 (composer, changed).
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)

    @Composable
    private fun Content() {
        val viewModel = fragment.wallpaperViewModel.value
        val wallpapers = viewModel.wallpapers.collectAsLazyPagingItems()
        val pagerState = rememberPagerState { wallpapers.itemCount }
        LaunchedEffect(pagerState) {
            PagerStateCollector(pagerState, fragment).invoke(this)
        }
        // The page opens on the wallpaper that was tapped (the "id" argument) once a loaded page
        // holds it; a later swipe is left alone.
        val openedId = remember { mutableStateOf(fragment.arguments?.getString("id")) }
        LaunchedEffect(wallpapers.itemCount) {
            val id = openedId.value ?: return@LaunchedEffect
            val index = wallpapers.itemSnapshotList.indexOfFirst { it?.id == id }
            if (index >= 0) {
                openedId.value = null
                if (pagerState.currentPage == 0) pagerState.scrollToPage(index)
            }
        }
        // The detail's prev/next arrows (WallpaperViewModel.showPrevWallpaper/showNextWallpaper)
        // turn the pager one page, within its pages.
        LaunchedEffect(pagerState) {
            viewModel.pageSteps.collect { step ->
                val target = (pagerState.currentPage + step).coerceIn(0, maxOf(pagerState.pageCount - 1, 0))
                pagerState.animateScrollToPage(target)
            }
        }
        val page = remember(wallpapers) { PageContent(3, wallpapers, fragment) }
        VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { index ->
            page(this, index, null, null)
        }
    }
}
