package app.widget8

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import io.belvinor.android.box.R

/**
 * The dark widget background (the subsidy widget's dark style): the canvas filled with the
 * app-widget dark background colour.
 */
class WidgetBackgroundDrawer(private val context: Context) : BackgroundFactory() {
    override suspend fun draw(canvas: Canvas, renderData: WidgetRenderData<*>) {
        canvas.drawColor(ContextCompat.getColor(context, R.color.appwidget_background_dark))
    }
}
