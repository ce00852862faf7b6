package dispatch

import android.content.Context
import android.content.Intent
import app.nearby.WidgetLogSupplier
import app.widget.lifecycle.ServiceLifecycleHandler

/**
 * The widget-update receiver's listener group: the service-lifetime handlers, built on first use
 * (WidgetLogSupplier(6) lists them), each handed every broadcast the receiver gets.
 */
class Dispatcher(@JvmField val kind: Int) {
    @JvmField
    val listeners: Lazy<List<ServiceLifecycleHandler>> =
        lazy { WidgetLogSupplier(6).invoke() as List<ServiceLifecycleHandler> }

    fun onIntent(context: Context, intent: Intent) {
        for (listener in listeners.value) {
            if (listener.enable()) {
                listener.handleIntent(context, intent)
            }
        }
    }
}
