package app.explore3

import android.os.Build

/** Whether windows are drawn edge to edge: Android 15 (API 35) enforces it for apps targeting it. */
object EdgeToEdgeFlags {
    @JvmField
    val enabled: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
}
