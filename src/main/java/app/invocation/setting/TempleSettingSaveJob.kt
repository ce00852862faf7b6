/*
 * Stores the id selected in the WidgetViewModel as the selected style of the existing row whose id
 * is the activity's item id. The row's id, family, type and name are copied over unchanged.
 */
package app.invocation.setting

import app.db.migration.WidgetRepository
import app.widget.data.InvocationTempleDbData
import io.belvinor.android.box.ui.invocation.InvocationTempleSettingActivity

class TempleSettingSaveJob(
    private val viewModel: WidgetViewModel,
    private val activity: InvocationTempleSettingActivity,
) {
    fun execute() {
        val appWidgetId = activity.itemId
        val db = WidgetRepository.instanceLazy.db
        // If findById returns no row, the job stops and nothing is written.
        val oldData = db.invocationTempleDao().findById(appWidgetId) ?: return

        db.invocationTempleDao().update(
            InvocationTempleDbData(
                id = oldData.id,
                family = oldData.family,
                type = oldData.type,
                name = oldData.name,
                selectedStyle = viewModel.getSelectedId()
            ))

    }
}
