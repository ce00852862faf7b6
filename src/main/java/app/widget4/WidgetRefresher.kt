/*
 * Reloads the stored theme for the view model's initialIndex from the daily mood DAO into
 * moodState.
 */
package app.widget4

import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import app.widget.dao.MoodDao
import app.widget.data.DailyMoodWidgetDbData

class WidgetRefresher(
    private val data: DailyMoodViewModel,
) {
    suspend fun refresh() {
        val dao = WidgetRepository.getInstance().db.dailyMoodWidgetDao() as MoodDao
        val widgetData: DailyMoodWidgetDbData? = dao.query(data.initialIndex)
        // When no row exists for that index, moodState keeps its current value.
        if (widgetData != null) {
            data.moodState.value = widgetData.theme
        }
    }
}
