package app.home

import app.viewbinding.PagerIndicatorBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's tab type and switches the material pager accordingly.
 */
class HomeCollectLambda(
    private val fragment: HomeTabFragment,
    private val binding: PagerIndicatorBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection lasts as long as the calling scope, and each tab type it emits moves the
        // pager.
        val flow = fragment.viewModel.tabType
        flow.collect(HomeStateCollector(binding, kind = 0))
    }
}
