package utils

import android.content.res.Resources
import android.util.Log
import kotlin.math.roundToInt

/** dp to pixels at the display's density. */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** Logs the throwable with its stack trace at error level. */
fun Throwable.logError() {
    Log.e("Box", Log.getStackTraceString(this))
}
