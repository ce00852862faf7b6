/*
 * Suspend block, launched with a CoroutineScope argument, that delegates to the holder's
 * hideSheet.
 */
package app.zentenix

import app.folder.settings.SheetStateHolder
import kotlinx.coroutines.CoroutineScope

class ZenteNixSuspendLambda(
    private val repository: SheetStateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.hideSheet()
    }
}
