/*
 * Reports the latest queued tab position to reportTabSelected at most once per second.
 */
package app.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.sample

suspend fun HomeTabFragment.delayedTabLoad() =
    eventChannel.receiveAsFlow().sample(1000).collectLatest {
        HomeTabFragment.reportTabSelected(this@delayedTabLoad, it)
    }
