/*
 * Holds a 2x2 widget, its RemoteViews and an image URL, and update() passes them to the widget's
 * updateImage method.
 */
package app.widget.music

import android.widget.RemoteViews
import io.belvinor.android.box.widget.music.Common2x2FilmMusicWidget

internal class Widget2x2ImageUpdater(
    private val widget: Common2x2FilmMusicWidget,
    private val views: RemoteViews,
    private val imageUrl: String
) {

    suspend fun update() {
        widget.updateImage(views, imageUrl)
    }
}
