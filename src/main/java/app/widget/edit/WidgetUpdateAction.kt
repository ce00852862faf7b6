/*
 * Writes the view model's selected style back to the saved row named by the activity's widgetId;
 * when no row matches that id, nothing is written.
 */
package app.widget.edit

import app.db.migration.WidgetRepository
import app.widget.data.WealthGodImageDbData
import io.belvinor.android.box.ui.photo.WealthGodImageSettingActivity

class WidgetUpdateAction(
    private val viewModel: WidgetSelectionViewModel,
    private val activity: WealthGodImageSettingActivity
) {
    fun update() {
        val recordId = activity.widgetId
        val db = WidgetRepository.getInstance().database

        val oldData = db.wealthGodImageDao().findById(recordId)
        
        // 如果找到了，就用当前选择的样式更新它
        if (oldData != null) {

            // The row is rebuilt with its id, family, type and name unchanged, so only the style
            // field changes.
            val updatedData = WealthGodImageDbData(oldData.id,
                oldData.family,
                oldData.type,
                oldData.name,
                viewModel.getWidgetId())

            db.wealthGodImageDao().update(updatedData)
        }
    }
}
