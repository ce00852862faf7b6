/*
 * Runs BlockStatistics on the IO dispatcher only while the GroupState's refreshing flag is set;
 * any Throwable goes to ResourceHelper.handleFailure with a GroupStateAction callback.
 */
package app.distance

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope as LaunchScope
import util.ResourceHelper

class RefreshCoroutine(
    private val viewModel: GroupState,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        try {
            if (viewModel.refreshingState.value) {
                withContext(Dispatchers.IO, BlockStatistics(viewModel))
            }
        } catch (e: Throwable) {
            ResourceHelper.handleFailure(1, e, GroupStateAction(viewModel, 1))
        }
    }
}
