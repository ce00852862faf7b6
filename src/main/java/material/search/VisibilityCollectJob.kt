package material.search

import app.viewbinding.FragmentMaterialSearchBinding

/**
 * The collect call suspends until the caller's scope is cancelled, so it must run in its own
 * coroutine.
 */
suspend fun MaterialSearchFragment.collectVisibilityJob(binding: FragmentMaterialSearchBinding) {
    viewModel.resultsHolder.flow.collect(VisibilityCollector(binding, this, 0))
}
