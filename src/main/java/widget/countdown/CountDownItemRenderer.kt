package widget.countdown

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.widget.data.CountDownEventDbData
import countdownday.CountDownDayUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.countdown.CountDownEventItem
import java.util.Calendar

/**
 * Renders countdown events for the countdown widgets and screens: moves repeating events on to
 * their next date and builds the item view of one event in the widget's theme colours.
 */
class CountDownItemRenderer(val context: Context) {

    /** The widget theme: 1 and 2 use the second default text colour, any other value the first. */
    var theme: Int = 0

    /** A foreground colour chosen for the widget; TRANSPARENT means "use the theme default". */
    @ColorInt
    var textColorOverride: Int = Color.TRANSPARENT

    /**
     * A repeating event ("每周重复", "每月重复", "每年重复") whose date has passed is moved on by
     * whole periods to its next date on or after today; any other event is returned unchanged.
     */
    fun rollForward(event: CountDownEventDbData): CountDownEventDbData {
        val field = when (event.repeatMode) {
            "每周重复" -> Calendar.WEEK_OF_YEAR
            "每月重复" -> Calendar.MONTH
            "每年重复" -> Calendar.YEAR
            else -> return event
        }
        val date = CountDownDayUtils.parseDate(event.eventDate) ?: return event
        val today = CountDownDayUtils.today()
        if (!date.before(today)) return event
        while (date.before(today)) {
            date.add(field, 1)
        }
        return event.copy(eventDate = CountDownDayUtils.formatDate(date))
    }

    /** The item view of [event]: name, date and day count, tinted like the widget's text. */
    fun createView(event: CountDownEventDbData): View {
        val view = CountDownEventItem(context)
        view.setLabel(
            eventName = event.eventName,
            eventDate = event.eventDate,
            day = CountDownDayUtils.dateFormat(event),
        )
        view.setColor(textColorOverride.takeIf { it != Color.TRANSPARENT } ?: defaultTextColor())
        return view
    }

    @ColorInt
    fun defaultTextColor(): Int = when (theme) {
        1, 2 -> ContextCompat.getColor(context, R.color.countDownDefaultColorB)
        else -> ContextCompat.getColor(context, R.color.countDownDefaultColorA)
    }
}
