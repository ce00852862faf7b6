@file:JvmName("OverlayPermission")

package app.explore3

import android.content.Context

/** Whether the app may draw over other apps (the overlay permission; the debug panel's GIF window test). */
fun Context.isOverlayAllowed(): Boolean = ActivityLauncher.canDrawOverlay(this)

/** Opens the system page where the overlay permission is granted for this app. */
fun Context.startOverlaySettings() = ActivityLauncher.requestOverlayPermission(this)
