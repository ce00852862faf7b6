/*
 * After a 700 ms pause, posts a WidgetTaskRunner built from the manager, path and a stored key. It
 * then refreshes the film-music widgets that exist through updateMediumWidget and
 * updateSmallWidget. It returns at once when needRefresh is false.
 */
package app.widget.music

import app.core.ResourceHelper
import app.db.migration.WidgetRepository
import app.explore3.AppPrefs
import app.theme2.WidgetTaskRunner
import kotlinx.coroutines.delay

suspend fun MusicImageCacheRefresh(needRefresh: Boolean, musicWidgetManager: MusicWidgetManager, path: String) {
    if (!needRefresh) {
        return
    }
    delay(700)

    // The cast throws if the stored value is not a String.
    val key = AppPrefs.get("", "key_notification_music_image_path") as String
    ResourceHelper.post(
        null,
        WidgetTaskRunner(
            musicWidgetManager,
            path, 12, key
        )
    )
    val isMediumEmpty = WidgetRepository.getInstance().database.widgetDao().getWidgetsByTypeAndFamily("film-music", "medium").isEmpty()
    val isSmallEmpty = WidgetRepository.getInstance().database.widgetDao().getWidgetsByTypeAndFamily("film-music", "small").isEmpty()
    when {
        // If exactly one family is empty, only the other one is updated; if both are empty, this
        // branch still calls updateSmallWidget.
        isMediumEmpty || isSmallEmpty -> {
            if (!isMediumEmpty) {
                updateMediumWidget(musicWidgetManager, key)
            } else {
                updateSmallWidget(musicWidgetManager, key)
            }
        }
        else -> {
            updateMediumWidget(musicWidgetManager, key)
            // Stagger the small widget update after the medium one
            delay(300)
            updateSmallWidget(musicWidgetManager, key)
        }
    }
}
