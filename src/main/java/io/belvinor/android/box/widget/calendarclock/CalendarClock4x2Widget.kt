/*
 * Renders the 4x2 calendar-clock widget. It follows the same steps as the 2x2 version but with a
 * wider layout and an added weekday label. The layout is inflated off screen and filled with the
 * weekday, the Gregorian date, the zero-padded lunar date and the string from queryWidgetData. It
 * is then captured into a bitmap for the content image, whose click opens the home tab.
 */
package io.belvinor.android.box.widget.calendarclock

import android.content.Context
import android.view.LayoutInflater
import android.widget.RemoteViews
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import clockdata.loadCalendarClockContent
import io.belvinor.android.box.R
import dimen.dipIntToPxInt
import app.widget.alive.WidgetDrawer
import app.widget.WidgetUtils
import io.belvinor.android.box.widget.clock.Base4x2Widget
import lunar.CalendarDate
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.explore3.ImageUtils as ViewSnapshot
import app.explore3.WidgetConstants as WeekLabels
import app.explore3.ImageHelper.createRoundedDrawable

internal class CalendarClock4x2Widget(context: Context) :
    Base4x2Widget<String>(context, R.layout.widget_calendar_clock, "calendar-clock") {

    override fun isSupportWidgetAppearance() = true

    override val defaultBackgroundBitmapFactory: BackgroundFactory = WidgetDrawer(context, widgetFamily())

    /**
     * Returns the loadCalendarClockContent result unchanged; onRenderContent places it in the
     * birthday field through data.payload.
     */
    override suspend fun queryWidgetData(id: Int): String {
        val result = loadCalendarClockContent()
        return result
    }

    override suspend fun onRenderContent(views: RemoteViews, data: WidgetRenderData<String>) = with(views) {
        // Inflated without a parent; the view is only measured and captured, never shown directly.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_calendar_clock_2x1, null, false)
        //按 ID 查找子视图，缺失时抛出异常
        val birthday = ViewBindings.findChildViewById<TextView>(root, R.id.birthday)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.birthday)
            )
        val weekday = ViewBindings.findChildViewById<TextView>(root, R.id.weekday)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.weekday)
            )
        val date = ViewBindings.findChildViewById<TextView>(root, R.id.date)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.date)
            )
        val lunarDate = ViewBindings.findChildViewById<TextView>(root, R.id.lunar_date)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.lunar_date)
            )
        val lunarBackground = ViewBindings.findChildViewById<TextView>(root, R.id.lunar_background)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.lunar_background)
            )
        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        val layout = root as ConstraintLayout
        // The weekday label comes from WeekLabels using the widget's context, separately from the
        // CalendarDate used below.
        val week = WeekLabels.getDayOfWeekLabel(context)
        val calendar = CalendarDate()
        // The Gregorian part is not padded; for example, March 7 gives "3月7".
        val monthDay = "${calendar.month}月${calendar.day}"
        val lunar = calendar.lunar
        // Pads single digits only, so lunar month 8, day 15 becomes "08.15"; values of 10 or more
        // are used unchanged.
        val monthS = if (lunar.month < 10) "0${lunar.month}" else lunar.month
        val dayS = if (lunar.day < 10) "0${lunar.day}" else lunar.day
        val lunarText = "$monthS.$dayS"
        lunarBackground.background =
            createRoundedDrawable(R.color.minor_bg, radius = 12.0f)
        weekday.text = week
        date.text = monthDay
        lunarDate.text = lunarText
        birthday.text = data.payload
        // Captured at 329x155dp converted to pixels, twice the 2x2 width plus spacing, and set as
        // the RemoteViews content image.
        setImageViewBitmap(
            R.id.content,
            ViewSnapshot.captureView(layout, dipIntToPxInt(context, 329),
                dipIntToPxInt(context, 155)))
        // The tap target is the captured content view, so a tap anywhere on the widget image opens
        // the home tab.
        setOnClickPendingIntent(
            R.id.content,
            WidgetUtils.homeTabPendingIntent(this@CalendarClock4x2Widget, data.id, null, 1)
        )
    }
}
