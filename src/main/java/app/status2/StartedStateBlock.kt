package app.status2

import kotlinx.coroutines.CoroutineScope

/**
 * The block LifecycleRepeatCoroutine runs while its owner is STARTED: it polls the system status
 * into the view model until the owner drops below STARTED and the block is cancelled.
 */
class StartedStateBlock(
    private val state: WidgetStateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.pollSystemStatus(state)
    }
}
