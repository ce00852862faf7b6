package app.home

import flow.collectLatest
import flow.sampleEvents

/**
 * Samples events at a 1000 interval, and collectLatest cancels an unfinished report when a newer
 * sample arrives.
 */
suspend fun HomeTabFragment.delayedTabLoad() =
    eventChannel.sampleEvents(1000).collectLatest {
        HomeTabFragment.reportTabSelected(this@delayedTabLoad, it)
    }
