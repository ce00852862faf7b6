package app.home

import kotlinx.coroutines.CoroutineScope

/**
 * The square tab's second collector, "为了同步状态" (FragmentActionHandler 1): reports the pages the
 * pager selects (eventChannel, fed by PageChangeListener) to the view model (delayedTabLoad).
 */
class TabSyncJob(private val fragment: HomeTabFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.delayedTabLoad()
    }
}
