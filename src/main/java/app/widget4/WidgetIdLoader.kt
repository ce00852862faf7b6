/*
 * Saves the mood, passes the returned integer to persistSize, and returns that same integer.
 */
package app.widget4

import app.widget3.WidgetViewModel

class WidgetIdLoader(
    private val data: DailyMoodViewModel,
    private val repository: WidgetViewModel,
) {
    suspend fun load(): Int {
        val saved = data.saveMood()
        repository.persistSize(saved)
        return saved
    }
}
