/*
 * A suspend function object that, when run in a coroutine, hides the holder's bottom sheet.
 */
package app.folder.preview

import app.folder.settings.SheetStateHolder
import kotlinx.coroutines.CoroutineScope

internal class FolderSettingCoroutine(private val sheetStateHolder: SheetStateHolder) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        sheetStateHolder.hideSheet()
    }
}
