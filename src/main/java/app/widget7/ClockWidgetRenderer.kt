/*
 * Formats the current moment as a time and a date and writes both into a widget's RemoteViews. The
 * time becomes a bitmap from createShadowTextBitmap, drawn in white with the shadow colour
 * resource, and the date is set as plain text.
 */
package app.widget7

import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.util.DimenUtils
import app.widget.WidgetUtils.createShadowTextBitmap
import app.widget9.PathCommandList

import io.belvinor.android.box.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClockWidgetRenderer(val context: Context) {
    /**
     * HH:mm is 24-hour and zero-padded, so 9:05 pm shows as 21:05. The locale is captured once,
     * when the renderer is built.
     */
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("MMMd EEE", Locale.getDefault())

    fun renderInto(views: RemoteViews, widgetId: Int) {
        // One Date feeds both formats, so the time and the date always describe the same instant.
        val date = Date()
        val time = timeFormat.format(date)
        val date1 = dateFormat.format(date)
        // The text size is looked up for each widgetId rather than being fixed.
        val size = DimenUtils.getTextSize(context, widgetId)
        val typeface = ResourcesCompat.getFont(context, R.font.roboto_condensed_m)
        val shadowColor = ContextCompat.getColor(context, R.color.widget_clock_shadow_color)

        val bitmap = createShadowTextBitmap(
            context,
            time,
            size,
            Color.WHITE,
            typeface,
            PathCommandList(shadowColor)
        )
        views.setImageViewBitmap(R.id.timeView, bitmap)
        views.setTextViewText(R.id.dateView, date1)
    }
}
