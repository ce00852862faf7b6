/*
 * Fetches the lifetime product from the repository and publishes it in selectedSection; any
 * failure is logged rather than thrown.
 */
package app.explore.viewmodel

import app.log.Logs
import eventbus.ValueSupplier
import kotlinx.coroutines.flow.update

internal suspend fun ExploreDetailViewModel.trimLoad() {
    runCatching {
        val product = repository.fetchLifetimeProduct()
        selectedSection.update {
            product
        }
    }.onFailure { ex ->
        Logs.logE(1, ex, ValueSupplier(21))
    }
}
