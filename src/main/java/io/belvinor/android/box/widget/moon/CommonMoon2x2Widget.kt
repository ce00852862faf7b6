/*
 * Draws a small moon widget by inflating an ordinary view layout offscreen, capturing it as a 155
 * by 155 dp bitmap, and placing that bitmap in the RemoteViews content image. The setting row that
 * queryWidgetData loads by widget id arrives as renderData.setting, and its showCalendar flag
 * decides whether the date label is filled. The month and day are read from Calendar at render
 * time, so the label shows the date of the last render. Tapping the image opens
 * WidgetSettingActivity with the widget id and the setting's id.
 */
package io.belvinor.android.box.widget.moon

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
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
import io.belvinor.android.box.databinding.LayoutWidgetMoonBinding
import io.belvinor.android.box.ui.setting.WidgetSettingActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import java.util.Calendar

class CommonMoon2x2Widget(context: Context) :
    BaseWidget<MoonWidgetDbData>(context, Common2x2WidgetProvider::class, R.layout.layout_common_widget, "moon") {
    override var cachedData: MoonWidgetDbData? = null
    override val defaultBackgroundBitmapFactory: BackgroundFactory = WidgetDrawer(this, context, 8)

    override suspend fun onRenderDefault(views: RemoteViews, renderResolution: Int) {
    }

    override suspend fun onRequest(t: Int?) {
    }

    override suspend fun onRenderData(views: RemoteViews, data: MoonWidgetDbData, renderResolution: Int) {
    }

    override fun widgetFamily() = "small"

    override fun widgetType() = "moon"

    override fun isSupportWidgetAppearance() = true

    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<MoonWidgetDbData>) {
        val content =
            LayoutInflater.from(context).inflate(R.layout.layout_widget_moon, null, false) as ConstraintLayout
        val binding = LayoutWidgetMoonBinding.bind(content)
        var date = CalendarDate()
        (renderData.setting as MoonWidgetDbData?).takeIf { it?.showCalendar == true }?.let {
            val calendar = Calendar.getInstance()
            // Calendar.MONTH counts from 0, so 1 is added before matching; for example, MONTH 0
            // becomes 1, which gives "Jan". The abbreviations are fixed English strings that do
            // not follow the device locale.
            val month = when (calendar.get(Calendar.MONTH) + 1) {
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
            // Calendar.DATE is the day of the month with no zero padding, so the 5th gives "5".
            val day = calendar.get(Calendar.DATE).toString()
            binding.dateView.apply {
                gravity = Gravity.START
                // The result is two lines: the month at 17 and the day at 20. With the dip flag
                // true, both sizes are in dp rather than sp. The month is drawn in white_80 and
                // the day in full white.
                text = buildSpannedString {
                    inSpans(
                        AbsoluteSizeSpan(17, true),
                        ForegroundColorSpan(this@CommonMoon2x2Widget.context.getColor(R.color.white_80)),
                    ) {
                        append(month)
                    }
                    append("\n")
                    inSpans(
                        AbsoluteSizeSpan(20, true),
                        ForegroundColorSpan(this@CommonMoon2x2Widget.context.getColor(R.color.white)),
                    ) {
                        append(day)
                    }
                }
            }
        }
        // Both sides are converted from dp to pixels, so the captured bitmap scales with screen
        // density.
        val widgetWidth = DimenUtils.dpToPx(context, 155)
        val widgetHeight = DimenUtils.dpToPx(context, 155)
        val bitmap = ImageUtils.captureView(content, widgetWidth, widgetHeight)
        views.setImageViewBitmap(R.id.content, bitmap)
        // The click is bound to the same view id that holds the bitmap, so the whole rendered
        // image is the tap target.
        setClickAction(
            views, R.id.content, WidgetSettingActivity::class.java, renderData.widgetId, 0, renderData.widgetId,
            (renderData.setting as MoonWidgetDbData?)?.id, null, false,
        )
    }

    override suspend fun queryWidgetData(widgetId: Int): MoonWidgetDbData? {
        // The moon widget table is looked up by the app widget id.
        return WidgetRepository.getInstance().database.moonWidgetDao().findById(widgetId)
    }
}
