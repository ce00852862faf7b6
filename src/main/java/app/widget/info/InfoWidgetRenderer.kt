package app.widget.info

import android.content.Context
import android.graphics.Color
import android.util.Size
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.explore3.WidgetConstants
import app.widget11.SystemInfoWidgetProvider
import app.widget.data.WidgetStyle
import io.belvinor.android.box.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fills the system-info views (battery, memory, storage, update time) of the system-info widgets'
 * RemoteViews. isDark picks the text colour; scaleText shrinks the text on widgets narrower than the
 * 329 dp design width.
 */
class InfoWidgetRenderer(
    private val context: Context,
    private val isDark: Boolean,
    private val scaleText: Boolean,
) {

    private val textIds = intArrayOf(
        R.id.total, R.id.available, R.id.used, R.id.percent, R.id.percentDesc, R.id.percentCard,
        R.id.updateTime, R.id.percent_text, R.id.temperature_text
    )

    /**
     * Writes the current readings into views, then lets setClick put the click action on them.
     * updateBatteryIcon also refreshes the battery icon; updatePhotoIcon is kept for the callers'
     * layouts that carry no photo icon.
     */
    fun render(
        views: RemoteViews,
        style: WidgetStyle?,
        size: Size,
        isMiui: Boolean,
        setClick: (RemoteViews) -> Unit,
        updatePhotoIcon: Boolean = true,
        updateBatteryIcon: Boolean = true,
    ) {
        if (style != null) {
            applyItemBackground(views, style, false)
        }
        val (totalGb, availableGb, usedPercent) = WidgetConstants.getMemoryInfo()
        val (capacityGb, storagePercent) = WidgetConstants.getCapacityInfo()
        val battery = WidgetConstants.getBatteryLevel()
        views.setTextViewText(R.id.total, String.format(Locale.US, "%.1fGB", totalGb))
        views.setTextViewText(R.id.available, String.format(Locale.US, "%.1fGB", availableGb))
        views.setTextViewText(R.id.used, String.format(Locale.US, "%.1fGB", totalGb - availableGb))
        views.setTextViewText(R.id.percent, "${usedPercent.toInt()}%")
        views.setTextViewText(R.id.percentCard, "${storagePercent.toInt()}%")
        views.setTextViewText(R.id.percentDesc, String.format(Locale.US, "%.0fGB", capacityGb))
        views.setTextViewText(R.id.percent_text, "$battery%")
        // The battery picture of the level written beside the percent, as the battery broadcast shows it.
        with(SystemInfoWidgetProvider) { views.setBatteryLevel(battery) }
        views.setTextViewText(R.id.temperature_text, WidgetConstants.diskTemp)
        views.setTextViewText(R.id.updateTime, SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()))
        if (updateBatteryIcon) {
            // The battery icon is a level drawable: its level is the charge in percent.
            views.setInt(R.id.battery_icon, "setImageLevel", battery)
        }
        if (scaleText && size.width > 0) {
            // Text shrinks with the widget width, never grows past the design size.
            val designWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 329f, context.resources.displayMetrics)
            val ratio = (size.width / designWidth).coerceAtMost(1f)
            for (id in textIds) {
                views.setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_DIP, (if (id == R.id.updateTime) 10f else 12f) * ratio)
            }
        }
        if (!isMiui) {
            setTextColors(views, if (isDark) Color.WHITE else Color.BLACK)
        }
        setClick(views)
    }

    /**
     * Background of the info items: none when transparent, white on light styles, dark otherwise.
     * A plain colour needs no cached bitmap, so isCacheBitmap changes nothing here.
     */
    fun applyItemBackground(views: RemoteViews, style: WidgetStyle, isCacheBitmap: Boolean) {
        val color = when (style) {
            WidgetStyle.TRANSPARENT -> Color.TRANSPARENT
            WidgetStyle.LIGHT, WidgetStyle.DEFAULT_LIGHT -> Color.WHITE
            else -> if (isDark) Color.parseColor("#1C1C1E") else Color.WHITE
        }
        views.setInt(R.id.bg, "setBackgroundColor", color)
    }

    fun setTextColors(views: RemoteViews, @ColorInt color: Int) {
        for (id in textIds) {
            views.setTextColor(id, color)
        }
    }

    /** Icon of the chip maker named in chipName; 0 (no icon) for makers without one. */
    @DrawableRes
    fun getChipIconRes(chipName: String, isLarge: Boolean, isLight: Boolean): Int {
        val name = chipName.lowercase(Locale.ROOT)
        return if (name.contains("kirin") || name.contains("hisilicon") || name.contains("麒麟")) 2131231465 else 0
    }
}
