package calendarutil

import java.util.Calendar

/** Solar (Gregorian) calendar sums. */
object CalendarUtils {

    /** The number of days of month (1..12) in year, e.g. 29 for February 2024. */
    @JvmStatic
    fun daysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
