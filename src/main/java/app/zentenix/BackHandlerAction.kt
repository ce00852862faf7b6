package app.zentenix

import app.folder.settings.SheetStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A bottom sheet's back press, chosen by [kind]: 5 (FolderBottomSheetContainer, while the folder
 * sheet is open) hides the sheet of [holder] in [scope].
 */
class BackHandlerAction(
    private val scope: CoroutineScope,
    private val holder: SheetStateHolder,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> scope.launch { holder.hideSheet() }
        }
    }
}
