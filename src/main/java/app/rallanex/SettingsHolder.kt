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

    // Names the countdown settings click handler (app.settings.WidgetSettingsClickHandler) reads. Each
    // pair is the one whose picker result goes to the WorkTimeCallback case of the same item: start 0,
    // end 7, lunch start 5, lunch end 3, dinner start 4, dinner end 2, boss name 6, hourly wage 1.
    val startHour get() = AppSettings.teldeMexCountdownStartHour
    val startMinute get() = AppSettings.teldeMexCountdownStartMinute
    val endHour get() = AppSettings.teldeMexCountdownEndHour
    val endMinute get() = AppSettings.teldeMexCountdownEndMinute
    val dinnerHour get() = AppSettings.teldeMexCountdownLunchStartHour
    val dinnerMinute get() = AppSettings.teldeMexCountdownLunchStartMinute
    val lunchHour get() = AppSettings.teldeMexCountdownLunchEndHour
    val lunchMinute get() = AppSettings.teldeMexCountdownLunchEndMinute
    val extraHour get() = AppSettings.teldeMexCountdownDinnerStartHour
    val extraMinute get() = AppSettings.teldeMexCountdownDinnerStartMinute
    val otherHour get() = AppSettings.teldeMexCountdownDinnerEndHour
    val otherMinute get() = AppSettings.teldeMexCountdownDinnerEndMinute
    val inputText get() = AppSettings.teldeMexMoneyBossName
    val ratioValue get() = AppSettings.teldeMexMoneyHourWage
}
