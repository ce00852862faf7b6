package screen

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/** The whole display's metrics (status and navigation bars included), as a screen recording needs them. */
fun getScreenMetrics(context: Context): DisplayMetrics {
    val metrics = DisplayMetrics()
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics
}

/** The whole display's width in pixels. */
fun getScreenWidth(context: Context): Int = getScreenMetrics(context).widthPixels
