package app.explore3

import android.content.Context
import app.widget9.WidgetManager
import bundles.toBundle
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity

/**
 * The charging animation page's "bottom text" row: the tree's input dialog, filled with the text
 * kept so far; OK keeps the entered text beside the page's other charging prefs.
 */
fun ActivityLauncher.openBottomTextSetting(context: Context) {
    val title = context.getString(R.string.bottom_text)
    DialogFactory.showInputDialog(
        context,
        title,
        "",
        AppPrefs.getPref("", "key_charging_animation_bottom_text"),
    ) { text, _ ->
        AppPrefs.putPref("key_charging_animation_bottom_text", text?.toString() ?: "")
    }
}

/**
 * The charging fan row shows only while the fan widget that turns with the battery level
 * ("electric-fan-sys-info", driven by BatteryWidgetReceiver) is on the home screen.
 */
fun ActivityLauncher.isChargingFanHidden(context: Context): Boolean =
    !WidgetManager.isWidgetTypeAdded("electric-fan-sys-info")

/** Opens the home's system info tab, where the fan widgets are set (as after adding one). */
fun ActivityLauncher.openChargingFanSetting(context: Context) {
    start(context, AgreementActivity::class, toBundle(Pair("home_main_tab_type", "home_main_tab_type_system_info")))
}
