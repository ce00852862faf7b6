/*
 * Saves a new system info widget. It builds a database row from the activity's widget data and the
 * selected index, and inserts it. It then stores a local widget record under the id that the
 * insert generated.
 */
package sysinfo.widget

import app.language.ui.insertAndReturnColor
import app.db.migration.WidgetRepository
import app.status2.WidgetSelectionViewModel
import app.ui.helpers2.DialogHelper
import app.widget.data.MyLocalWidget
import app.widget.data.SystemInfoWidgetDbData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity

class SaveWidgetLambda(
    private val viewModel: WidgetSelectionViewModel,
    private val activity: SystemInfoWidgetSettingActivity
) {
    suspend operator fun invoke(): Any? {
        // With no widget data on the activity, an empty ExploreItemData supplies the name, type
        // and family, so the save still goes through.
        val data = activity.widgetData ?: ExploreItemData<Nothing>()
        val repository = WidgetRepository.getInstance()
        val db = WidgetRepository.getInstance().db
        val dao = db.systemInfoWidgetDao()
        val name = data.name
        val widgetType = data.widgetType
        val widgetFamily = data.widgetFamily
        val idx = viewModel.getSelectedIndex()
        // Every row saved here gets version 1.
        val versionId = 1
        val widgetData =
            SystemInfoWidgetDbData(widgetFamily, widgetType, name, idx, versionId)
        // The id from insert is narrowed to Int and reused as the local widget's id, which links
        // the two records.
        val widgetId = dao.insert(widgetData).toInt()
        val localWidgetDao = db.getPlaylistDao()
        val imageWidgetSettings = MyLocalWidget()
        imageWidgetSettings.widgetId = widgetId
        val id = imageWidgetSettings.widgetId
        imageWidgetSettings.type = data.widgetType
        // The family, not the name, takes widgetFamily: "my widgets" finds the widget by type and family.
        imageWidgetSettings.family = data.widgetFamily
        // Returns whatever insertAndReturnColor yields for the stored local record.
        return localWidgetDao.insertAndReturnColor(imageWidgetSettings, id)
    }
}
