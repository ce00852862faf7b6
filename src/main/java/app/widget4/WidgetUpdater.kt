/*
 * Writes the view model's current mood as a DailyMoodWidgetDbData row keyed by initialIndex, then
 * calls persistSize with that index.
 */
package app.widget4

import app.db.migration.WidgetRepository
import app.widget.data.DailyMoodWidgetDbData
import app.widget3.WidgetViewModel
import io.belvinor.android.box.db.AppDb

class WidgetUpdater(
    private val data: DailyMoodViewModel,
    private val repository: WidgetViewModel,
) {
    suspend fun update() {
        val wm = WidgetRepository.instanceLazy
        val db: AppDb = WidgetRepository.getInstance().db
        db.dailyMoodWidgetDao().update(
            DailyMoodWidgetDbData(data.initialIndex, data.moodState.value)
        )
        // This line is reached only if the DAO update returns without throwing.
        repository.persistSize(data.initialIndex)
    }
}
