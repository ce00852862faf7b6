/*
 * Holds a widget, its RemoteViews and an image URL, and update() passes them to the widget's
 * style-1 image method.
 */
package app.widget.music

import android.widget.RemoteViews
import io.belvinor.android.box.widget.music.CommonFilmMusicWidget

internal class FilmStyle1ImageUpdater(
    private val widget: CommonFilmMusicWidget,
    private val views: RemoteViews,
    private val imageUrl: String
) {

    suspend fun update() {
        widget.updateImageForStyle1(views, imageUrl)
    }
}
