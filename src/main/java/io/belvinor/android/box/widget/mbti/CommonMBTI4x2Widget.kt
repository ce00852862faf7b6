/*
 * Renders the 4x2 MBTI widget with the wide layout and key "mbti", reading the widget's row from
 * the mbti DAO by its widget id. queryWidgetData returns that row and pattern returns its style as
 * text. onRenderContent lets a ClockWidgetUpdater fill the views, then makes the content open
 * WidgetSettingActivity.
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
import io.belvinor.android.box.widget.clock.Base4x2Widget

class CommonMBTI4x2Widget(context: Context) : Base4x2Widget<MBTIWidgetDbData>(
    context,
    R.layout.widget8_mbti,
    "mbti"
) {
    /**
     * Built with isSmallWidget() from the base class, like the updater below.
     */
    override val defaultBackgroundBitmapFactory: BackgroundPainter =
        BackgroundPainter(context, isSmallWidget())
    private val foreground: ClockWidgetUpdater = ClockWidgetUpdater(context, isSmallWidget())
    override fun isSupportWidgetAppearance(): Boolean = true

    /**
     * If no row exists, this returns the string "null", because toString is called on a null
     * style.
     */
    override fun pattern(widgetId: Int): String =
        WidgetRepository.instance.widgetDb.mbtiDao().getById(widgetId)?.style.toString()

    override suspend fun queryWidgetData(widgetId: Int): MBTIWidgetDbData? =
        WidgetRepository.instance.widgetDb.mbtiDao()
            .getById(widgetId)

    override suspend fun onRenderContent(
        views: RemoteViews,
        renderData: WidgetRenderData<MBTIWidgetDbData>
    ) {
        foreground.updateViews(views, renderData)
        // dataId carries the row id, or null if the lookup found nothing. The widget id goes in
        // twice, positionally and as appWidgetId.
        views.setClickAction(
            R.id.content,
            WidgetSettingActivity::class.java,
            renderData.widgetId,
            appWidgetId = renderData.widgetId,
            dataId = renderData.data?.id
        )
    }
}
