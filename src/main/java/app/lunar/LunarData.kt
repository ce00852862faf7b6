package app.lunar

import android.icu.util.ChineseCalendar
import android.icu.util.TimeZone
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The tables LunarCalendar reads. [lunarInfo] has one row per lunar year from 1850 to 2151 (row
 * index = year - 1850): entry 0 is the leap month of that year (0 when it has none), then the
 * solar start (MMDD) of each month in order, the leap month after the month it repeats; a start in
 * January of the next solar year is written with month 13 (1305 = 5 January of year + 1), the
 * form LunarCalendar decodes. The tree holds no such table, so the rows are worked out once from
 * the platform's Chinese calendar (ICU's ChineseCalendar, as calendar.CalendarDate uses), reading
 * only its month, leap and day fields day by day from each year's first month.
 * The name tables are those LunarCalendar's texts index: the heavenly stems and earthly branches
 * from 1804 (a 甲子 year), the year digits, the month and day names (lunar.LunarNames).
 */
object LunarData {
    private const val FIRST_YEAR = 1850
    private const val LAST_YEAR = 2151
    private const val DAY_MILLIS = 86_400_000L

    @JvmField
    val stems: Array<String> = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")

    @JvmField
    val branches: Array<String> = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")

    @JvmField
    val digits: Array<String> = arrayOf("〇", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    @JvmField
    val monthChars: Array<String> = lunar.LunarNames.lunarMonths

    @JvmField
    val dayNames: Array<String> = lunar.LunarNames.lunarDays

    @JvmField
    val lunarInfo: Array<ShortArray> = Array(LAST_YEAR - FIRST_YEAR + 1) { yearRow(FIRST_YEAR + it) }

    /** Days from [to] to [from], both yyyymmdd codes (a month 13 is January of the next year). */
    @JvmStatic
    fun diffCode(from: Int, to: Int): Long = (dayNumber(from) - dayNumber(to))

    private fun dayNumber(code: Int): Long {
        val calendar = GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"))
        calendar.clear()
        calendar.set(code / 10000, (code / 100) % 100 - 1, code % 100)
        return Math.floorDiv(calendar.timeInMillis, DAY_MILLIS)
    }

    private fun yearRow(year: Int): ShortArray {
        val chinese = ChineseCalendar(TimeZone.getTimeZone("UTC"))
        // The year's first day: the day between 21 January and 20 February that begins month 1.
        var day = dayNumber(year * 10000 + 121) * DAY_MILLIS
        for (i in 0..31) {
            chinese.timeInMillis = day
            if (isMonthStart(chinese, 0, false)) break
            day += DAY_MILLIS
        }
        var leapMonth = 0
        val starts = ArrayList<Short>()
        // Month by month (29 or 30 days each) until the next year's month 1.
        for (i in 0..13) {
            chinese.timeInMillis = day
            val month = chinese.get(ChineseCalendar.MONTH)
            val leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1
            if (starts.isNotEmpty() && month == 0 && !leap) break
            if (leap) leapMonth = month + 1
            starts.add(solarMonthDay(year, day))
            day += 29 * DAY_MILLIS
            chinese.timeInMillis = day
            if (chinese.get(ChineseCalendar.DAY_OF_MONTH) != 1) day += DAY_MILLIS
        }
        val row = ShortArray(starts.size + 1)
        row[0] = leapMonth.toShort()
        starts.forEachIndexed { index, start -> row[index + 1] = start }
        return row
    }

    private fun isMonthStart(chinese: ChineseCalendar, month: Int, leap: Boolean): Boolean =
        chinese.get(ChineseCalendar.MONTH) == month &&
            (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) == leap &&
            chinese.get(ChineseCalendar.DAY_OF_MONTH) == 1

    /** MMDD of the UTC day [millis] falls on, with months of the next solar year counted on from 13. */
    private fun solarMonthDay(year: Int, millis: Long): Short {
        val solar = GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"))
        solar.timeInMillis = millis
        val month = solar.get(Calendar.MONTH) + 1 + if (solar.get(Calendar.YEAR) > year) 12 else 0
        return (month * 100 + solar.get(Calendar.DAY_OF_MONTH)).toShort()
    }
}
