/*
 * Changes the stored selection of an existing system info widget. It loads the row for the
 * activity's widget id and writes it back with the current selected index.
 */
package sysinfo.widget

import app.db.migration.WidgetRepository
import app.status2.WidgetSelectionViewModel
import app.ui.helpers2.DialogHelper
import app.widget.data.SystemInfoWidgetDbData
import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity

class UpdateWidgetLambda(
    private val viewModel: WidgetSelectionViewModel,
    private val activity: SystemInfoWidgetSettingActivity
) {
    suspend operator fun invoke() {
        val id = activity.widgetId
        val repository = WidgetRepository.getInstance()
        val db = WidgetRepository.getInstance().db
        val dao = db.systemInfoWidgetDao()
        // If there is no row for that id, nothing is written. The id, family, type and name are
        // copied over, so only the index changes.
        dao.findById(id)?.let {
            db.systemInfoWidgetDao().update(
                SystemInfoWidgetDbData(
                    it.id,
                    it.family,
                    it.type,
                    it.name,
                    viewModel.getSelectedIndex()
                )
            )
        }
    }
}
