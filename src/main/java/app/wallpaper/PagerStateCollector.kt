/*
 * Coroutine body that turns a value read from the pager state through CurrentPageProvider into a
 * snapshot flow. It feeds each change to a HomeStateCollector bound to the fragment.
 */
package app.wallpaper

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.birth.CurrentPageProvider
import app.home.HomeStateCollector
import kotlinx.coroutines.CoroutineScope

class PagerStateCollector(private val pagerState: PagerState, private val model: WallpaperDetailFragment2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = snapshotFlow(CurrentPageProvider(pagerState, 9))
        val collector = HomeStateCollector(model, 15)
        // A snapshot flow never completes, so collect suspends until the launching scope is
        // cancelled.
        flow.collect(collector)
    }
}
