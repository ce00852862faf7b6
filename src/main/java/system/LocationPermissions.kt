package system

import android.os.Build

/** Location permission facts the permission texts depend on. */
object LocationPermissions {
    /**
     * Whether the system's location prompt offers "allow all the time" (background location),
     * which Android has as its own option from Android 10 (API 29) on; the background-permission
     * dialog then tells the user to pick it.
     */
    @JvmStatic
    fun hasBackgroundOption(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
