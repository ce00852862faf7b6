/*
 * Collects the first visible index, read by a kind-1 PagerStateReader, into a kind-1
 * LazyListCollector.
 */
package device.identifier

import androidx.compose.foundation.pager.PagerState as MdidState

import androidx.compose.runtime.snapshotFlow
import o0o0Oo0.oo0oO0_2

suspend fun collectPagerPageIndex(pagerState: MdidState) {
    oo0oO0_2.OooOO0o(snapshotFlow(PagerStateReader(pagerState, 1)))
        .collect(LazyListCollector(pagerState, 1))
}
