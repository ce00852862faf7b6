package app.zentenix

import android.content.Context
import android.content.Intent

/** Opens a system settings page by its intent action (ZenteNixTypeSwitchSetting: notification access). */
object SystemSettings {
    const val ACCESS_NOTIFICATION_SETTINGS_ACTION = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"

    fun jumpToAccess(context: Context, action: String) {
        context.startActivity(Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
