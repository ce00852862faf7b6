package calendar

import java.util.Calendar
import java.util.Date

/**
 * A day of the solar (Gregorian) calendar in the default time zone: month is 1-based, day is the
 * day of the month. The lunar calendar's CalendarDate converts to and from it.
 */
class LunarDate(val year: Int, val month: Int, val day: Int) {

    constructor(date: Date) : this(Calendar.getInstance().apply { time = date })

    /** Today. */
    constructor() : this(Date())

    private constructor(calendar: Calendar) : this(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH)
    )

    override fun equals(other: Any?): Boolean =
        other is LunarDate && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = (year * 100 + month) * 100 + day

    override fun toString(): String = "$year-$month-$day"
}
