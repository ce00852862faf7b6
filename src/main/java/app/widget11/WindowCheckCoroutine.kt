package app.widget11

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job ZenteNixHandler starts after each music-play broadcast: the music island, shown for the
 * new track, collapses again three seconds later (delayedDismiss). completion is the coroutine
 * slot the handler passes as null.
 */
class WindowCheckCoroutine(
    private val handler: ZenteNixHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.delayedDismiss()
    }
}
