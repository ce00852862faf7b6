/*
 * Feeds the scroll-in-progress flag, read by a kind-0 PagerStateReader, through
 * MusicUpdateCoroutine and oo0oO0_2.OooOOO0 into a kind-0 LazyListCollector.
 */
package device.identifier

import androidx.compose.runtime.snapshotFlow
import app.theme2.MusicUpdateCoroutine
import o0o0Oo0.oo0oO0_2

public suspend fun collectPagerScrolling(pagerState: MdidState) {
    oo0oO0_2.OooOOO0(MusicUpdateCoroutine(snapshotFlow(PagerStateReader(pagerState, 0)), 2), 1)
        .collect(LazyListCollector(pagerState, 0))
}
