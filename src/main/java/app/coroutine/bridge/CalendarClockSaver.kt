/*
 * Stores one randomly picked entry of calendarContents and reports success; an empty array makes
 * random() throw.
 */
package app.coroutine.bridge

import app.explore3.AppPrefs

class CalendarClockSaver(val calendarContents: Array<String>) {
    suspend fun save(): Boolean {
        AppPrefs.putPref(
            "key_calendar_clock_content",
            calendarContents.random()
        )
        return true
    }
}
