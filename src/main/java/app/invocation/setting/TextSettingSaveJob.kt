/*
 * Replaces only the text of the stored text widget row whose id is the activity's item id, using
 * the view model's current text. Id, family, type and name are copied from the loaded row.
 */
package app.invocation.setting

import app.db.migration.WidgetRepository
import app.widget.data.InvocationTextDbData
import io.belvinor.android.box.ui.invocation.InvocationTextSettingActivity

class TextSettingSaveJob(
    private val viewModel: TextSettingViewModel,
    private val activity: InvocationTextSettingActivity,
) {
    fun execute() {
        val appWidgetId = activity.itemId
        val db = WidgetRepository.instanceLazy.db
        // A missing row ends the job early, so no row is created here.
        val oldData: InvocationTextDbData = db.invocationTextDao().getById(appWidgetId) ?: return

        db.invocationTextDao().update(InvocationTextDbData(
            id = oldData.id,
            family = oldData.family,
            type = oldData.type,
            name = oldData.name,
            text = viewModel.getText()
        ))
    }
}
