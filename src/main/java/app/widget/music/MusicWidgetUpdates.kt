package app.widget.music

import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope

/**
 * The step that draws a music widget's background into its views for one widget id, run in the
 * updater's scope (MusicWidgetManager's update lambdas, SmallWidgetUpdater, PushWidgetViews.push).
 */
typealias WidgetImageRefresh = suspend CoroutineScope.(RemoteViews, Int) -> Unit

/** Redraws the medium film-music widgets with the given cover (MusicImageCacheRefresh's call form). */
internal fun updateMediumWidget(manager: MusicWidgetManager, imagePath: String) =
    manager.updateMediumWidget(imagePath)

/** Redraws the small film-music widgets with the given cover. */
internal fun updateSmallWidget(manager: MusicWidgetManager, imagePath: String) =
    manager.updateSmallWidget(imagePath)
