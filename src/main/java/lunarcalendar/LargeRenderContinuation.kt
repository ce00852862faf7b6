package lunarcalendar

import android.icu.util.ChineseCalendar

/**
 * One year of the Chinese lunar calendar, year being the solar year in which it begins: its months in
 * order, a leap month (negative number, -4 for the leap month after the fourth) right after the month
 * it repeats, each with its 29 or 30 days. Worked out through the platform's ChineseCalendar, like
 * calendar.CalendarDate.
 */
class LargeRenderContinuation private constructor(val year: Int) {

    /** A lunar month: month is 1..12, negative for a leap month; days is 29 or 30. */
    class Month(val year: Int, val month: Int, val days: Int) {
        override fun toString(): String = "$year-$month ($days)"
    }

    val monthsInYear: List<Month> = buildMonths(year)

    /** The month numbered month (negative for a leap month); a month the year lacks throws. */
    fun monthOf(month: Int): Month =
        monthsInYear.firstOrNull { it.month == month }
            ?: throw IllegalArgumentException("No lunar month $year-$month")

    companion object {
        // ChineseCalendar counts extended years from 2637 BC (see calendar.CalendarDate).
        private const val YEAR_OFFSET = 2637

        @JvmStatic
        fun fromYear(year: Int): LargeRenderContinuation = LargeRenderContinuation(year)

        private fun buildMonths(year: Int): List<Month> {
            val calendar = ChineseCalendar()
            calendar.clear()
            calendar.set(ChineseCalendar.EXTENDED_YEAR, year + YEAR_OFFSET)
            calendar.set(ChineseCalendar.MONTH, 0)
            calendar.set(ChineseCalendar.IS_LEAP_MONTH, 0)
            calendar.set(ChineseCalendar.DAY_OF_MONTH, 1)
            val months = ArrayList<Month>(13)
            while (calendar.get(ChineseCalendar.EXTENDED_YEAR) == year + YEAR_OFFSET) {
                val number = calendar.get(ChineseCalendar.MONTH) + 1
                val leap = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1
                val days = calendar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)
                months += Month(year, if (leap) -number else number, days)
                // Day 1 of the next month, leap or not.
                calendar.add(ChineseCalendar.DAY_OF_MONTH, days)
            }
            return months
        }
    }
}
