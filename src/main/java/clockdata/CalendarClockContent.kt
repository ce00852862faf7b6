package clockdata

import app.explore3.AppPrefs

/**
 * The calendar clock widgets' line of text: the content its setting page saved last
 * (CalendarClockSaver, "key_calendar_clock_content"); empty before any was saved.
 */
suspend fun loadCalendarClockContent(): String = AppPrefs.getPref("", "key_calendar_clock_content")
