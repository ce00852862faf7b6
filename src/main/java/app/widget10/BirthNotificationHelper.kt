/*
 * Checks on each update tick whether the user's stored birthday falls within the next 10,000 ms.
 * The birthday is either a solar date or a lunar date converted to this year's solar date. If the
 * app is in the foreground, the tick opens BirthAnimationActivity directly; if it is in the
 * background, it posts a notification that leads there. The only state kept between ticks is
 * lastNotifyTime, which spaces background notifications apart.
 */
package app.widget10

import analytics.actions.AnalyticsEvents
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.explore3.AppPrefs
import app.explore3.DateHelper
import app.explore3.DATE_FORMAT
import app.explore3.startTargetActivity
import app.language.ui.LocaleUtils
import app.sentry.AppContextHolder
import app.widget.lifecycle.WidgetUpdater
import base.ResourceHelper
import calendar.CalendarDate
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.ui.birth.BirthAnimationActivity
import java.util.Calendar
import kotlin.math.abs

/**
 * 距离生日不足 1 万毫秒时：前台直接打开生日动效页，后台发送生日通知。
 * 当前已在动效页时不处理。
 */
class BirthNotificationHelper : WidgetUpdater {
    /**
     * Wall-clock millis of the last posted notification; starting at 0 means the first qualifying
     * background tick always posts.
     */
    var lastNotifyTime = 0L
    override fun enable(): Boolean {
        return LocaleUtils.isChineseLocale()
    }

    override fun onServiceCreate(context: Service) {
    }

    override fun onServiceDestroy(context: Service) {
    }

    override fun onUpdate() {
        if (!LocaleUtils.isChineseLocale()) {
            return
        }
        // An empty stored birth time means no birthday is set, so nothing is computed.
        if (AppPrefs["", "key_user_birth_time"].isEmpty()) {
            return
        }
        val now = System.currentTimeMillis()
        val birthDay = DateHelper.parseDate(AppPrefs["", "key_user_birth_time"] as String)

        // The current year is read before the calendar's time is replaced by the birth date;
        // swapping these two steps would yield the birth year instead.
        val userBirthCalendar = Calendar.getInstance()
        val nowYear = userBirthCalendar[Calendar.YEAR]
        userBirthCalendar.time = birthDay
        val isLunar = AppPrefs[false, "key_user_birth_is_lunar"] as Boolean
        var lunarMonth = AppPrefs[-1, "key_user_birth_lunar_month"] as Int
        val lunarDay = AppPrefs[-1, "key_user_birth_lunar_day"] as Int
        // The -1 defaults fail lunarDay > 0, so missing lunar values fall back to the solar path.
        if (isLunar && lunarMonth != 0 && lunarDay > 0) {
            try {
                // 月份为负时先校验，校验失败则取其绝对值
                if (lunarMonth < 0) {
                    try {
                        CalendarDate.validateMonth(nowYear, lunarMonth)
                    } catch (e: Exception) {
                        lunarMonth = abs(lunarMonth)
                    }
                }
                // Calendar.MONTH is zero-based, hence month - 1; if conversion throws, the stored
                // solar month and day stay and only the year becomes the current one.
                val regularTime = CalendarDate(nowYear, lunarMonth, lunarDay).regular
                userBirthCalendar.set(Calendar.YEAR, regularTime.year)
                userBirthCalendar.set(Calendar.MONTH, regularTime.month - 1)
                userBirthCalendar.set(Calendar.DAY_OF_MONTH, regularTime.day)
            } catch (e: Exception) {
                userBirthCalendar.set(Calendar.YEAR, nowYear)
            }
        } else {
            userBirthCalendar.set(Calendar.YEAR, nowYear)
        }

        // Positive only before the birthday moment, using the parsed date's time of day: birthday
        // at 00:00:05 with now at 00:00:00 gives 5000.
        val timeDiff = userBirthCalendar.timeInMillis - now

        ResourceHelper.easyLog(null) { "timeDiff $timeDiff" }

        // Only the inclusive 0–10000 ms window qualifies, so onUpdate must run inside it; nothing
        // fires while the animation activity is current.
        if (timeDiff in 0..10000 && AppLifecycle.currentOrNullActivity !is BirthAnimationActivity) {
            val begin = AppLifecycle.isAppBackground
            if (begin) {
                // Several ticks can land in the same window, so background notifications are
                // spaced at least 10,000 ms apart.
                if (System.currentTimeMillis() - lastNotifyTime >= 10 * 1000) {

                    val calendar = Calendar.getInstance()
                    // Age uses the raw stored year, defaulting to "2000-01-01"; a null parse gives
                    // epoch 0. A stored year 30 below the current one gives 致30岁的你.
                    calendar.timeInMillis =
                        DATE_FORMAT.parse(AppPrefs["2000-01-01", "key_user_birth_time"] as String)?.time
                            ?: 0L
                    val date = calendar[Calendar.YEAR]
                    val currentDate = Calendar.getInstance()[Calendar.YEAR]
                    lastNotifyTime = System.currentTimeMillis()
                    val context = AppContextHolder.getContext()
                    val title = "致${currentDate - date}岁的你"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(
                            "channel_birth_animation",
                            context.getString(2131886466),
                            NotificationManager.IMPORTANCE_HIGH
                        )
                        channel.enableLights(true)
                        channel.enableVibration(true)
                        channel.setShowBadge(true)
                        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                        ContextCompat.getSystemService(context, NotificationManager::class.java)
                            ?.createNotificationChannel(channel)
                    }
                    val intent = Intent(context, BirthAnimationActivity::class.java)
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        null
                    )
                    val notification = NotificationCompat.Builder(context, "channel_birth_animation")
                        .setSmallIcon(2131689473)
                        .setContentTitle(title)
                        .setContentText("生日快乐，愿你每一岁都能奔走在自己的热爱里")
                        .setContentIntent(pendingIntent)
                        .setLocalOnly(true)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setOngoing(false)
                        .setShowWhen(false)
                        .build()
                    AnalyticsEvents.logNotification(title)
                    // The fixed id 0 makes a later notification replace one still showing.
                    NotificationManagerCompat.from(context).notify(0, notification)
                }
            } else {
                // This foreground launch is not spaced by lastNotifyTime.
                startTargetActivity(AppContextHolder.getContext(), BirthAnimationActivity::class, null)
            }
        }
    }

}
