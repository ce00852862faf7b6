package picker

import databinding.BottomActionBar
import kotlinx.coroutines.CoroutineScope
import model.DeeplinkSource
import kotlin.coroutines.Continuation

/** Applies a picked source to the bottom action bar (AccountCenter 7); reading from its name and arguments. */
class ApplySelectionJob(
    private val source: DeeplinkSource,
    private val bar: BottomActionBar,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bar.source = source
    }
}
