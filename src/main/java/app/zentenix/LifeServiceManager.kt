package app.zentenix

import android.content.Context
import app.explore3.AppPrefs

/**
 * The life service switch of the island type settings (ZenteNixTypeSwitchSetting's life item,
 * shown once the headset and charging islands are on). Its state is the "key_life_service_is_open"
 * preference that WidgetTimerTask checks hourly.
 */
object LifeServiceManager {
    @Suppress("UNUSED_PARAMETER")
    fun setEnabled(context: Context, enabled: Boolean) {
        AppPrefs.putPref("key_life_service_is_open", enabled)
    }
}
