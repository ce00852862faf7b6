package countdown.ui

import app.widget.countdown.CountDownViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widget.countdown.CountDownItemRenderer

/**
 * Wraps one AccessoryAction call so callers can suspend on it.
 */
class CountDownCollectSuspend(
    private val repository: CountDownViewModel,
    private val source: CountDownItemRenderer,
) {
    suspend operator fun invoke() {
        // The whole action runs on the IO dispatcher; the caller resumes after it finishes.
        withContext(Dispatchers.IO) {
            AccessoryAction(repository, source)()
        }
    }
}
