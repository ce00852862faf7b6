/*
 * Renders a film music widget preview for a layout name and shows it in a container, rendering on
 * the calling dispatcher and attaching the views only on the main thread.
 */
package app.music.ui

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import app.util.DimenUtils
import app.widget.data.FilmMusicWidgetData
import io.belvinor.android.box.widget.music.Common2x2FilmMusicWidget
import io.belvinor.android.box.widget.music.CommonFilmMusicWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun previewWidget(kind: String, ctx: Context, xmlName: String, container: FrameLayout): Unit {
    // Any kind other than "medium" gets the square 104x104 dp widget, while "medium" gets the wide
    // 220x104 dp one.
    val views = if (kind != "medium") {
        val widget = Common2x2FilmMusicWidget(ctx.applicationContext)
        val data = FilmMusicWidgetData(xmlName)
        widget.renderPreview(data, Size(DimenUtils.dp(ctx, 104), DimenUtils.dp(ctx, 104)))
    } else {
        val widget = CommonFilmMusicWidget(ctx.applicationContext)
        val data = FilmMusicWidgetData(xmlName)
        widget.renderPreview(data, Size(DimenUtils.dp(ctx, 220), DimenUtils.dp(ctx, 104)))
    }
    // Views are attached on the main thread
    withContext(Dispatchers.Main) {
        // Clearing first means repeated calls replace the previous preview instead of stacking it.
        container.removeAllViews()
        // A widget that renders nothing leaves the container empty.
        if (views != null) container.addView(views.apply(ctx, container))
    }
}
