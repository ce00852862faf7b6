/*
 * After a 100 ms pause, sends a SINGLE_UP broadcast carrying the widget id to a 2x2 common widget
 * provider class. When MemoryInfoKind.isVivo() is true, a stored preference chooses between
 * Common2x2VivoWidgetProvider and Common2x2WidgetProvider; on every other device the broadcast
 * goes to Common2x2WidgetProvider.
 */
package app.widget9

import android.content.Context
import android.content.Intent
import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider
import app.device.brand.MemoryInfoKind
import app.explore3.AppPrefs
import io.belvinor.android.box.widget.common.Common2x2VivoWidgetProvider
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import kotlinx.coroutines.delay

class SingleUpBroadcaster(
    private val context: Context,
    private val provider: BaseCommonWidgetProvider,
    private val widgetId: Int,
) {
    suspend fun run() {
        delay(100L)

        val cls = if (MemoryInfoKind.isVivo()) {
            // The preference value is cast to Boolean, so a stored value of another type throws
            // ClassCastException here.
            if (AppPrefs.getPref(true, "key_need_use_vivo_widget_provider") as Boolean) {
                Common2x2VivoWidgetProvider::class.java
            } else {
                Common2x2WidgetProvider::class.java
            }
        } else {
            Common2x2WidgetProvider::class.java
        }

        val intent = Intent(context, cls)
        intent.action = "io.belvinor.android.box.widget.audioTempleBlock.SINGLE_UP"
        intent.putExtra("widget_id", widgetId)
        context.sendBroadcast(intent)
    }
}
