/*
 * Draws a wide moon widget in the same way as the small one: it inflates a view layout offscreen,
 * captures it as a 329 by 155 dp bitmap, and places that bitmap in the RemoteViews content image.
 * When the loaded setting has showCalendar set, the date label gets the weekday and month on one
 * line and the day number on the next. The date is read from Calendar at each render. The divider
 * is hidden on both paths. Tapping the image opens WidgetSettingActivity with the widget id and
 * the setting's id.
 */
package io.belvinor.android.box.widget.moon

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import calendar.CalendarDate
import app.db.migration.WidgetRepository
import app.explore3.ImageUtils
import app.util.DimenUtils
import app.widget.alive.WidgetDrawer
import app.widget.data.MoonWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.LayoutWidgetMoon4x2Binding
import io.belvinor.android.box.ui.setting.WidgetSettingActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import java.util.Calendar

class CommonMoon4x2Widget(context: Context) :
    BaseWidget<MoonWidgetDbData>(context, Common4x2WidgetProvider::class, R.layout.layout_common_widget, "moon") {
    override var cachedData: MoonWidgetDbData? = null
    override val defaultBackgroundBitmapFactory: BackgroundFactory = WidgetDrawer(this, context, 9)

    override suspend fun onRenderDefault(views: RemoteViews, renderResolution: Int) {
    }

    override suspend fun onRequest(t: Int?) {
    }

    override suspend fun onRenderData(views: RemoteViews, data: MoonWidgetDbData, renderResolution: Int) {
    }

    override fun widgetFamily() = "medium"

    override fun widgetType() = "moon"

    override fun isSupportWidgetAppearance() = true

    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<MoonWidgetDbData>) {
        val content =
            LayoutInflater.from(context).inflate(R.layout.layout_widget_moon_4x2, null, false) as ConstraintLayout
        val binding = LayoutWidgetMoon4x2Binding.bind(content)
        var date = CalendarDate()
        (renderData.setting as MoonWidgetDbData?).takeIf { it?.showCalendar == true }?.let {
            val calendar = Calendar.getInstance()
            // MONTH is zero-based, so, for example, MONTH 11 plus 1 gives 12, which maps to "Dec".
            val monthInt = calendar.get(Calendar.MONTH) + 1
            val month = when (monthInt) {
                1 -> "Jan"
                2 -> "Feb"
                3 -> "Mar"
                4 -> "Apr"
                5 -> "May"
                6 -> "Jun"
                7 -> "Jul"
                8 -> "Aug"
                9 -> "Sep"
                10 -> "Oct"
                11 -> "Nov"
                12 -> "Dec"
                else -> ""
            }
            val day = calendar.get(Calendar.DATE).toString()
            // DAY_OF_WEEK is matched against the Calendar constants rather than raw numbers, so
            // the mapping does not depend on which day the locale treats as first. SUNDAY, for
            // instance, maps to "Sun".
            val weekDayInt = calendar.get(Calendar.DAY_OF_WEEK)
            val weekday = when (weekDayInt) {
                Calendar.MONDAY -> "Mon"
                Calendar.TUESDAY -> "Tue"
                Calendar.WEDNESDAY -> "Wed"
                Calendar.THURSDAY -> "Thu"
                Calendar.FRIDAY -> "Fri"
                Calendar.SATURDAY -> "Sat"
                Calendar.SUNDAY -> "Sun"
                else -> ""
            }
            binding.dateView.apply {
                gravity = Gravity.START
                // The text is built as, for example, "Wed Jan" on the first line and "17" on the
                // second. The weekday and month are both 17 dp, with the weekday in white and the
                // month in white_80. The day is 40 dp, much larger than in the small widget.
                text = buildSpannedString {
                    inSpans(
                        AbsoluteSizeSpan(17, true),
                        ForegroundColorSpan(this@CommonMoon4x2Widget.context.getColor(R.color.white)),
                    ) {
                        append(weekday)
                    }
                    append(" ")
                    inSpans(
                        AbsoluteSizeSpan(17, true),
                        ForegroundColorSpan(this@CommonMoon4x2Widget.context.getColor(R.color.white_80)),
                    ) {
                        append(month)
                    }
                    append("\n")
                    inSpans(
                        AbsoluteSizeSpan(40, true),
                        ForegroundColorSpan(this@CommonMoon4x2Widget.context.getColor(R.color.white)),
                    ) {
                        append(day)
                    }
                }
            }
            // Because this assignment is the last statement, let returns Unit, which is non-null.
            // So the run fallback below fires only when takeIf produced null, and the divider ends
            // up hidden in either case.
            binding.divider.visibility = View.GONE
        } ?: run { binding.divider.visibility = View.GONE }
        // The width is 329 dp and the height 155 dp. Both are converted to pixels for the current
        // density before capture.
        val widgetWidth = DimenUtils.dpToPx(context, 329)
        val widgetHeight = DimenUtils.dpToPx(context, 155)
        val bitmap = ImageUtils.captureView(content, widgetWidth, widgetHeight)
        views.setImageViewBitmap(R.id.content, bitmap)
        // The tap target is the whole content image. The arguments match the small widget, so both
        // sizes open the same settings screen.
        setClickAction(
            views, R.id.content, WidgetSettingActivity::class.java, renderData.widgetId, 0, renderData.widgetId,
            (renderData.setting as MoonWidgetDbData?)?.id, null, false,
        )
    }

    override suspend fun queryWidgetData(widgetId: Int): MoonWidgetDbData? {
        // The setting is loaded from the same moon widget table as the small widget, keyed by the
        // app widget id.
        return WidgetRepository.getInstance().database.moonWidgetDao().findById(widgetId)
    }
}
