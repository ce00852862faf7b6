package standby

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.debug.DebugActionFunction
import kotlinx.coroutines.delay

/**
 * The main tab's banner (StandbyMainTabKt.Banner): one page of the endless pager shows the image of
 * entry `page % size` of [items] (image resource, action key); tapping it runs the action key as the
 * shortcut cards below do (DebugActionFunction type 1). Cropped to the cards' 2.3:1 shape.
 */
@Composable
fun BannerPagerItem(items: List<Pair<Int, String>>, context: Context, page: Int) {
    if (items.isEmpty()) return
    val item = items[page % items.size]
    Image(
        painter = painterResource(id = item.first),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.3f)
            .clickable { DebugActionFunction(context, item.second, 1).invoke() },
        contentScale = ContentScale.Crop
    )
}

/** How long the banner rests on a page before it moves on (milliseconds). */
private const val BANNER_PAGE_MILLIS = 3000L

/**
 * The banner's auto-scroll: moves to the next page after each pause, for as long as the calling
 * effect runs (Banner's LaunchedEffect cancels it when the banner leaves the composition).
 */
suspend fun PagerState.startScroll() {
    while (true) {
        delay(BANNER_PAGE_MILLIS)
        if (pageCount > 0) {
            animateScrollToPage((currentPage + 1) % pageCount)
        }
    }
}
