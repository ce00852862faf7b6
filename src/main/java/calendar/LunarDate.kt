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

    /**
     * The Western zodiac sign of this month/day, named without "座" (as the keys of
     * BirthAnimationViewModel.zodiacSigns): each month's sign starts on its day in SIGN_START.
     */
    fun constellationName(): String {
        val index = if (day < SIGN_START[month - 1]) (month + 10) % 12 else month - 1
        return SIGN_NAMES[index]
    }

    override fun equals(other: Any?): Boolean =
        other is LunarDate && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = (year * 100 + month) * 100 + day

    override fun toString(): String = "$year-$month-$day"

    private companion object {
        /** The day of each month (January first) on which the sign in SIGN_NAMES begins. */
        val SIGN_START = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)
        val SIGN_NAMES = arrayOf("水瓶", "双鱼", "白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯")
    }
}
