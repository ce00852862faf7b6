package push.handler

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.TranslucentActivity
import io.belvinor.android.push.notification.PushMessage
import push.core.PushManager

/**
 * The app's push handler (PushManager.pushHandler, set at app start): a message that arrives is
 * shown as a notification in the message channel; its tap opens the link the message names through
 * the link trampoline (TranslucentActivity), as a clicked vendor notification does.
 */
class AppPushHandler : PushHandler {

    override val gson: Gson = Gson()

    override fun handle(context: Context, message: PushMessage) {
        val manager = PushManager.notificationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.message_channel), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val id = message.notifyId ?: (message.url ?: message.title).hashCode()
        val intent = createIntent(context, message).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val tap = PendingIntent.getActivity(context, id, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.jbox_block_h5)
            .setContentTitle(message.title)
            .setContentText(message.content)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    override fun createIntent(context: Context, message: PushMessage): Intent =
        Intent(context, TranslucentActivity::class.java).putExtra("url", message.url)

    companion object {
        const val CHANNEL_ID = "push-message"
    }
}
