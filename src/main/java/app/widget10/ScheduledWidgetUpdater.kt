/*
 * Drives periodic refreshes for one kind of widget, picked by the integer type fixed at
 * construction. The same type selects a per-instance delegate, decides in enable whether matching
 * widgets or settings exist, and picks the onUpdate branch. The delegate is mostly a Throttle with
 * its own interval, and a ConfirmClickForwarder for type 13. Each branch checks its delegate
 * before doing work: asking WidgetManager to refresh, pushing RemoteViews directly, starting a
 * location request, posting meal reminders through postTimedNotification, or launching a
 * background task. The service create and destroy hooks do nothing.
 */
package app.widget10

import actions.LaunchAction
import analytics.actions.AnalyticsEvents
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.birth.SystemCompat
import app.coroutine.ResourceHelper
import app.explore3.AppPrefs
import app.explore3.WidgetConstants
import app.sentry.AppContextHolder
import app.widget.WidgetUtils
import app.widget.lifecycle.WidgetUpdater
import app.widget9.WidgetManager
import appicon.AppIconUtils
import common.CoroutineUtils.Companion.partiallyUpdateWidgets
import callbacks.IndexedCallback
import com.rennotix.condom.ReminderChannels
import coroutines.CoroutineLauncher
import forwarder.ConfirmClickForwarder
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.ShortcutHistoryPriceActivity
import io.belvinor.android.box.widget.health.MiuiNucleicAcid2WidgetProvider
import io.belvinor.android.box.widget.health.MiuiNucleicAcidWidgetProvider
import java.util.Calendar
import app.observable.MappedObservable
import io.reactivex.Observable
import defaults.DefaultCropSettings
import timing.Throttle

class ScheduledWidgetUpdater(
    val type: Int
) : WidgetUpdater {
    /**
     * Built once per instance, so each updater keeps its own rate-limit state; onUpdate casts it
     * back to the class chosen here for the same type, and types outside 0..13 get a Throttle with
     * type 0's interval.
     */
    val delegate: Any = when (type) {
        0 -> Throttle(5 * 60L)
        1 -> Throttle(10 * 60L)
        2 -> Throttle(2 * 60L)
        3 -> Throttle(3 * 60L)
        4 -> Throttle(2 * 60L)
        5 -> Throttle(60L)
        6 -> Throttle(1 * 60L)
        7 -> Throttle(1 * 60L)
        8 -> Throttle(1 * 60L)
        9 -> Throttle(10 * 60L)
        10 -> Throttle(10L)
        11 -> Throttle(10L)
        12 -> Throttle(30 * 60L)
        13 -> ConfirmClickForwarder()
        else -> Throttle(5 * 60L)
    }

    /**
     * Both service hooks are empty, so nothing is set up or released with the service; attach
     * keeps its default.
     */
    override fun onServiceCreate(service: Service) {
    }

    override fun onServiceDestroy(service: Service) {
    }

    override fun enable(): Boolean {
        // Each branch reports whether a widget of the kind its onUpdate branch refreshes is
        // placed; where two sizes or extra providers are listed, any one of them is enough.
        return when (type) {
            0 -> WidgetUtils.hasWidget("alive", "small")
            1 -> WidgetManager.isWidgetTypeAdded("weather")
            2 -> WidgetUtils.hasWidget("distance", "small") || WidgetUtils.hasWidget(
                "distance",
                "medium"
            )
            3 -> WidgetUtils.hasWidget("electric-fan-sys-info", "small")
            4 -> WidgetUtils.hasWidget("genshin-note", "medium") ||
                    WidgetUtils.hasWidget("genshin-resin", "small")
            5 -> {
                // Type 5 is also enabled when either meal start hour has been saved, -1 marking
                // unset, so reminders can run with no widget placed.
                val lunchHour =
                    AppPrefs.mmkv().decodeInt("key_fish_work_countdown_lunch_start_hour", -1)
                val dinnerHour =
                    AppPrefs.mmkv().decodeInt("key_fish_work_countdown_dinner_start_hour", -1)
                lunchHour != -1 ||
                        dinnerHour != -1 ||
                        WidgetUtils.hasTeldeMexWidget(AppContextHolder.context)
            }
            6 -> WidgetUtils.hasWidget("nucleic-acid-2", "medium")
            7 -> WidgetManager.isWidgetTypeAdded("painting")
            8 -> WidgetUtils.hasWidget("photo", "small")
            9 -> WidgetUtils.hasWidget("sharedAlbumEntry", "small")
            // Besides the named shortcut-tool sizes, instances of the two MIUI nucleic-acid
            // providers are counted, looked up by provider class instead of by name.
            10 -> WidgetUtils.hasWidget("shortcut-tool", "small")
                    || WidgetUtils.hasWidget("shortcut-tool", "medium")
                    || WidgetUtils.hasWidgetInstances(
                        AppContextHolder.context,
                        MiuiNucleicAcidWidgetProvider::class.java
                    )
                    || WidgetUtils.hasWidgetInstances(
                        AppContextHolder.context,
                        MiuiNucleicAcid2WidgetProvider::class.java
                    )
            11 -> WidgetUtils.hasWidget("time1", "small")
            12 -> WidgetManager.isWidgetTypeAdded("trend")
            else ->
                // 其余类型始终启用
                true
        }
    }

    /**
     * onUpdate never calls enable itself; every branch first asks its delegate and does nothing
     * when the check fails, so a refused call is simply skipped until the next tick.
     */
    override fun onUpdate() {
        when (type) {
            0 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    WidgetManager.requestWidgetUpdate("alive", null)
                }
            }
            1 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    // Starts a location request, wraps it with IndexedCallback(12) and empty
                    // consumer and action handlers, then subscribes with IndexedCallback(13); the
                    // returned Disposable is dropped, so nothing here cancels the subscription.
                    val request = AppIconUtils.requestLocation(3 * 60 * 60 * 1000L)
                    val mapped: Observable<*> = MappedObservable(
                        request,
                        IndexedCallback(12),
                        DefaultCropSettings.EMPTY_CONSUMER,
                        DefaultCropSettings.EMPTY_ACTION
                    )
                    mapped.subscribe(IndexedCallback(13))
                }
            }
            2 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    WidgetManager.refreshWidgetsOfType("distance")
                }
            }
            3 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    // Builds a fresh RemoteViews for the fan layout, fills only the name text,
                    // percent text and progress bar, and passes it to partiallyUpdateWidgets with
                    // the electric-fan-sys-info tag.
                    val updateViews = RemoteViews(
                        AppContextHolder.context.packageName,
                        R.layout.widget_remote_fan
                    )
                    // The fan system-info card's figures, as ElectricFanSysInfo2x2Widget renders them:
                    // the battery temperature text and the memory use percent.
                    updateViews.setTextViewText(
                        R.id.tvName,
                        WidgetConstants.diskTemp
                    )
                    val progress = WidgetConstants.memPercent
                    updateViews.setTextViewText(
                        R.id.tvPercent,
                        "$progress%"
                    )
                    // The bar has a maximum of 100 and is determinate, so a memPercent of 63 shows
                    // "63%" and fills 63 of 100 steps.
                    updateViews.setProgressBar(
                        R.id.progress,
                        100,
                        progress,
                        false
                    )
                    AppContextHolder.context.partiallyUpdateWidgets(updateViews, "electric-fan-sys-info")
                }
            }
            4 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    WidgetManager.refreshGenshinWidgets()
                }
            }
            5 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    // Both meal checks run only while this preference is true; they run on every
                    // allowed tick, and postTimedNotification decides whether the current minute
                    // is the reminder minute.
                    if (AppPrefs.getPref(true, "key_allow_meal_notify") as Boolean) {
                        val context = AppContextHolder.context
                        val lunchHour = AppPrefs.mmkv()
                            .decodeInt("key_fish_work_countdown_lunch_start_hour", -1)
                        val lunchMinute = AppPrefs.mmkv()
                            .decodeInt("key_fish_work_countdown_lunch_start_minute", 0)
                        // An unset lunch hour falls back to 11:30 and ignores the stored minute; a
                        // saved 12:15 is passed as is, so the reminder minute becomes 11:35.
                        postTimedNotification(
                            context,
                            if (lunchHour == -1) 11 else lunchHour,
                            if (lunchHour == -1) 30 else lunchMinute
                        )
                        val dinnerHour = AppPrefs.mmkv()
                            .decodeInt("key_fish_work_countdown_dinner_start_hour", -1)
                        val dinnerMinute = AppPrefs.mmkv()
                            .decodeInt("key_fish_work_countdown_dinner_start_minute", 0)
                        // Dinner works the same way with an 18:00 fallback, giving a 17:20
                        // reminder minute when nothing is saved.
                        postTimedNotification(
                            context,
                            if (dinnerHour == -1) 18 else dinnerHour,
                            if (dinnerHour == -1) 0 else dinnerMinute
                        )
                    }
                }
            }
            6 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    WidgetManager.refreshNucleicAcidWidgets()
                }
            }
            7 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    WidgetManager.refreshWidgetsOfType("painting")
                }
            }
            8 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    WidgetManager.requestWidgetUpdate("photo", null)
                }
            }
            9 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    WidgetManager.refreshSharedAlbumWidgets(true)
                }
            }
            10 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    WidgetManager.refreshShortcutToolWidgets()
                }
            }
            11 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    val context: Context = AppContextHolder.context
                    // Calendar.getInstance uses the device's default time zone, so the widget gets
                    // local wall-clock time.
                    val now = Calendar.getInstance()  //当前时间
                    val hour = now.get(Calendar.HOUR_OF_DAY) //24小时制
                    val minute = now.get(Calendar.MINUTE)
                    val amOrPm = now.get(Calendar.AM_PM) //0 AM 1 PM
                    // At 14:05 this passes hour 14, minute 5 and AM_PM 1, and the resulting
                    // function is applied to the new RemoteViews before the partial update.
                    val function = TimeWidgetUpdater(hour, minute, amOrPm)
                    // Any Throwable from building or applying the views is printed and swallowed,
                    // so onUpdate returns normally; the throttle check has already run, so a
                    // failed refresh is not retried within this call.
                    try {
                        val remoteViews = RemoteViews(context.packageName, R.layout.widget_time_10)
                        function.invoke(remoteViews)
                        context.partiallyUpdateWidgets(remoteViews, "time1")
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
            }
            12 -> {
                val throttle = delegate as Throttle
                if (throttle.allow()) {
                    WidgetManager.refreshWidgetsOfType("trend")
                }
            }
            else -> {
                // Runs on every call that reaches this branch, before and regardless of the
                // 30-minute check.
                ResourceHelper.launch(null, LaunchAction(15))
                val forwarder = delegate as ConfirmClickForwarder
                // 距上次执行满 30 分钟才启动任务
                val due = System.currentTimeMillis() - forwarder.lastTimeMillis >= 1800000L
                // The timestamp is refreshed only when due, so the task runs at most once every 30
                // minutes.
                if (due) {
                    // The timestamp is written before the task is launched, so a launch that
                    // throws still waits out the full interval.
                    forwarder.lastTimeMillis = System.currentTimeMillis()
                    CoroutineLauncher.launch(
                        CoroutineLauncher.defaultScope(),
                        null,
                        null,
                        BackgroundTask(2, null),
                        3
                    )
                }
            }
        }
    }

    companion object {
        /**
         * 在指定时刻前 40 分钟发送提醒通知
         */
        @JvmStatic
        fun postTimedNotification(
            application: Application,
            currentHour: Int,
            currentMinute: Int
        ) {
            if (currentHour == -1) {
                // 未设置表示不通报
                return
            }
            // Builds today's reminder time from the current date: the given hour and minute,
            // seconds zeroed, then 40 minutes earlier, so 11:30 becomes 10:50 the same day.
            val now = Calendar.getInstance()
            now.timeInMillis = System.currentTimeMillis()
            now.set(Calendar.HOUR_OF_DAY, currentHour)
            now.set(Calendar.MINUTE, currentMinute)
            // Milliseconds are not reset, but the comparison below truncates to whole minutes, so
            // they do not matter.
            now.set(Calendar.SECOND, 0)
            now.add(Calendar.MINUTE, -40)

            // Both times are cut to whole minutes since the epoch, so any call from 10:50:00 to
            // 10:50:59 matches a 10:50 target while a call at 10:51:02 returns; the notification
            // appears only if an allowed tick falls in that minute.
            val timeInMillis0 = System.currentTimeMillis() / 60000
            val timeInMillis1 = now.timeInMillis / 60000
            if (timeInMillis0 != timeInMillis1) {
                // 不在提醒时刻
                return
            }
            // Only assigned and used on Android O and later, where a channel must exist before
            // posting; below O NotificationCompat ignores the channel id.
            val notificationManager: NotificationManager?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is titled with the common_tips string, configured through the
                // SystemCompat and ReminderChannels helpers, then registered;
                // createNotificationChannel may be called again for an existing channel.
                val channel = SystemCompat.createAlarmChannel(
                    application.getString(R.string.common_tips)
                )
                ReminderChannels.showBadge(channel)
                SystemCompat.enableLights(channel)
                SystemCompat.enableVibration(channel)
                SystemCompat.setLockscreenPublic(channel)
                notificationManager =
                    ContextCompat.getSystemService(application, NotificationManager::class.java)
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel)
                }
            }
            // The title string is reused as the notification title, as the click-tracking title
            // extra and in the creation analytics event.
            val mainText = application.getString(R.string.meal_notify_title)
            val intent = Intent(
                application,
                ShortcutHistoryPriceActivity::class.java
            )
            // The extras carry the page URL, web-view flags and click-tracking keys for
            // ShortcutHistoryPriceActivity.
            intent.putExtras(
                bundleOf(
                    "url" to "https://app.example/priceHistory",
                    "web_share" to false,
                    "web_tool_bar" to true,
                    "web_hybrid" to true,
                    "track_noti_click" to true,
                    "track_noti_click_title" to mainText
                )
            )
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot for this
            // intent, replacing its extras each time; FLAG_IMMUTABLE stops senders from filling in
            // the intent.
            val pendingIntent = PendingIntent.getActivity(
                application,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                null
            )
            // Auto-cancel removes it on tap; high priority, public visibility and the message
            // category affect how the system may show it, and setShowWhen(false) hides the
            // timestamp.
            val notification = NotificationCompat.Builder(application, "alarm-notification")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(mainText)
                .setContentText(application.getString(R.string.meal_notify_content))
                .setContentIntent(pendingIntent)
                .setLocalOnly(true)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(false)
                .setShowWhen(false)
                .build()

            // Logged before notify, so the creation event is recorded even if posting throws or is
            // blocked.
            AnalyticsEvents.trackNotiCreate(mainText)
            // The fixed id 0 means the lunch and dinner reminders replace each other rather than
            // stack, and a second post within the same minute updates the first.
            NotificationManagerCompat.from(application)
                .notify(
                    0,
                    notification
                )
        }
    }
}
