/*
 * Shows the 2x2 digital clock. ClockDigitsUpdater binds the digits from the render data, and
 * BackgroundDrawer supplies the default background. A tap opens WidgetSettingActivity for this
 * widget. The widget's row is read from the digital-clock table: query serves rendering, and
 * findById serves the theme pattern.
 */
package io.belvinor.android.box.widget.clock

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.data.DigitalClockWidgetDbData
import app.widget.drawing.BackgroundDrawer
import app.widget7.ClockDigitsUpdater
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.setting.WidgetSettingActivity

/**
 * 2x2 数字时钟
 */
internal class DigitalClock2x2Widget(
    context: Context,
) : Base2x2Widget<DigitalClockWidgetDbData>(
    context,
    R.layout.widget_digital_clock_2x2,
    "digital-clock",
) {
    override fun isSupportWidgetAppearance(): Boolean = true
    /**
     * Built with 2 here, where the 4x2 variant uses 3.
     */
    override val defaultBackgroundBitmapFactory: BackgroundFactory =
        BackgroundDrawer(context, 2)

    override suspend fun queryWidgetData(widgetId: Int): DigitalClockWidgetDbData? {
        return WidgetRepository.getInstance().database.digitalClockWidgetDao().query(widgetId)
    }

    override suspend fun onRenderContent(
        views: RemoteViews,
        renderData: WidgetRenderData<DigitalClockWidgetDbData>
    ) {
        ClockDigitsUpdater.bindClock(views, renderData)
        // renderData.widgetId is passed both positionally and as appWidgetId; dataId is null when
        // there is no setting.
        views.setClickAction(
            R.id.content, WidgetSettingActivity::class.java,
            renderData.widgetId, appWidgetId = renderData.widgetId, dataId = renderData.setting?.id
        )
    }

    override fun pattern(appWidgetId: Int): String {
        // With no row, the safe call gives null, and toString() turns that into the text "null",
        // so a String is always returned.
        return WidgetRepository.getInstance().database.digitalClockWidgetDao().findById(appWidgetId)?.theme.toString()
    }
}
