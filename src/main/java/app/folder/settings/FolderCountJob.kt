/*
 * Saves the widget through the folder view model, then persists the size under the returned id and
 * returns that id.
 */
package app.folder.settings

import app.folder.coroutine.FolderWidgetViewModel
import app.widget3.WidgetViewModel

internal class FolderCountJob(
    private val source: FolderWidgetViewModel,
    private val sink: WidgetViewModel,
) {
    suspend operator fun invoke(): Int {
        val id: Int = source.saveWidget() as Int
        sink.persistSize(id)
        return id
    }
}
