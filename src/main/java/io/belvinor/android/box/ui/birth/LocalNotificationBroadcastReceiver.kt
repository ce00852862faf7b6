/*
 * Posts local notifications when its broadcast arrives, choosing what to do by intent action. The
 * "birthday" action refreshes birthday data from the stored birth time and posts notification 11.
 * The "ageUpdate" action schedules the next "ageUpdate" alarm to this same receiver and then posts
 * notification 12, so each delivery keeps the chain going. Both notifications open
 * AgreementActivity with the birth tab extra and go through showNotification, which also makes
 * sure the channel exists.
 */
package io.belvinor.android.box.ui.birth

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import feature.BirthdayUtils
import io.belvinor.android.box.main.AgreementActivity
import app.explore3.AppPrefs
import java.util.Calendar
import java.util.Locale

/**
 * 本地通知接收广播
 *
 */
class LocalNotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action, including a null one, does nothing.
        if (intent.action == "birthday") {
            // The stored birth time, read with a default of "", is cast to String, so a stored
            // value of another type would throw here.
            BirthdayUtils.update(
                context,
                AppPrefs.get("", "key_user_birth_time") as String
            )
            // 启动APP首页notification
            val mainIntent = Intent(context, AgreementActivity::class.java).apply {
                putExtra("home_main_tab_type", "home_main_tab_type_birth")
            }
            // Request code 12 with FLAG_UPDATE_CURRENT matches the activity PendingIntent built in
            // the ageUpdate branch, so the latest extras replace the earlier ones.
            val pendingIntent = PendingIntent.getActivity(
                context,
                12,
                mainIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                null
            )
            Companion.showNotification(
                11,
                context,
                "今天是你的生日",
                "有什么想许下的心愿吗？",
                pendingIntent
            )
        } else if (intent.action == "ageUpdate") {
            // 年龄更新（通知）
            val calendar = Calendar.getInstance(Locale.getDefault())
            // The next alarm is a tenth of a year ahead, which is 3153600 seconds, or 36 days 12
            // hours.
            calendar.timeInMillis = System.currentTimeMillis()
            // 一年 31536000秒
            calendar.add(Calendar.SECOND, 31536000 / 10)
            val hour = calendar[Calendar.HOUR_OF_DAY]
            // Outside 08:00–22:59, only the hour is set to 8 on the same date. For example, a
            // firing at 12:00 lands at 00:00 thirty-seven days later, which gives hour 0, so it
            // becomes 08:00 on that day with the minutes kept.
            if (hour < 8 || hour > 22) {
                calendar[Calendar.HOUR_OF_DAY] = 8
            }
            val alarmIntent = Intent(context, LocalNotificationBroadcastReceiver::class.java)
            alarmIntent.action = "ageUpdate"
            // Because the request code and action are the same each time, every rescheduling
            // reuses one PendingIntent, so the set call replaces any pending ageUpdate alarm
            // instead of adding another.
            val alarmPendingIntent = PendingIntent.getBroadcast(
                context,
                12,
                alarmIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // set is not an exact alarm, so the system may deliver it later than the computed
                // time.
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    alarmPendingIntent
                )
            // 启动APP首页notification
            val mainIntent = Intent(context, AgreementActivity::class.java).apply {
                putExtra("home_main_tab_type", "home_main_tab_type_birth")
            }
            val pendingIntent = PendingIntent.getActivity(
                context,
                12,
                mainIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                null
            )
            Companion.showNotification(
                12,
                context,
                "你的生命又增长了0.1岁",
                "就在刹那之前",
                pendingIntent
            )
        }
    }

    companion object {

        /**
         * The channel ID shared by both notifications.
         */
        private const val CHANNEL_ID = "local_notification"

        @JvmStatic
        fun showNotification(
            notificationId: Int,
            context: Context,
            title: String,
            text: String,
            pendingIntent: PendingIntent?,
        ) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only on API 26 and up. Creating one again with an existing ID does
            // not make a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "本地通知", NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            // Auto-cancel removes the notification when it is tapped. A null pendingIntent gives a
            // notification that opens nothing.
            val localNotification =
                NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(2131689474)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(text).build()
            // Posting again with the same ID replaces the earlier notification, so 11 and 12 each
            // show at most once at a time.
            notificationManager.notify(notificationId, localNotification)
        }

    }

}
