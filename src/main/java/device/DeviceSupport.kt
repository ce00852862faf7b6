package device

import androidx.core.content.pm.ShortcutManagerCompat
import app.sentry.AppContextHolder

/**
 * What the device's launcher offers. Reading (standby AdUnlockScreen): the shortcuts feature is
 * listed only where the launcher can pin shortcuts to the home screen.
 */
object DeviceSupport {
    @JvmStatic
    fun isShortcutSupported(): Boolean =
        ShortcutManagerCompat.isRequestPinShortcutSupported(AppContextHolder.instance.context)
}
