package pushutil

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Creates (or updates) the notification channel a vendor's push messages are shown in, as
 * OPushInitializer sets up its message and notice channels; before Android 8 there are no channels.
 */
fun createChannel(context: Context, description: String?, channelId: String, channelName: String) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
    if (description != null) channel.description = description
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
}
