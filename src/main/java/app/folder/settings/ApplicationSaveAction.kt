/*
 * Suspendable action that, when invoked, asks the FolderWidgetViewModel to update a shortcut
 * through an ApplicationToShortcut transform built from the held application and a null argument.
 */
package app.folder.settings

import app.folder.coroutine.ApplicationToShortcut
import app.folder.coroutine.FolderWidgetViewModel
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import io.belvinor.android.box.ui.folder.model.ShortcutData

class ApplicationSaveAction(
    private val repository: FolderWidgetViewModel,
    private val application: ApplicationData,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.updateShortcut(ApplicationToShortcut(application, null) as suspend (ShortcutData) -> ShortcutData)
    }
}
