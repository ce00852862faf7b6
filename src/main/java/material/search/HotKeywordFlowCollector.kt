/*
 * Suspends while it collects the view model's isSearching flow, handing each value to a
 * VisibilityCollector of kind 1 built from the binding and fragment.
 */
package material.search

import app.viewbinding.PagerWithIndicatorBinding
import kotlinx.coroutines.CoroutineScope

class HotKeywordFlowCollector(
    val fragment: MaterialSearchFragment,
    val flow: PagerWithIndicatorBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.isSearching.collect(VisibilityCollector(flow, fragment, 1))
    }
}
