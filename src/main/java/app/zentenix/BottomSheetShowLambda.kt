/*
 * Suspend block, launched with a CoroutineScope argument, that asks the holder's sheet state to
 * show.
 */
package app.zentenix

import app.folder.settings.SheetStateHolder
import kotlinx.coroutines.CoroutineScope

class BottomSheetShowLambda(
    private val holder: SheetStateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.sheetState.show()
    }
}
