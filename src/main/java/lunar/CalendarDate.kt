package lunar

import java.util.Calendar
import java.util.Date

/**
 * One day (today unless given) in both calendars, as the calendar-clock widgets show it: the solar
 * [month] and [day] ("5月20") and the same day in the Chinese lunar calendar ([lunar], "03.07"),
 * taken from calendar.CalendarDate.
 */
class CalendarDate(date: Date = Date()) {
    private val solar: Calendar = Calendar.getInstance().apply { time = date }

    val year: Int = solar.get(Calendar.YEAR)

    /** Solar month, 1-based. */
    val month: Int = solar.get(Calendar.MONTH) + 1

    /** Solar day of the month. */
    val day: Int = solar.get(Calendar.DAY_OF_MONTH)

    /** The lunar date of the same day: month 1..12 ([Lunar.leap] for a leap month), day 1..30. */
    val lunar: Lunar = calendar.CalendarDate(date).let {
        Lunar(it.year, Math.abs(it.month), it.day, it.month < 0)
    }

    data class Lunar(val year: Int, val month: Int, val day: Int, val leap: Boolean)
}
