package countdown.ui

import app.db.migration.WidgetRepository
import app.widget.countdown.CountDownViewModel
import app.widget.dao.CountDownEventDaoImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widget.countdown.CountDownItemRenderer

/**
 * Rolls every stored countdown event forward and writes it back (as RefreshCacheContinuation does),
 * then replaces the view model's list with the results; callers suspend on it.
 */
class CountDownCollectSuspend(
    private val repository: CountDownViewModel,
    private val source: CountDownItemRenderer,
    // The completion slot of the compiled effect block (CountDownScreen passes null); not kept.
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The LaunchedEffect block of CountDownScreen: runs the roll-forward below. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The whole action runs on the IO dispatcher; the caller resumes after it finishes.
        withContext(Dispatchers.IO) {
            val dao = WidgetRepository.getInstance().database.countDownEventDao() as CountDownEventDaoImpl
            val events = dao.getAllEvents().map { event ->
                source.rollForward(event).also { dao.update(it) }
            }
            repository.countDownEvents.clear()
            repository.countDownEvents.addAll(events)
        }
    }
}
