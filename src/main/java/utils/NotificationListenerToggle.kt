package utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import io.belvinor.android.box.service.NotificationMusicListenerService

/**
 * Turns the music notification listener component off and on again, so the system binds it anew
 * and the widget gets fresh media notifications.
 */
fun Context.toggleNotificationListener() {
    val component = ComponentName(this, NotificationMusicListenerService::class.java)
    val pm = packageManager
    pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
    pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
}
