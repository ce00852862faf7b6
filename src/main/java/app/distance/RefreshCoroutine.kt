package app.distance

import coroutines.CoroutineLauncher
import coroutines.IoDispatcher
import coroutines.LaunchScope
import util.ResourceHelper

class RefreshCoroutine(
    private val viewModel: GroupState,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        try {
            // Work runs on the IO dispatcher only while refreshing is set.
            if (viewModel.refreshingState.value) {
                CoroutineLauncher.withContext(IoDispatcher.INSTANCE, BlockStatistics(viewModel))
            }
        } catch (e: Throwable) {
            // Any failure, including one from the IO block, goes to the shared failure handler.
            ResourceHelper.handleFailure(1, e, GroupStateAction(viewModel, 1))
        }
    }
}
