package app.zentenix

import android.content.Context
import android.provider.Settings

/** The platform permission checks ZenteNixTypeSwitchSetting asks for. */
object PermissionHelper {
    fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)
}
