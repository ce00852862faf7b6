/*
 * Posts one message notification that, when tapped, opens a detail screen loading a fixed web URL.
 * On Android O and later, it first registers the channel that the builder posts to. The tap intent
 * carries web-display flags and the title, so the opened screen can record the click. Creation is
 * tracked before the notification is posted.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import io.belvinor.android.box.R
import io.belvinor.android.box.ui.RenleVelDetailActivity

import app.links.WebUrls
import analytics.actions.AnalyticsEvents

/**
 * 通知
 */
object NotificationHelper {
    /**
     * 显示通知
     * @title：标题
     */
    @JvmStatic
    fun showRenleVelNotification(context: Context, title: String, content: String?) {
        // Channels exist only from API 26, and on older versions NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            (context.getString(R.string.s_msg_bottle_channel) as String).apply {
                NotificationChannel("drift-bottle-notification", this, NotificationManager.IMPORTANCE_DEFAULT).run {
                    enableLights(true)
                    enableVibration(true)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    // If the service lookup returns null, no channel is created.
                    ContextCompat.getSystemService(context, NotificationManager::class.java)?.createNotificationChannel(this)
                }
            }
        val intent = Intent(context, RenleVelDetailActivity::class.java).putExtras(bundleOf(
            "url" to WebUrls.floaterUrl,
            "web_share" to false,
            "web_tool_bar" to false,
            "web_hybrid" to true,
            "track_noti_click" to true,
            "track_noti_click_title" to title,
        ))
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so any earlier notification now opens with the latest title.
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT).run {
            // This channel id must match the one registered above.
            NotificationCompat.Builder(context, "drift-bottle-notification")
                .setSmallIcon(R.drawable.image)
                .setContentTitle(title)
                .setContentText(content ?: "")
                .setContentIntent(this)
                .setLocalOnly(true)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(false)
                .setShowWhen(false)
                .build()
        }.apply {
            AnalyticsEvents.trackNotiCreate(title)
            // Because the id is always 0, each call replaces the previous notification instead of
            // adding another.
            NotificationManagerCompat.from(context).notify(0, this)
        }
    }
}
