/*
 * Redraws the clock text of each small desktop widget whose type is in the stand-by clock's name
 * list. For each widget it reads the stored appearance, runs a WidgetTaskRunner, chooses a text
 * color, renders the bitmap and partially updates the widget. update is declared suspend, so it
 * must be called from a coroutine.
 */
package app.widget11

import android.content.Context
import android.widget.RemoteViews
import resources.ResourceHelper
import apputils.AppUtils
import app.theme2.WidgetTaskRunner
import app.db.migration.WidgetRepository
import app.widget.data.WidgetAppearance
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance

class WidgetUpdateCoroutine2(
    private val sourceState: StandByClockWidget,
    private val appContext: Context,
    private val hostContext: Context,
    private val bitmapBinder: WidgetTextBitmapBinder,
) {

    suspend fun update() {
        val db = WidgetRepository.getInstance().database
        val widgetAppearanceDao = db.widgetAppearanceDao()
        sourceState.standByNames.forEach { type: String ->
            val remoteViews =
                RemoteViews(appContext.packageName, AppUtils.getWidgetLayoutId(type))
            db.desktopWidgetDao().getWidgetsByTypeAndFamily(type, "small").forEach { item ->
                val appearance =
                    widgetAppearanceDao.query(type, item.position) as WidgetAppearance?
                ResourceHelper.runTask(null, WidgetTaskRunner(appearance, type, 9, item))
                // A Default foreground, a missing appearance or any other kind falls back to the
                // type's default color, while Solid and Common supply their own.
                val color: Int =
                    when (val foreground = appearance?.foreground) {
                        is WidgetForegroundAppearance.Default ->
                            AppUtils.getWidgetColor(
                                hostContext,
                                type
                            )
                        is WidgetForegroundAppearance.Solid ->
                            foreground.color
                        is WidgetForegroundAppearance.Common ->
                            foreground.color
                        else ->
                            AppUtils.getWidgetColor(
                                hostContext,
                                type
                            )
                    }
                bitmapBinder.invoke(remoteViews, color, type)
                // item.count is passed as the app widget id, and a null manager skips the update
                // without any error.
                sourceState.appWidgetManager?.partiallyUpdateAppWidget(item.count, remoteViews)
            }
        }
    }
}
