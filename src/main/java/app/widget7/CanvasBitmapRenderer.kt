/*
 * Draws a seasonal background image stretched over the whole widget canvas, using the small-family
 * image when the family is "small" and the larger image for every other family.
 */
package app.widget7

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import io.belvinor.android.box.R

internal class CanvasBitmapRenderer(
    val context: Context,
    private val widgetFamily: String
) : BackgroundFactory() {

    override suspend fun draw(canvas: Canvas, data: WidgetRenderData<*>) {
        val id = if (widgetFamily == "small") {
            R.drawable.analog_christmas_small_bkg
        } else {
            R.drawable.analog_christmas_bg
        }

        // Any failure while decoding or drawing is caught and discarded, so the canvas is left as
        // it was instead of the render failing.
        runCatching {
            val bitmap = BitmapFactory.decodeResource(context.resources, id)
            // A null source rect draws the whole bitmap, scaled to the destination rect, so the
            // image is stretched to the canvas size even when the aspect ratios differ.
            canvas.drawBitmap(bitmap, null, Rect(0, 0, canvas.width, canvas.height), null)
        }
    }
}
