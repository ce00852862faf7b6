/*
 * Draws the 4x2 christmas clock. TimeTextRenderer writes the time into the views, and a
 * CanvasBitmapRenderer built for the "medium" family supplies the default background. A tap on the
 * content opens a home tab. The widget's row is read from the normal-widget table by widget id.
 */
package io.belvinor.android.box.widget.clock

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.WidgetUtils
import app.widget.data.NormalWidgetDbData
import app.widget7.CanvasBitmapRenderer
import app.widget7.TimeTextRenderer
import app.widget8.WidgetRenderData
import io.belvinor.android.box.R

/**
 * 4x2 圣诞时钟
 */
internal class ChristmasClock4x2Widget(
    context: Context,
) : Base4x2Widget<NormalWidgetDbData>(
    context,
    R.layout.widget_christmas_clock_4x2,
    "christmas-clock",
) {
    override fun isSupportWidgetAppearance(): Boolean = true
    /**
     * widgetFamily() is final in the base and yields "medium" here.
     */
    override val defaultBackgroundBitmapFactory: CanvasBitmapRenderer =
        CanvasBitmapRenderer(context, widgetFamily())
    private val render: TimeTextRenderer =
        TimeTextRenderer(context)

    override suspend fun onRenderContent(
        views: RemoteViews,
        renderData: WidgetRenderData<NormalWidgetDbData>
    ) {
        // The 4x2 variant passes 40; the 2x2 variant passes 24.
        render.renderTime(views, 40)
        // The widget instance itself is passed as the context, and localId becomes null when
        // renderData has no setting.
        views.setOnClickPendingIntent(
            R.id.content, WidgetUtils.homeTabPendingIntent(
                context = this,
                appWidgetId = renderData.widgetId,
                localId = renderData.setting?.id,
                liveTabIndex = 4
            )
        )
    }

    override suspend fun queryWidgetData(widgetId: Int): NormalWidgetDbData? {
        return WidgetRepository.getInstance().database.normalWidgetDao().findById(widgetId)
    }
}
