package app.folder.settings

import app.folder.coroutine.FolderWidgetViewModel
import app.widget3.WidgetViewModel

internal class FolderUpdateJob(
    private val source: FolderWidgetViewModel,
    private val sink: WidgetViewModel,
) {
    suspend operator fun invoke() {
        // Runs to completion before the size is read, so the persisted size reflects this update.
        source.update()
        // The size is read back from the view model once the update has finished.
        sink.persistSize(source.widgetId)
    }
}
