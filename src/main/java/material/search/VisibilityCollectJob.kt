/*
 * Suspends while collecting hasResults into a kind-0 VisibilityCollector, until the flow ends or
 * the coroutine is cancelled.
 */
package material.search

import app.viewbinding.PagerWithIndicatorBinding

suspend fun MaterialSearchFragment.collectVisibilityJob(binding: PagerWithIndicatorBinding) {
    viewModel.hasResults.collect(VisibilityCollector(binding, this, 0))
}
