package app.widget4

import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import app.widget.data.DailyMoodWidgetDbData
import app.widget3.WidgetViewModel
import io.belvinor.android.box.db.AppDb

class WidgetUpdater(
    private val data: DailyMoodViewModel,
    private val repository: WidgetViewModel,
) {
    suspend fun update() {
        val wm = WidgetRepository.getInstanceLazy()
        val db: AppDb = DialogHelper.getInstance().db
        // The row is written first, then the size is persisted from the same initialIndex.
        db.getPostDao().update(
            DailyMoodWidgetDbData(data.initialIndex, data.moodState.value)
        )
        repository.persistSize(data.initialIndex)
    }
}
