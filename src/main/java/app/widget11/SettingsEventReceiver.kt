package app.widget11

import android.app.Service
import android.content.Context
import android.content.Intent
import app.db.migration.WidgetRepository
import app.widget.lifecycle.ServiceLifecycleHandler
import app.widget9.WidgetManager

/**
 * Two of the widget service's broadcast handlers (WidgetLogSupplier 6 lists them, dispatch.Dispatcher
 * hands them the WidgetUpdateReceiver broadcasts): kind 0 takes the screen coming on (亮屏, which no
 * other handler takes), kind 1 a changed system configuration (night mode, language, font scale);
 * either way every placed widget is redrawn (WidgetManager.requestUpdateAll). Both are enabled while
 * any widget is stored, as DeviceEventReceiver 4 is.
 */
class SettingsEventReceiver(@JvmField val kind: Int) : ServiceLifecycleHandler {

    override fun handleIntent(context: Context, intent: Intent) {
        val action = when (kind) {
            0 -> Intent.ACTION_SCREEN_ON
            else -> Intent.ACTION_CONFIGURATION_CHANGED
        }
        if (intent.action == action) {
            WidgetManager.requestUpdateAll()
        }
    }

    override fun enable(): Boolean =
        !WidgetRepository.getInstance().db.desktopWidgetDao().getAllWidgets().isEmpty()

    /** Nothing is held per service: the handler acts on each broadcast alone. */
    override fun attachService(service: Service) {}

    override fun detachService(service: Service) {}
}
