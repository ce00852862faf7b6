/*
 * Finishes a small-widget refresh for MusicWidgetManager: it renders the background once with the
 * first small widget's id, pushes the same views to every small widget, and reacts to
 * bitmap-memory failures by lowering the manager's bitmapScale.
 */
package app.widget.music

import android.widget.RemoteViews
import app.db.migration.WidgetRepository as DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import logging.logPlay as logWidget

class SmallWidgetUpdater(
    private val updateFunction: suspend CoroutineScope.(RemoteViews, Int) -> Unit,
    private val views: RemoteViews,
    private val manager: MusicWidgetManager
) {

    suspend fun run(scope: CoroutineScope) {
        val widgetIds =
            DatabaseProvider.getInstance().database.desktopWidgetDao().getWidgetsByTypeAndFamily("film-music", "small")
        // 用第一个小尺寸 widget 的大小生成背景
        widgetIds.firstOrNull()?.let {
            updateFunction(scope, views, it.count)
        }
        widgetIds?.forEach {
            runCatching {
                val appWidgetManager = manager.appWidgetManager
                appWidgetManager.value?.partiallyUpdateAppWidget(it.count, views)
            }.onFailure { t ->
                if (t !is IllegalArgumentException) return@forEach
                // 超出 bitmap 内存限制时, 降低之后解码封面的缩放比例
                if (t.message?.startsWith("RemoteViews for widget update exceeds maximum bitmap memory usage") == true && manager.bitmapScale >= 0.3f) {
                    logWidget {
                        "当前 scale(${manager.bitmapScale})"
                    }
                    manager.bitmapScale -= 0.2f
                }
            }
        }
    }
}
