package app.home

import app.viewbinding.PagerIndicatorBinding
import kotlinx.coroutines.CoroutineScope

/**
 * The square tab's first collector (FragmentActionHandler 1 launches it in the fragment's
 * lifecycleScope): follows the view model's tab type with the pager (collectLifecycle).
 */
class HomeCollector(
    private val fragment: HomeTabFragment,
    private val binding: PagerIndicatorBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.collectLifecycle(binding)
    }
}
