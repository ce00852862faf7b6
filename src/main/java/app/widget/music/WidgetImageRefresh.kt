/*
 * Forwards to applyWidgetBackground, passing true as the last argument only when lifecycleId is 0.
 */
package app.widget.music

import android.widget.RemoteViews

suspend fun WidgetImageRefresh(
    remoteViews: RemoteViews,
    realWidgetId: Int,
    musicWidgetManager: MusicWidgetManager,
    widgetImagePath: String,
    lifecycleId: Int,
) {
    musicWidgetManager.applyWidgetBackground(remoteViews, widgetImagePath, realWidgetId, lifecycleId == 0)
}
