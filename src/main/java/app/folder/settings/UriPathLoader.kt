/*
 * When load() runs in a coroutine, passes a Uri's path to the view model's updateShortcut, wrapped
 * in a ShortcutIconMapper.
 */
package app.folder.settings

import android.net.Uri
import app.folder.coroutine.FolderWidgetViewModel
import app.folder.coroutine.ShortcutIconMapper
import io.belvinor.android.box.ui.folder.model.ShortcutData

private class UriPathLoader(
        private val repository: FolderWidgetViewModel,
        private val uri: Uri
    ) {
        suspend fun load() {
            // uri.path can be null, and the elvis fallback keeps filePath non-null for the mapper.
            val filePath = uri.path ?: ""
            repository.updateShortcut(ShortcutIconMapper(filePath, null) as suspend (ShortcutData) -> ShortcutData)
        }
    }
