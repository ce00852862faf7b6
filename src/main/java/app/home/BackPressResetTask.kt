package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Started on the first back press of the home page: after two seconds the press is forgotten, so
 * only a second press within that window leaves for the launcher.
 */
class BackPressResetTask(val fragment: HomeFragment, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        fragment.backPressed = false
    }
}
