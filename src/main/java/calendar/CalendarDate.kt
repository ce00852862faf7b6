package calendar

import android.icu.util.ChineseCalendar
import java.util.Date

/**
 * A day of the Chinese lunar calendar. year is the solar year in which that lunar year begins,
 * month is 1..12 and negative for a leap month (-4 is the leap month after the fourth), day is
 * 1..30. Conversions go through the platform's ChineseCalendar.
 */
class CalendarDate private constructor(private val chinese: ChineseCalendar) {

    val year: Int = chinese.get(ChineseCalendar.EXTENDED_YEAR) - YEAR_OFFSET
    val month: Int = (chinese.get(ChineseCalendar.MONTH) + 1).let {
        if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) -it else it
    }
    val day: Int = chinese.get(ChineseCalendar.DAY_OF_MONTH)

    /** The lunar day of the month, 1..30. */
    val lunarDay: Int get() = day

    /** The solar day this lunar day falls on. */
    val regular: LunarDate by lazy { LunarDate(Date(chinese.timeInMillis)) }

    val lunarDate: LunarDate get() = regular

    val date: LunarDate get() = regular

    /** The solar day this lunar day falls on. */
    val solarDate: LunarDate get() = regular

    /** The lunar day that falls on this solar day. */
    constructor(date: Date) : this(ChineseCalendar(date))

    /** Today. */
    constructor() : this(Date())

    /**
     * The lunar day year/month/day; a leap month (negative) that the year lacks or a day past the
     * month's end throws IllegalArgumentException.
     */
    constructor(year: Int, month: Int, day: Int) : this(lunar(year, month, day))

    fun monthNumber(): Int = Math.abs(month)

    fun dayNumber(): Int = day

    /** The year's name in the sixty-year cycle, e.g. "甲辰". */
    fun yearName(): String {
        val cycleYear = chinese.get(ChineseCalendar.YEAR) - 1
        return STEMS[cycleYear % 10].toString() + BRANCHES[cycleYear % 12]
    }

    /** The month's name, e.g. "正", "冬", "闰四". */
    fun monthName(): String = (if (month < 0) "闰" else "") + MONTH_NAMES[Math.abs(month) - 1]

    /** The day's name, e.g. "初一", "十五", "廿三". */
    fun dayName(): String = when (day) {
        10 -> "初十"
        20 -> "二十"
        30 -> "三十"
        else -> DAY_TENS[day / 10] + DIGITS[day % 10]
    }

    /** The solar term (节气) falling on this solar day, e.g. "清明"; "" on other days. */
    val jieQi: String by lazy { solarTermOf(Date(chinese.timeInMillis)) }

    override fun toString(): String = "$year-$month-$day"

    companion object {
        // ChineseCalendar counts extended years from 2637 BC, so 2024's lunar year is 4661.
        private const val YEAR_OFFSET = 2637
        private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
        private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
        private val MONTH_NAMES = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        private val DAY_TENS = arrayOf("初", "十", "廿", "三")
        private val DIGITS = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        // Two solar terms a month, January first.
        private val SOLAR_TERMS = arrayOf(
            "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"
        )
        // The 21st-century constants C of the term-day formula [Y * 0.2422 + C] - L (Y: the year's last
        // two digits, L: leap years so far); it is a day off in a few years (e.g. 2019 小寒, 2026 雨水).
        private val SOLAR_TERM_C = doubleArrayOf(
            5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
            7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94
        )

        private fun solarTermOf(date: Date): String {
            val calendar = java.util.Calendar.getInstance().apply { time = date }
            val month = calendar.get(java.util.Calendar.MONTH)
            val y = calendar.get(java.util.Calendar.YEAR) % 100
            // January and February count the leap years before this one.
            val leaps = if (month < 2) (y - 1) / 4 else y / 4
            for (index in month * 2..month * 2 + 1) {
                if ((y * 0.2422 + SOLAR_TERM_C[index]).toInt() - leaps == calendar.get(java.util.Calendar.DAY_OF_MONTH)) {
                    return SOLAR_TERMS[index]
                }
            }
            return ""
        }

        private fun lunar(year: Int, month: Int, day: Int): ChineseCalendar {
            val monthIndex = Math.abs(month) - 1
            val leap = if (month < 0) 1 else 0
            val calendar = ChineseCalendar()
            calendar.clear()
            calendar.set(ChineseCalendar.EXTENDED_YEAR, year + YEAR_OFFSET)
            calendar.set(ChineseCalendar.MONTH, monthIndex)
            calendar.set(ChineseCalendar.IS_LEAP_MONTH, leap)
            calendar.set(ChineseCalendar.DAY_OF_MONTH, day)
            calendar.timeInMillis
            // The calendar is lenient, so a missing leap month or day rolls over; reading the
            // fields back shows it.
            require(
                calendar.get(ChineseCalendar.EXTENDED_YEAR) == year + YEAR_OFFSET &&
                    calendar.get(ChineseCalendar.MONTH) == monthIndex &&
                    calendar.get(ChineseCalendar.IS_LEAP_MONTH) == leap &&
                    calendar.get(ChineseCalendar.DAY_OF_MONTH) == day
            ) { "No lunar date $year-$month-$day" }
            return calendar
        }

        /** Throws IllegalArgumentException when the lunar year has no such month (a leap month it lacks). */
        @JvmStatic
        fun validateMonth(year: Int, month: Int) {
            lunar(year, month, 1)
        }

        @JvmStatic
        fun checkLeapMonth(year: Int, month: Int) = validateMonth(year, month)
    }
}
