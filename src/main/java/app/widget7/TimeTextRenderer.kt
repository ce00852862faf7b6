/*
 * Renders the current time as "HH:mm" text in a fixed red color and a bundled font, with a shadow.
 * It draws this into a bitmap and sets the bitmap on the time image view, sized per widget id.
 */
package app.widget7

import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.util.DimenUtils
import app.widget.WidgetUtils
import app.widget9.PathCommandList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import io.belvinor.android.box.R

internal class TimeTextRenderer(val context: Context) {
    /**
     * This formatter is held per renderer instance, and SimpleDateFormat is not thread-safe, so
     * calls on one instance should not run concurrently.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun renderTime(remoteViews: RemoteViews, widgetId: Int) {
        // Example: 9:05 pm formats as "21:05", because HH is the 24-hour field.
        val time = timeFormat.format(Date())
        val size = DimenUtils.getTextSize(context, widgetId)
        val color = Color.parseColor("#E14242")
        val typeface = ResourcesCompat.getFont(context, R.font.blueballoon)
        val shadowColor = ContextCompat.getColor(context, R.color.wa_widget_black40)
        // The shadow is described by a PathCommandList built from the shadow color resource, and
        // createShadowTextBitmap receives it together with the text, size, color and typeface.
        val shadow = PathCommandList(shadowColor)

        remoteViews.setImageViewBitmap(
            R.id.time,
            WidgetUtils.createShadowTextBitmap(context, time, size, color, typeface, shadow)
        )
    }
}
