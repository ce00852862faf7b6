package island

import android.content.Context
import android.content.Intent
import app.explore3.AppPrefs
import utils.DimenUtils

/**
 * The dynamic-island window as the island settings page moves and resizes it. The islands live in
 * the running service (app.widget11.ZenteNixHandler), so each change goes there as the broadcast
 * that handler reads, sent to this app only: updateX/updateY move the expanded island
 * (ACTION_DYNAMIC_ISLAND_UPDATE_X / _Y with alert_window_x / alert_window_y); refresh re-applies
 * the dot island's stored size and position (UPDATE_DOT_WIDTH / _HEIGHT with alert_window_value,
 * then DOT_REFRESH). With no service running nothing receives them.
 */
class ZenteNixWindow private constructor(private val context: Context) {

    fun updateX(x: Int) {
        send(Intent("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_X").putExtra("alert_window_x", x))
    }

    fun updateY(y: Int) {
        send(Intent("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_Y").putExtra("alert_window_y", y))
    }

    fun refresh() {
        // The same defaults (20dp) the settings sliders and the dot view use.
        val width = AppPrefs.getPref<Number>(DimenUtils.dpToPx(context, 20), "key_bluetooth_headset_dynamic_island_dot_width").toInt()
        val height = AppPrefs.getPref<Number>(DimenUtils.dpToPx(context, 20), "key_bluetooth_headset_dynamic_island_dot_height").toInt()
        send(Intent("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_WIDTH").putExtra("alert_window_value", width))
        send(Intent("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_HEIGHT").putExtra("alert_window_value", height))
        send(Intent("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_DOT_REFRESH"))
    }

    private fun send(intent: Intent) {
        context.sendBroadcast(intent.setPackage(context.packageName))
    }

    companion object {
        @Volatile
        private var instance: ZenteNixWindow? = null

        @JvmStatic
        fun getInstance(context: Context): ZenteNixWindow =
            instance ?: synchronized(this) {
                instance ?: ZenteNixWindow(context.applicationContext ?: context).also { instance = it }
            }
    }
}
