/*
 * Converts between UTC ISO 8601 timestamps with milliseconds and epoch millis, and formats epoch
 * millis as local display strings. parseDate wraps parseMillis and turns failures into null.
 * isSameDay and isYesterday parse that format themselves and compare calendar fields with the
 * current time. formatTimeAgo picks a relative string resource by age and falls back to
 * formatDate, which chooses a pattern for formatWithPattern.
 */
package app.time

import app.sentry.AppContextHolder
import io.belvinor.android.box.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Returns today's 18:00:00.000 in the default time zone, because Calendar.getInstance starts from
 * the current instant.
 */
fun getEveningMillis(): Long {
    return Calendar.getInstance().run {
        set(Calendar.HOUR_OF_DAY, 18)
        set(Calendar.SECOND, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
}

fun isSameDay(data: String?): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    // Both calendars use the default zone, so the parsed UTC instant is compared by its local
    // date; a null or unparsable string lands in the catch and yields false.
    try {
        val dataTime = Calendar.getInstance().also { calendar ->
            calendar.time = sdf.parse(data)
        }
        val showTime = Calendar.getInstance().also { calendar ->
            calendar.timeZone = TimeZone.getDefault()
        }
        return dataTime.get(Calendar.YEAR) == showTime.get(Calendar.YEAR) &&
            dataTime.get(Calendar.MONTH) == showTime.get(Calendar.MONTH) &&
            dataTime.get(Calendar.DAY_OF_MONTH) == showTime.get(Calendar.DAY_OF_MONTH)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
    return false
}

fun isYesterday(data: String?): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    try {
        val dataTime = Calendar.getInstance().also { calendar ->
            calendar.time = sdf.parse(data)
        }
        val showTime = Calendar.getInstance().also { calendar ->
            calendar.timeZone = TimeZone.getDefault()
            // Stepping the current calendar back one day lets the same field comparison test for
            // yesterday; DATE rolls month and year over as needed.
            calendar.add(Calendar.DATE, -1)
        }
        return dataTime.get(Calendar.YEAR) == showTime.get(Calendar.YEAR) &&
            dataTime.get(Calendar.MONTH) == showTime.get(Calendar.MONTH) &&
            dataTime.get(Calendar.DAY_OF_MONTH) == showTime.get(Calendar.DAY_OF_MONTH)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
    return false
}

fun parseDate(dateString: String?): Date? {
    // Null input, empty input and parse errors all give null rather than the epoch.
    return dateString?.takeIf { it.isNotEmpty() }?.let {
        runCatching {
            Date(parseMillis(it))
        }.getOrNull()
    }
}

fun formatDate(pattern: Int, time: Long): String {
    if (time <= 0) return ""
    // bit 4 selects the short month pattern for dates in the current year
    val monthPattern = if (pattern and 4 != 0) "MM/dd" else "yyyy/MM/dd"
    val gregorianCalendar = GregorianCalendar()
    val nowCalendar = GregorianCalendar()
    // Example with pattern 14 (bit 4 set): a time from earlier today gives HH:mm, one from another
    // day this year gives MM/dd, and one from last year gives yyyy/MM/dd.
    val datePattern = gregorianCalendar.apply { timeInMillis = time }.run {
        if (get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            if (get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                "HH:mm"
            } else monthPattern
        } else "yyyy/MM/dd"
    }
    return formatWithPattern(time, datePattern)
}

fun formatTimeAgo(time: Long): String {
    if (time <= 0) return ""
    val currentTime = System.currentTimeMillis()
    val interval = currentTime - time

    return AppContextHolder.context.run {
        when {
            interval < 60 * 1000 -> { // less than 1 min
                getString(R.string.time_just_now)
            }
            interval < 60 * 60 * 1000 -> { // less than 1 hour
                getString(R.string.time_min_ago).format(interval / (60 * 1000))
            }
            interval < 24 * 60 * 60 * 1000 -> { // more than 1 hour and less than 1 day
                // Integer division truncates, so an interval of 90 minutes (5,400,000 ms) gives 1.
                getString(R.string.time_hour_ago).format(interval / (60 * 60 * 1000))
            }
            // The bound is inclusive, so exactly ten days still reads as days ago; the product
            // fits in an Int.
            interval <= 10 * 24 * 60 * 60 * 1000 -> { // within 10 days
                getString(R.string.time_day_ago).format(interval / (24 * 60 * 60 * 1000))
            }
            else -> {
                formatDate(14, time)
            }
        }
    }
}

/**
 * Text that does not match the pattern throws ParseException here, unlike in parseDate; only null
 * input returns 0.
 */
fun parseMillis(dateString: String?): Long {
    if (dateString != null) {
        // 定义日期时间的格式
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        // 解析 ISO 8601 时间戳
        return sdf.parse(dateString)?.time ?: 0L
    }
    return 0L
}

fun formatWithPattern(time: Long, pattern: String): String {
    if (time <= 0) return ""
    // The cast to SimpleDateFormat lets applyPattern replace the locale's default date-time
    // pattern.
    val sdf = DateFormat.getDateTimeInstance() as SimpleDateFormat
    sdf.applyPattern(pattern) // 动态修改日期格式，但不修改日期
    sdf.timeZone = TimeZone.getDefault() // 使用本地时区
    return sdf.format(time) // 将时间戳格式化为可读的本地日期时间
}
