package push.core

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.sentry.PushToken
import app.sentry.SentryHolder
import push.handler.PushHandler

object PushManager {

    var notificationManager: NotificationManager? = null
    var preferences: SharedPreferences? = null
    var pushHandler: PushHandler? = null
    val mainHandler = Handler(Looper.getMainLooper())
    val registeredVendors = LinkedHashMap<String, ContextHolder>()
    val availableVendors = HashSet<String>()
    val pendingVendors = HashSet<String>()

    fun savePreference(key: String, value: String) {
        preferences?.edit()?.run {
            putString(key, value)
            apply()
        }
    }

    // Restores the cached vendor set from preferences, keeping only registered vendors.
    fun loadAvailableVendors(): HashSet<String> {
        val vs = availableVendors
        // The cache is filled only while empty, so later preference changes are ignored until it
        // is cleared.
        if (vs.isEmpty()) {
            val vendors =
                preferences?.getString("push_vendors", null).orEmpty()
            Log.d("ifpush", vendors)
            // A missing preference yields one empty name, which matches no registered vendor.
            for (v1 in vendors.split(",")) {
                // Stored names not registered in this process are dropped, and the order follows
                // the saved list.
                for (v2 in registeredVendors) {
                    if (v2.key == v1) {
                        vs.add(v2.key)
                        break
                    }
                }
            }
        }
        return vs
    }

    fun onRegIdReceived(vendorName: String, regId: String) {
        Log.i("ifpush", "push vendor $vendorName reg id: $regId")
        // Registrations arriving before a handler is set are logged but not recorded.
        if (pushHandler != null) {
            SentryHolder.vendor = vendorName
            val registration = PushToken(vendorName, regId)
            // The flow is updated before the plain field, so collectors may run before the field
            // changes.
            SentryHolder.registrationFlow.value = registration
            SentryHolder.registration = registration
        }
    }

    fun postToMainThread(r: () -> Unit) {
        // A zero delay still queues the task behind pending main-thread messages, even when called
        // on the main thread.
        mainHandler.postDelayed(PushRunnable(r), 0)
    }

    fun showNotification(context: Context, notification: String) {
        Log.i("ifpush", "push notification content: $notification")
        // Action 1 means the notification was clicked, so it opens its target.
        postToMainThread(NotificationAction(context, notification, 1))
    }
    /** The vendors' push providers by name, as each vendor's initializer registers its own. */
    val providers: LinkedHashMap<String, ContextHolder> get() = registeredVendors

    /** Runs a push event (a registration id arriving, a message) on the main thread. */
    fun post(event: () -> Unit) = postToMainThread(event)

    /**
     * A vendor's notification was clicked (XmPushReceiver): it opens its target as
     * [showNotification] does. [notifyId] and [wasActive] (whether the app was running) are logged.
     */
    fun handleClick(notifyId: Int, content: String?, wasActive: Boolean, context: Context) {
        Log.i("ifpush", "push click $notifyId active=$wasActive")
        showNotification(context, content.orEmpty())
    }
}
