package lunar

import app.lunar.LunarCalendar
import java.util.Calendar

/**
 * One day (today unless given) in both calendars, as the calendar-clock widgets show it: the solar
 * [month] and [day] ("5月20") and the same day in the Chinese lunar calendar ([lunar], "03.07").
 */
class CalendarDate(calendar: Calendar = Calendar.getInstance()) {
    val year: Int = calendar.get(Calendar.YEAR)

    /** Solar month, 1-based. */
    val month: Int = calendar.get(Calendar.MONTH) + 1

    /** Solar day of the month. */
    val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

    /** The lunar date of the same day: month and day 1-based, [Lunar.leap] for a leap month. */
    val lunar: Lunar = LunarCalendar.fromCalendar(calendar).let {
        Lunar(it.solarYear, it.lunarMonth, it.lunarDay, it.leapMonth)
    }

    data class Lunar(val year: Int, val month: Int, val day: Int, val leap: Boolean)
}
