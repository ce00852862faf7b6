/*
 * Loads the guide products and the store flag, then stores them in TrimStateViewModel's companion
 * fields for later instances.
 */
package app.explore.viewmodel

import app.sentry.LazyServices

internal suspend fun TrimStateViewModel.findTrimSegments() {
    runCatching {
        val (products, isGooglePlay) = LazyServices.getBillingManager().loadGuideProducts()
        TrimStateViewModel.isGooglePlay = isGooglePlay
        // If no product matches, first throws, runCatching drops the error, and fields already
        // assigned keep their new values.
        TrimStateViewModel.sharedTimerFlow = products.first { it.trial == null }
        TrimStateViewModel.sharedPlaybackFlow = products.first { it.trial != null }
    }
}
