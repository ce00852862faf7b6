/*
 * Draws the 2x2 skyline clock. ClockWidgetRenderer writes the time into the views, and a
 * DayPeriodBitmapRenderer built from six background drawables supplies the default background. A
 * tap on the content opens a home tab. The widget's row is read from the normal-widget table by
 * widget id.
 */
package io.belvinor.android.box.widget.clock

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.WidgetUtils
import app.widget.data.NormalWidgetDbData
import app.widget7.ClockWidgetRenderer
import app.widget7.DayPeriodBitmapRenderer
import app.widget8.WidgetRenderData
import io.belvinor.android.box.R

/**
 * 2x2 时间插画时钟
 */
internal class SkylineClock2x2Widget(
    context: Context,
) : Base2x2Widget<NormalWidgetDbData>(
    context,
    R.layout.widget_skyline_clock_2x2,
    "skyline-clock",
) {
    override fun isSupportWidgetAppearance(): Boolean = true
    /**
     * The drawables go in as night, morning and day, each followed by its matching end image, and
     * the renderer receives them in this list order.
     */
    override val defaultBackgroundBitmapFactory: DayPeriodBitmapRenderer =
        DayPeriodBitmapRenderer(
            context, listOf(
                R.drawable.bg_night,
                R.drawable.bg_night_end,
                R.drawable.bg_morning,
                R.drawable.bg_morning_end,
                R.drawable.bg_day,
                R.drawable.bg_day_end,
            )
        )
    private val render: ClockWidgetRenderer =
        ClockWidgetRenderer(context)

    override suspend fun onRenderContent(
        views: RemoteViews,
        renderData: WidgetRenderData<NormalWidgetDbData>
    ) {
        // Passes the same 24 that the 2x2 christmas clock gives its time renderer.
        render.renderInto(views, 24)
        // The widget instance itself is the context here, and localId is null when renderData has
        // no setting.
        views.setOnClickPendingIntent(
            R.id.content, WidgetUtils.homeTabPendingIntent(
                context = this,
                appWidgetId = renderData.widgetId,
                localId = renderData.setting?.id,
                liveTabIndex = 4
            )
        )
    }

    /**
     * This is the same normal-widget lookup the christmas clocks use, so a missing row returns
     * null.
     */
    override suspend fun queryWidgetData(widgetId: Int): NormalWidgetDbData? {
        return WidgetRepository.getInstance().database.normalWidgetDao().findById(widgetId)
    }
}
