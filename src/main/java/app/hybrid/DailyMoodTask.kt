/*
 * Fetches the mood texts, then asks for the "daily-mood" widget to be redrawn.
 */
package app.hybrid

import app.render.DailyMoodWidgetUpdater
import app.widget9.WidgetManager

class DailyMoodTask {

    suspend fun run() {
        DailyMoodWidgetUpdater().fetchMoodTexts()
        WidgetManager.requestWidgetUpdate("daily-mood", null)
    }

}
