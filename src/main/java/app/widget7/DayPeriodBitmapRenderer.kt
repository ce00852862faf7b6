/*
 * Draws one of six background images across the whole canvas, chosen by which four-hour band of
 * the day the current hour falls in.
 */
package app.widget7

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import java.util.Calendar

class DayPeriodBitmapRenderer(
    val context: Context,
    val resources: List<Int>
) : BackgroundFactory() {

    override suspend fun draw(canvas: Canvas, data: WidgetRenderData<*>) {
        val calendar = Calendar.getInstance()
        // Example: hour 14 falls in 14..17, giving index 3. Hours 22, 23, 0 and 1 all fall through
        // to index 5.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // times of the day
        val moment = when (hour) {
            in 2..5 -> 0
            in 6..9 -> 1
            in 10..13 -> 2
            in 14..17 -> 3
            in 18..21 -> 4
            else -> 5
        }
        // The list needs at least six entries; this lookup sits outside runCatching, so a shorter
        // list throws here.
        val id = resources[moment]

        // Decode or draw failures are swallowed, so the canvas is left unchanged.
        runCatching {
            val bitmap = BitmapFactory.decodeResource(context.resources, id)
            canvas.drawBitmap(bitmap, null, Rect(0, 0, canvas.width, canvas.height), null)
        }
    }
}
