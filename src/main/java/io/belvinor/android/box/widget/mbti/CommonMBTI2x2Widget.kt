/*
 * Renders the 2x2 MBTI widget from the row stored under its widget id in the mbti DAO. The base
 * class gets the small layout and key "mbti". The overrides supply the row through queryWidgetData
 * and its style through pattern. In onRenderContent a ClockWidgetUpdater fills the views, and a
 * click on the content opens WidgetSettingActivity.
 */
package io.belvinor.android.box.widget.mbti

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.data.MBTIWidgetDbData
import app.widget.remote.BackgroundPainter
import app.widget.remote.ClockWidgetUpdater
import app.widget8.WidgetRenderData
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.setting.WidgetSettingActivity
import io.belvinor.android.box.widget.clock.Base2x2Widget

class CommonMBTI2x2Widget(context: Context) : Base2x2Widget<MBTIWidgetDbData>(
    context,
    R.layout.widget8_mbti_small,
    "mbti"
) {
    /**
     * The painter and the updater are both built with isSmallWidget(), so both follow the size the
     * base class reports.
     */
    override val defaultBackgroundBitmapFactory: BackgroundPainter =
        BackgroundPainter(context, isSmallWidget())
    override fun isSupportWidgetAppearance(): Boolean = true
    private val foreground: ClockWidgetUpdater = ClockWidgetUpdater(context, isSmallWidget())

    /**
     * With no row, the style is null, and toString turns it into the text "null" rather than an
     * empty string.
     */
    override fun pattern(widgetId: Int): String =
        WidgetRepository.instance.widgetDb.mbtiDao().getById(widgetId)?.style.toString()

    /**
     * Returns null when no row exists for this widget id.
     */
    override suspend fun queryWidgetData(widgetId: Int): MBTIWidgetDbData? =
        WidgetRepository.instance.widgetDb.mbtiDao()
            .getById(widgetId)

    override suspend fun onRenderContent(
        views: RemoteViews,
        renderData: WidgetRenderData<MBTIWidgetDbData>
    ) {
        foreground.updateViews(views, renderData)
        // The widget id is passed positionally and again as appWidgetId. dataId is null when no
        // row was found.
        views.setClickAction(
            R.id.content,
            WidgetSettingActivity::class.java,
            renderData.widgetId,
            appWidgetId = renderData.widgetId,
            dataId = renderData.data?.id
        )
    }
}
