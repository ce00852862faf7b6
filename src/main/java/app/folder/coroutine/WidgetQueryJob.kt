/*
 * Looks up the stored folder widget record for the view model's widgetId through the repository
 * DAO, yielding FolderWidgetData or null.
 */
package app.folder.coroutine

import app.ui.helpers2.DialogHelper
import app.db.migration.WidgetRepository
import app.widget.data.FolderWidgetData

class WidgetQueryJob(private val viewModel: FolderWidgetViewModel) {

    suspend fun query(): FolderWidgetData? {
        val repositoryLazy = WidgetRepository.instanceLazy
        return repositoryLazy.database.folderWidgetDao().query(viewModel.widgetId) as FolderWidgetData?
    }
}
