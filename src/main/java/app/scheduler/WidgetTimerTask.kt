/*
 * Runs one timer tick whose work depends on kind, casting target to the type that kind expects.
 * The kinds are a tick-counting task queue, a check that restarts the widget service and logs
 * hourly analytics, earnings animation for a screen-time tracker or a work widget, clock and
 * countdown refreshes, and a plain action. A java.util.Timer fires the same instance again and
 * again, so counters and indexes live on the target and move forward once per run. Handlers that
 * touch views post the change to a handler or a view instead of drawing on the timer thread.
 */
package app.scheduler

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Build
import android.widget.RemoteViews

import io.belvinor.android.box.R
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.setting.domain.WidgetAccessibility
import io.belvinor.android.box.view.CountDownPurchaseView
import io.belvinor.android.box.widget.MiuiTeldeMexMoneyWidgetProvider
import io.belvinor.android.box.widget.domain.WidgetService

import java.util.TimerTask

import analytics.actions.AnalyticsEvents
import tracking.EventTracker
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.wallpaper.ActionFactory
import app.teldemex.ScreenTimeTracker
import app.fliptime.FlipTimeFragment
import app.fliptime.LedTimeFragment
import app.widget.action.WorkWidgetController
import app.widget.WidgetUtils.startWidgetService
import app.widget9.WorkState
import app.common.ResourceHelper
import time.TimeUtils

/**
 * If the target's type does not match kind, the cast in run throws ClassCastException.
 */
class WidgetTimerTask(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : TimerTask() {

    companion object {
        /**
         * Kind for TaskScheduler ticks; the other kinds are the literal numbers 1 to 6, and any
         * other value falls to the ActionFactory branch.
         */
        const val DEFAULT_KIND = 0
    }

    override fun run() {
        when (kind) {
            DEFAULT_KIND -> (target as TaskScheduler).run {
                // The scheduler's counter goes up by one on each run. A task's lastRunTime holds
                // the counter value at which it is next due, so a task is due when the counter is
                // at least that value.
                lastRunTime++
                for (task in queue) {
                    task as Task2
                    val shouldRun = lastRunTime >= task.lastRunTime
                    val type = task.type
                    if (shouldRun) {
                        task.runnable.run()
                        // 0：单次任务，1：周期任务
                        when (type) {
                            // Setting 0 makes the removal check below match at once, so a one-shot
                            // task runs only one time.
                            0 -> task.lastRunTime = 0
                            // Periodic tasks are rescheduled from the current count: with the
                            // counter at 5 and a delay of 3, the task is due again at 8.
                            1 -> task.lastRunTime = lastRunTime + task.delay
                        }
                    }
                    // A one-shot task that is not yet due still has a due value above the counter,
                    // so it stays queued.
                    if (lastRunTime >= task.lastRunTime && type == 0) queue.remove(task)
                }
            }

            1 -> (target as WidgetAccessibility).apply {
                // 检测服务的可用状态
                if (!ActivityLauncher.isServiceRunning(this, WidgetService::class.java.name)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !AppLifecycle.isForeground) {
                        ResourceHelper.launch(null) {
                            "startWidgetService"
                        }
                        startWidgetService()
                    }
                }
                val analytics = AnalyticsEvents.LocalCompositionValue

                // 每小时检测一次无障碍是否开启状态
                val intervalCheckAccessibility = Math.abs(
                    TimeUtils.elapsedUnitsSince(
                        3600000,
                        AppPrefs.getPref(0L, "key_use_accessibility_check_last_track_time_mills")
                    )
                )
                // The elapsed value is measured in units of 3,600,000 ms, which is one hour.
                // Math.abs also counts a stored time that is ahead of the clock, and a missing key
                // reads as 0L.
                if (intervalCheckAccessibility >= 1) {
                    // Storing the current time before tracking starts the hourly window again.
                    AppPrefs.putPref(
                        "key_use_accessibility_check_last_track_time_mills",
                        System.currentTimeMillis()
                    )
                    EventTracker.track(6, "use_accessibility_check", null)
                }

                // 每小时检测一次生活服务是否开启状态
                val intervalCheckLifeService = Math.abs(
                    TimeUtils.elapsedUnitsSince(
                        3600000,
                        AppPrefs.getPref(0L, "key_use_life_service_check_last_track_time_mills")
                    )
                )
                if (intervalCheckLifeService >= 1) {
                    // The timestamp moves forward even when the life service is off, so the event
                    // is sent only on hourly checks that find the flag true.
                    AppPrefs.putPref(
                        "key_use_life_service_check_last_track_time_mills",
                        System.currentTimeMillis()
                    )
                    if (AppPrefs.getPref(false, "key_life_service_is_open")) EventTracker.track(6, "use_lifeservice_check", null)
                }
            }

            2 -> {
                ResourceHelper.launch(null) { }

                val screenTimeTracker = target as ScreenTimeTracker
                // Earnings and the 15-step tickCount cycle (0 through 14, then back to 0) move
                // forward only while the current period is WORK.
                if (screenTimeTracker.currentPeriod == WorkState.WORK) {
                    if (screenTimeTracker.tickCount == 14) screenTimeTracker.tickCount = 0 else screenTimeTracker.tickCount++
                    screenTimeTracker.earnings += screenTimeTracker.perFrameRate
                    screenTimeTracker.showEarnings(screenTimeTracker.earnings)
                }
                // frameCount advances on every tick whatever the period. It counts from 0 to 4200
                // and then resets, so computeEarnings runs once every 4,201 ticks.
                if (screenTimeTracker.frameCount == 4200) {
                    screenTimeTracker.computeEarnings()
                    screenTimeTracker.frameCount = 0
                } else screenTimeTracker.frameCount++

                if (screenTimeTracker.pendingCount == 14) {
                    // On every 15th tick (pendingCount counts 0 to 14), branchOnWorkHours gets two
                    // actions: reset the earnings, or update the period with false.
                    // branchOnWorkHours decides which one runs.
                    screenTimeTracker.branchOnWorkHours(
                        { screenTimeTracker.resetEarnings() },
                        { screenTimeTracker.updatePeriod(false) }
                    )
                    screenTimeTracker.pendingCount = 0
                } else screenTimeTracker.pendingCount++
            }

            3 -> (target as FlipTimeFragment).apply {
                // The Timer runs on its own thread, so the digit update is posted to the main
                // handler.
                mainHandler.post { FlipTimeFragment.updateDigits(this) }
            }
            4 -> (target as LedTimeFragment).apply {
                // The clock update is posted to the main handler for the same reason.
                mainHandler.post { LedTimeFragment.updateClock(this) }
            }
            5 -> (target as CountDownPurchaseView).apply {
                val currentTime = System.currentTimeMillis()
                // Before startTime only whole days are shown. The remaining seconds are measured
                // to endTime and integer division gives the days: 200,000 s gives 2.
                if (currentTime < startTime.timeInMillis) {
                    val remainSeconds = (endTime.timeInMillis - System.currentTimeMillis()) / 1000
                    ResourceHelper.launch(null) { "showDayCountDown" }
                    val days = remainSeconds / 86400
                    binding.tvDay.post { updateDays(days) }
                } else if (System.currentTimeMillis() < endTime.timeInMillis) {
                    val remainSeconds = (endTime.timeInMillis - System.currentTimeMillis()) / 1000
                    ResourceHelper.launch(null) { "showTimeCountDown" }
                    val hours = remainSeconds / 3600
                    val minutes = remainSeconds % 3600 / 60
                    val seconds = remainSeconds % 60
                    binding.tvHour.post { updateTime(hours, minutes, seconds) }
                } else {
                    // 倒计时结束
                    post { showPurchaseState() }
                    // Cancelling the timer stops further ticks once the purchase state is shown.
                    timer.cancel()
                }
            }
            6 -> (target as WorkWidgetController).run {
                // While the state is WORK, each tick builds a fresh RemoteViews for the 5x2
                // layout, sets the coin frame and the money text, and pushes them to the widget.
                if (currentState == WorkState.WORK) {
                    widgetViews = null
                    widgetViews = RemoteViews(service.packageName, R.layout.fish_work_widget_5x2).also {
                        // tickCount picks one of 15 icon frames; any value outside 0 to 13 shows
                        // frame 14.
                        val src = when (tickCount) {
                            0 -> R.drawable.widget_money_icon_0
                            1 -> R.drawable.widget_money_icon_1
                            2 -> R.drawable.widget_money_icon_2
                            3 -> R.drawable.widget_money_icon_3
                            4 -> R.drawable.widget_money_icon_4
                            5 -> R.drawable.widget_money_icon_5
                            6 -> R.drawable.widget_money_icon_6
                            7 -> R.drawable.widget_money_icon_7
                            8 -> R.drawable.widget_money_icon_8
                            9 -> R.drawable.widget_money_icon_9
                            10 -> R.drawable.widget_money_icon_10
                            11 -> R.drawable.widget_money_icon_11
                            12 -> R.drawable.widget_money_icon_12
                            13 -> R.drawable.widget_money_icon_13
                            else -> R.drawable.widget_money_icon_14
                        }
                        it.setImageViewResource(R.id.ic_money, src)

                        // 更新索引
                        tickCount = if (tickCount == 14) 0 else tickCount + 1
                    }

                    // 累计工资
                    earnedMoney = (earnedMoney + moneyPerSecond / 15).toFloat()
                    // Each tick adds moneyPerSecond / 15, so 15 ticks add one second's worth: 1.5
                    // per second adds 0.1 per tick. The text keeps three decimals, so 12.3456
                    // shows as ￥12.346, and the default locale decides the separator.
                    widgetViews?.run {
                        setTextViewText(
                            R.id.work_money_text,
                            "￥" + String.format("%.3f", earnedMoney)
                        )
                    }

                    // 设置 Widget Views
                    widgetViews?.run {
                        val appWidgetManager = widgetManager

                        val componentName = ComponentName(
                            service,
                            MiuiTeldeMexMoneyWidgetProvider::class.java
                        )

                        // Every placed instance of the provider gets the same views. A partial
                        // update merges them into the existing widget instead of replacing its
                        // whole layout.
                        val ids = appWidgetManager.getAppWidgetIds(componentName)
                        appWidgetManager.partiallyUpdateAppWidget(
                            ids,
                            this
                        )
                    }
                }

                // 每次迭代都会增加
                if (frameCount == 4200) {
                    // As in the screen-time branch, updateEarnings runs once every 4,201 ticks
                    // whatever the state.
                    updateEarnings()
                    frameCount = 0
                } else frameCount++

                // 判断当前的索引是否为更新界面帧
                if (pendingUpdates == 14) {
                    // On every 15th tick, dispatchWorkState gets a countdown reset and a
                    // work-state update with false, and decides which one runs.
                    dispatchWorkState(
                        {
                            /* 更新小组件可交互事件 */
                            resetCountdown()
                        },
                        { updateWorkState(false) }
                    )
                    // 重置
                    pendingUpdates = 0
                } else pendingUpdates++
            }
            else -> (target as ActionFactory).invoke()
        }
    }
}
