package app.widget.music

import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope

/**
 * The step that draws a music widget's background into its views for one widget id, run in the
 * updater's scope (MusicWidgetManager's update lambdas, SmallWidgetUpdater, PushWidgetViews.push).
 */
typealias WidgetImageRefresh = suspend CoroutineScope.(RemoteViews, Int) -> Unit

/** Redraws the medium film-music widgets for the given music (MusicImageCacheRefresh's call form). */
internal fun updateMediumWidget(manager: MusicWidgetManager, musicName: String) =
    manager.updateMediumWidget(musicName)

/** Redraws the small film-music widgets for the given music. */
internal fun updateSmallWidget(manager: MusicWidgetManager, musicName: String) =
    manager.updateSmallWidget(musicName)
