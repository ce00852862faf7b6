package app.explore3

import android.content.Context
import android.content.Intent
import app.widget.WidgetUtils

/**
 * The headset island's reference page (island settings page, top right). The tree never states its
 * address: it is read from the setting `zentenix.reference.url` (default: this machine).
 */
val ActivityLauncher.BLUETOOTH_HEADSET_DI_REFERENCE_URL: String
    get() = System.getProperty("zentenix.reference.url", "http://localhost/")

/**
 * Starts the islands: they run in the widget service (its ZenteNixHandler), which reads the
 * headset pref the caller has just set.
 */
fun ActivityLauncher.startZenteNixService(context: Context) {
    WidgetUtils.startWidgetService(context)
}

/**
 * Takes the islands down: the widget service keeps running for the widgets, so the shown islands
 * are dismissed (ZenteNixHandler's DISMISS and DOT_DISMISS), sent to this app only.
 */
fun ActivityLauncher.stopZenteNixService(context: Context) {
    for (action in listOf(
        "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_DISMISS",
        "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_DOT_DISMISS"
    )) {
        context.sendBroadcast(
            Intent(action).setPackage(context.packageName).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        )
    }
}
