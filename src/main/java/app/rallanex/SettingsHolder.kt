package app.rallanex

/**
 * The work-hours countdown settings under the names the screen-time tracker reads them by; each is
 * the AppSettings item stored under the same key.
 */
object SettingsHolder {
    val workStartHour get() = AppSettings.teldeMexCountdownStartHour
    val workStartMinute get() = AppSettings.teldeMexCountdownStartMinute
    val workEndHour get() = AppSettings.teldeMexCountdownEndHour
    val workEndMinute get() = AppSettings.teldeMexCountdownEndMinute
    val lunchStartHour get() = AppSettings.teldeMexCountdownLunchStartHour
    val lunchStartMinute get() = AppSettings.teldeMexCountdownLunchStartMinute
    val lunchEndHour get() = AppSettings.teldeMexCountdownLunchEndHour
    val lunchEndMinute get() = AppSettings.teldeMexCountdownLunchEndMinute
    val dinnerStartHour get() = AppSettings.teldeMexCountdownDinnerStartHour
    val dinnerStartMinute get() = AppSettings.teldeMexCountdownDinnerStartMinute
    val dinnerEndHour get() = AppSettings.teldeMexCountdownDinnerEndHour
    val dinnerEndMinute get() = AppSettings.teldeMexCountdownDinnerEndMinute
    val hourlyRate get() = AppSettings.teldeMexMoneyHourWage

    // "1" marks a work day and "0" a day off, Monday first.
    val offDays get() = AppSettings.teldeMexCountdownWorkday
}
