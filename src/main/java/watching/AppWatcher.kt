package watching

import android.content.Context
import shopping.ShoppingApp

/**
 * What the price monitor watches (ServiceLifecycleHandler mode 1): the service it runs in
 * ([context]) and the shopping apps by Android package name ([apps]). It is kept on
 * AppSettings.serviceStatus and handed to the product provider (CallbackDispatcher's shop finders)
 * as their fallback; [stop] lets go of both when the service goes.
 */
class AppWatcher {
    var context: Context? = null

    var apps: Map<String, ShoppingApp> = emptyMap()

    fun stop() {
        apps = emptyMap()
        context = null
    }
}
