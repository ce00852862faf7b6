package broadcast

import android.content.Context
import android.content.Intent

object CoroutineUtils {
    /** Sends [action] as a broadcast to this app's own receivers only. */
    @JvmStatic
    fun sendBroadcast(context: Context, action: String) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
