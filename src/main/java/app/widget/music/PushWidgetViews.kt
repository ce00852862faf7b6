/*
 * Sends one RemoteViews to every stored widget of type "film-music" and family "medium". The
 * image-refresh callback runs first, and then each widget gets a partial update, with failures
 * caught per widget. A bitmap-memory rejection from the host lowers widgetState.bitmapScale.
 */
package app.widget.music

import resources.ResourceHelper
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import kotlinx.coroutines.CoroutineScope

internal object PushWidgetViews {

    internal suspend fun CoroutineScope.push(
        callback: WidgetImageRefresh,
        views: RemoteViews,
        widgetState: MusicWidgetManager
    ) {
        val widgets = WidgetRepository.getInstance()
                .database
                .widgetDao()
                .getWidgetsByTypeAndFamily("film-music", "medium")
        widgets.firstOrNull()
                ?.apply { callback.invoke(this@push, views, count) }
        widgets.forEach { data ->
            kotlin.runCatching {
                // data.count is passed as the appWidget id. A null manager skips the update
                // without error.
                widgetState.appWidgetManager.value
                        ?.partiallyUpdateAppWidget(data.count, views)
            }.onFailure { throwable ->
                // Shrink the bitmap scale when the update is too large for the widget host
                if (throwable is IllegalArgumentException
                        && throwable.message?.contains("RemoteViews for widget update exceeds maximum bitmap memory usage") == true
                        && widgetState.bitmapScale >= 0.3f) {
                    ResourceHelper.log(3, null) { "cannot render bitmap in size (${widgetState.bitmapScale})" }
                    widgetState.bitmapScale = widgetState.bitmapScale - 0.2f
                }
            }
        }
    }
}
