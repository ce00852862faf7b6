/*
 * Fills a widget's RemoteViews with one time in both 24-hour and 12-hour views, zero-padding hour
 * and minute to two digits.
 */
package app.widget10

import android.widget.RemoteViews
import io.belvinor.android.box.R

class TimeWidgetUpdater(val hour: Int, val minute: Int, val amPm: Int) :
    Function1<RemoteViews, Unit> {
    override fun invoke(it: RemoteViews) {
        it.setTextViewText(
            R.id.time_tv_hour,
            if (hour >= 10) hour.toString() else "0${hour}"
        )
        it.setTextViewText(
            R.id.time_tv_min,
            if (minute >= 10) minute.toString() else "0${minute}"
        )
        // An amPm of 0 shows Am; any other value shows Pm.
        it.setTextViewText(R.id.time_tv_pmam, if (amPm == 0) "Am" else "Pm")

        // The 12-hour views get the same minute and Am/Pm, with the hour on a 1-12 dial.
        val hour12 = if (hour % 12 == 0) 12 else hour % 12
        it.setTextViewText(
            R.id.time_tv_12_hour,
            if (hour12 >= 10) hour12.toString() else "0${hour12}"
        )
        it.setTextViewText(
            R.id.time_tv_12_min,
            if (minute >= 10) minute.toString() else "0${minute}"
        )
        it.setTextViewText(R.id.time_tv_12_pmam, if (amPm == 0) "Am" else "Pm")

    }
}
