/*
 * Writes the image chosen in the view model back into the stored image widget row whose id is the
 * activity's item id, keeping every other column of that row.
 */
package app.invocation.setting

import app.db.migration.WidgetRepository
import app.widget.data.InvocationImageDbData
import io.belvinor.android.box.ui.invocation.InvocationImageSettingActivity

class ImageSettingSaveJob(
    private val viewModel: ImageSettingViewModel,
    private val activity: InvocationImageSettingActivity,
) {
    fun execute() {
        val appWidgetId = activity.itemId
        val db = WidgetRepository.instanceLazy.db
        // No row for this id means nothing is written, so this job never inserts a new widget.
        val oldData = db.invocationImageDao().loadById(appWidgetId) ?: return

        // Keep the stored widget and only replace the selected image
        db.invocationImageDao().update(
            InvocationImageDbData(
                id = oldData.id,
                family = oldData.family,
                type = oldData.type,
                name = oldData.name,
                selectedStyle = viewModel.getImageId()
            ))
    }
}
