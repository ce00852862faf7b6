package app.home

import kotlinx.coroutines.CoroutineScope

/**
 * The block MainTabFragment.collectTabStateLifecycle repeats while the fragment is resumed: each
 * selected tab tag of the tab view model goes to ExploreStateCollector's tag branch (action 1),
 * which turns the pager to that tab.
 */
class AppContainer(private val fragment: MainTabFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getTabViewModel().selectedTag.collect(ExploreStateCollector(fragment, 1))
    }
}
