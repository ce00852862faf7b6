package countdownday

import app.widget.data.CountDownEventDbData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Day arithmetic of the countdown events: their dates are stored as "yyyy-MM-dd" strings, counted
 * down to (countMode "mode_negative", the default) or up from ("mode_positive").
 */
object CountDownDayUtils {

    const val DATE_PATTERN = "yyyy-MM-dd"

    /** The event's date at local midnight, or null when the stored text is not a date. */
    @JvmStatic
    fun parseDate(eventDate: String): Calendar? {
        val date = try {
            SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(eventDate)
        } catch (e: ParseException) {
            null
        } ?: return null
        return Calendar.getInstance().apply { time = date }.also(::startOfDay)
    }

    @JvmStatic
    fun formatDate(calendar: Calendar): String =
        SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(calendar.time)

    /** Today at local midnight. */
    @JvmStatic
    fun today(): Calendar = Calendar.getInstance().also(::startOfDay)

    private fun startOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /**
     * The day count the widgets show for [event]: days left until its date, or for a "mode_positive"
     * event the days passed since it. A date on the wrong side of today counts 0; an unreadable date
     * shows as "0" too.
     */
    @JvmStatic
    fun dateFormat(event: CountDownEventDbData): String {
        val date = parseDate(event.eventDate) ?: return "0"
        // Both ends are local midnights, so rounding absorbs a daylight-saving hour.
        val diffDays = Math.round((date.timeInMillis - today().timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble())
        val days = if (event.countMode == "mode_positive") -diffDays else diffDays
        return maxOf(days, 0L).toString()
    }
}
