package app.common

import android.content.Context
import android.util.DisplayMetrics

/** The display metrics of this context's resources (screen size in pixels, density). */
fun Context.screenMetrics(): DisplayMetrics = resources.displayMetrics
