/*
 * Fills a digital clock's RemoteViews with image digits for the current hour, minute, month, day
 * and weekday. bindClock picks a drawable set from the stored theme and the tint from the
 * foreground appearance. It reads every field from one Calendar snapshot, splits each number into
 * tens and units with splitDigits, and hands each image to setDigitImage, which applies the tint
 * only when a color exists.
 */
package app.widget7

import android.widget.RemoteViews
import androidx.annotation.IdRes
import app.explore3.setRemoteViewColorFilter
import app.widget.data.DigitalClockWidgetDbData
import app.widget8.WidgetRenderData
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import java.util.Calendar
import io.belvinor.android.box.R

object ClockDigitsUpdater {
    fun bindClock(remoteViews: RemoteViews, data: WidgetRenderData<*>) {
        // A Common foreground is checked before a Solid one; any other foreground, or no
        // appearance at all, leaves the color null, so the images are not tinted.
        val digitColor = (data.appearance?.foreground as? WidgetForegroundAppearance.Common)?.color
            ?: (data.appearance?.foreground as? WidgetForegroundAppearance.Solid)?.color
        // A null setting yields no theme, but a non-null setting of another class throws
        // ClassCastException at this cast.
        val themeId = (data.setting as DigitalClockWidgetDbData?)?.theme
        // Theme 1 picks the dark set; any other value, or no settings, picks the light set.
        // Reading: the two sets' drawable ids sort "dark" (ALTERNATE, the lower ids) before "light" (DEFAULT).
        val res = when (themeId) {
            1 -> DigitalClockRes.ALTERNATE
            else -> DigitalClockRes.DEFAULT
        }

        // All fields come from one Calendar instance, so the hour, minute and date agree with each
        // other even across a minute or midnight boundary.
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY runs from 0 to 23, so the clock is 24-hour: 9 pm gives 21, shown as digits 2
        // and 1.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // Calendar.MONTH is zero-based, hence the +1: March reads as 2 and becomes 3, shown as 0
        // and 3.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)
        val week = calendar.get(Calendar.DAY_OF_WEEK)

        val (hourH, hourU) = splitDigits(hour)
        val (minH, minU) = splitDigits(minute)
        val (monM, monU) = splitDigits(month)
        val (dayH, dayU) = splitDigits(day)
        val weekRes = when (week) {
            // w1..w7 run Sunday..Saturday (their ids sort fri, mon, sat, sun, thu, tue, wed).
            Calendar.SUNDAY -> res.w1
            Calendar.MONDAY -> res.w2
            Calendar.TUESDAY -> res.w3
            Calendar.WEDNESDAY -> res.w4
            Calendar.THURSDAY -> res.w5
            Calendar.FRIDAY -> res.w6
            Calendar.SATURDAY -> res.w7
            else -> 0
        }

        setDigitImage(remoteViews, R.id.c_digit_hour_h, res.digit(hourH), digitColor)
        setDigitImage(remoteViews, R.id.c_digit_hour_u, res.digit(hourU), digitColor)
        // The colon goes between the hour and minute digits, and the slash is placed between the
        // month and day digits.
        setDigitImage(remoteViews, R.id.c_separator_h, res.colon, digitColor)
        setDigitImage(remoteViews, R.id.c_digit_min_h, res.digit(minH), digitColor)
        setDigitImage(remoteViews, R.id.c_digit_min_u, res.digit(minU), digitColor)

        setDigitImage(remoteViews, R.id.c_month_h, res.digit(monM), digitColor)
        setDigitImage(remoteViews, R.id.c_month_u, res.digit(monU), digitColor)
        setDigitImage(remoteViews, R.id.c_separator_m, res.slash, digitColor)
        setDigitImage(remoteViews, R.id.c_day_h, res.digit(dayH), digitColor)
        setDigitImage(remoteViews, R.id.c_day_u, res.digit(dayU), digitColor)
        setDigitImage(remoteViews, R.id.v_week, weekRes, digitColor)
    }

    /**
     * With a null color, only the image resource is set and no color filter is applied.
     */
    fun setDigitImage(views: RemoteViews, @IdRes viewId: Int, resource: Int, color: Int?) {
        views.setImageViewResource(viewId, resource)
        if (color != null) setRemoteViewColorFilter(views, viewId, color)
    }

    /**
     * Numbers below 10 get a leading zero, so 7 gives (0, 7) and 45 gives (4, 5). Every value
     * passed here is below 100, which keeps both parts single digits.
     */
    fun splitDigits(value: Int): Pair<Int, Int> {
        if (value < 10) return 0 to value
        return (value / 10) to (value % 10)
    }
}
