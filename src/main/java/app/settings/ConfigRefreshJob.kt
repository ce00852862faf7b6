package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend block SettingsActions 2 launches after the device-info refresh, as the advanced
 * settings page follows its refresh with oneSecondDelayTask: kind 2 (the one the tree builds) is
 * shortDelayTask, the short delayed redraw of the system-info widgets, so they show the refreshed
 * names. The completion is the decompiled coroutine form's and is not used.
 */
class ConfigRefreshJob(val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        shortDelayTask()
    }
}
