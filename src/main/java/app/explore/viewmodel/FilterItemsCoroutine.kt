/*
 * Loads guide products into a TrimStateViewModel's flows, publishing SuccessState with the list,
 * or a network ErrorState on any throw.
 */
package app.explore.viewmodel

import app.billing2.ErrorReason
import app.sentry.LazyServices

suspend fun filterItems(viewModel: TrimStateViewModel) {
    try {
        val data = LazyServices.getBillingManager().loadGuideProducts()
        val items = data.first
        viewModel.isPlaying.value = data.second
        viewModel.hasError.value = true
        // first throws when no product matches, so a list lacking a non-trial or a trial product
        // ends as ErrorState.
        viewModel.trimStartFlow.value = items.first { it.trial == null }
        viewModel.trimEndFlow.value = items.first { it.trial != null }
        viewModel.appStateFlow.value = SuccessState(items)
    } catch (e: Throwable) {
        viewModel.hasError.value = true
        viewModel.appStateFlow.value = ErrorState(
            reason = ErrorReason.NETWORK_ERROR,
        )
    }
}
