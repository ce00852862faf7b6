/*
 * Drives a money-earned work widget for a service. It decides from the configured hours and rest
 * days whether the current time is working time. It measures today's foreground app time inside
 * the work periods through UsageStatsManager, converts that time into earned money, and sends
 * partial RemoteViews updates to every MiuiTeldeMexMoneyWidgetProvider instance. Two timers
 * alternate: a Timer that runs WidgetTimerTask every 66 ms, and an ActionCountDownTimer.
 * startTimers and resetCountdown each cancel the other timer before starting their own. The
 * schedule fields are plain mutable values, and -1 in a meal field marks that meal as not
 * configured.
 */
package app.widget.action

import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import app.dispatch.ActionCountDownTimer
import app.explore3.AppPrefs
import handlers.VerificationResource as SwitchCallback
import app.scheduler.WidgetTimerTask
import app.widget.WidgetUtils
import app.widget9.WorkState
import io.belvinor.android.box.widget.MiuiTeldeMexMoneyWidgetProvider
import java.util.Calendar
import java.util.Timer
import kotlin.jvm.internal.Ref
import io.belvinor.android.box.R

class WorkWidgetController(val service: Service) {
    var refreshTimer: Timer? = null
    var countdownTimer: ActionCountDownTimer? = null
    /**
     * Created on first use and then reused for every pushWidgetUpdate.
     */
    val widgetManager by lazy { AppWidgetManager.getInstance(service) }
    val usageStatsManager by lazy { service.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager }
    var widgetViews: RemoteViews? = null
    var tickCount: Int = 0
    var working: Boolean = false
    /**
     * Last value computed by updateEarnings, in milliseconds of foreground time.
     */
    var workedMillis: Long = 0L
    var pendingUpdates: Int = 0
    var frameCount: Int = 0
    var earnedMoney: Float = 0f
    var dailyMoney: Float = 0f
    var startHour: Int = 0
    var startMinute: Int = 0
    var endHour: Int = 0
    var endMinute: Int = 0
    /**
     * The rate applied to whole seconds of workedMillis to produce earnedMoney.
     */
    var moneyPerSecond: Float = 0f
    /**
     * A meal break is used only when both its start hour and its end hour differ from -1. The
     * minute fields are never checked for -1.
     */
    var lunchStartHour: Int = -1
    var lunchStartMinute: Int = -1
    var lunchEndHour: Int = -1
    var lunchEndMinute: Int = -1
    var dinnerStartHour: Int = -1
    var dinnerStartMinute: Int = -1
    var dinnerEndHour: Int = -1
    var dinnerEndMinute: Int = -1
    /**
     * currentState is recomputed on every updateWorkState call. lastState holds the state most
     * recently pushed to the widget.
     */
    var currentState = WorkState.WORK
    var lastState = WorkState.WORK

    // 根据时间范围刷新工作、中午、晚上状态
    fun updateWorkState(force: Boolean) {
        // Lunch is tested before dinner, so overlapping ranges resolve to LUNCH. isTimeInRange is
        // still called when the hours are -1; its result is then discarded by the checks that
        // follow.
        val calendar = Calendar.getInstance()
        val currentHour = calendar[Calendar.HOUR_OF_DAY]
        val currentMinute = calendar[Calendar.MINUTE]

        currentState = when {
            WidgetUtils.isTimeInRange(currentHour,currentMinute, lunchStartHour,lunchStartMinute, lunchEndHour,lunchEndMinute) && lunchStartHour != -1 && lunchEndHour != -1 -> WorkState.LUNCH
            WidgetUtils.isTimeInRange(currentHour,currentMinute, dinnerStartHour,dinnerStartMinute, dinnerEndHour,dinnerEndMinute) && dinnerStartHour != -1 && dinnerEndHour != -1 -> WorkState.DINNER
            else -> WorkState.WORK
        }

        // Updates only when forced, or when the state changed while working. Outside working hours
        // lastState is left as it was, so a change seen then is pushed at the first call after
        // working becomes true. WORK and the meal states use different WidgetStateUpdater
        // variants.
        if (force || (currentState != lastState && working)) {
            lastState = currentState
            if (lastState == WorkState.WORK) {
                pushWidgetUpdate(WidgetStateUpdater(this, 3))
            } else {
                pushWidgetUpdate(WidgetStateUpdater(this, 4))
            }
        }
    }

    fun updateEarnings() = try {
        val todayWorkTime = getTodayWorkMillis()
        workedMillis = todayWorkTime
        // Long division drops partial seconds before the multiplication: 90 500 ms at 0.01 per
        // second gives 90 × 0.01 = 0.9. If the usage query throws, the exception is swallowed and
        // both fields keep their previous values.
        earnedMoney = (todayWorkTime / 1000) * moneyPerSecond
    } catch (_: Throwable) {
    }

    fun cancelTimers() {
        refreshTimer?.cancel()
        refreshTimer = null
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Both timers are cancelled before a new Timer is created, so only one refresh loop runs. A
     * cancelled java.util.Timer cannot be scheduled again, which is why a fresh instance is
     * needed.
     */
    fun startTimers() {
        countdownTimer?.cancel()
        countdownTimer = null
        refreshTimer?.cancel()
        refreshTimer = null
        refreshTimer = Timer()
        // Resetting currentState and forcing updateWorkState pushes the state to the widget even
        // when it equals lastState.
        currentState = WorkState.WORK
        updateWorkState(true)
        // Runs WidgetTimerTask at once and then with a 66 ms fixed delay on the Timer's own
        // background thread.
        refreshTimer?.schedule(WidgetTimerTask(this, 6), 0, 66)
    }

    /**
     * Sets working and calls exactly one of rest or work. A rest day always wins. Minutes are
     * compared only in the start hour and the end hour. The end time is exclusive.
     */
    fun dispatchWorkState(rest: () -> Unit, work: () -> Unit) {
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val currentDay = calendar[Calendar.DAY_OF_WEEK]
        if (getRestDays().contains(currentDay)) {
            working = false
            rest()
            return
        }
        // For a same-day span such as 9:30–18:00, 12:05 is work through the hour range, 9:10 is
        // rest because of the minute check, and 18:00 is rest because the end is exclusive.
        if (endHour >= startHour) {
            if (hour in (startHour + 1)..<endHour) {
                working = true
                work()
                return
            }
            if (hour == startHour) {
                if (minute >= startMinute) {
                    // Covers a span that starts and ends in the same hour, such as 9:10–9:50,
                    // where the minute must satisfy both bounds.
                    if (hour == endHour && minute < endMinute) {
                        working = true
                        work()
                    } else if (hour != endHour) {
                        working = true
                        work()
                    } else {
                        working = false
                        rest()
                    }
                } else {
                    working = false
                    rest()
                }
            } else if (hour == endHour) {
                if (minute < endMinute) {
                    working = true
                    work()
                } else {
                    working = false
                    rest()
                }
            } else {
                working = false
                rest()
            }
        } else {
            // For an overnight span such as 22:00–06:00, hours 7 to 21 are rest. Hour 22 is work
            // from minute 0, and hour 6 is always rest because no minute is below 0. Any other
            // hour, such as 2, is work.
            if (hour in (endHour + 1)..<startHour) {
                working = false
                rest()
                return
            }
            if (hour == startHour) {
                if (minute >= startMinute) {
                    working = true
                    work()
                } else {
                    working = false
                    rest()
                }
            } else if (hour == endHour) {
                if (minute < endMinute) {
                    working = true
                    work()
                } else {
                    working = false
                    rest()
                }
            } else {
                working = true
                work()
            }
        }
    }

    /**
     * Builds a fresh RemoteViews from layout_widget_work_fish and lets the callback set only the
     * views it needs. partiallyUpdateAppWidget then leaves the other views as they were, and every
     * provider instance gets the same edits. Exceptions are printed and do not reach the caller.
     */
    fun pushWidgetUpdate(callback: (RemoteViews) -> Any?) {
        val context = service
        try {
            val packageName = context.packageName
            val views = RemoteViews(packageName, R.layout.layout_widget_work_fish)
            callback.invoke(views)
            val widgets = widgetManager
            val componentName = ComponentName(
                context,
                MiuiTeldeMexMoneyWidgetProvider::class.java
            )
            widgetManager.partiallyUpdateAppWidget(
                widgets.getAppWidgetIds(
                    componentName
                ), views
            )
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun queryForegroundMillis(
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int,
        includeElapsed: Boolean
    ): Long {
        // Only the hour and minute are set, so both bounds keep the current second and
        // millisecond.
        val calendarStart = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, startHour)
            set(Calendar.MINUTE, startMinute)
        }
        val calendarEnd = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, endHour)
            set(Calendar.MINUTE, endMinute)
        }
        // An overnight span ends on the next day; before its start time today, the span that
        // began yesterday is used.
        if (calendarEnd.before(calendarStart)) {
            // For 22:00–06:00 queried at 03:00, the window is yesterday 22:00 to today 06:00.
            // Queried at 23:00, it is today 22:00 to tomorrow 06:00.
            if (Calendar.getInstance().before(calendarStart)) {
                calendarStart.add(Calendar.DAY_OF_YEAR, -1)
            } else {
                calendarEnd.add(Calendar.DAY_OF_YEAR, 1)
            }
        }
        val usageEvents = usageStatsManager.queryEvents(calendarStart.timeInMillis, calendarEnd.timeInMillis)
        // Keyed by package name. A value of 0 marks a package with no open foreground span.
        val eventStartTimes = linkedMapOf<String, Long>()
        val resumeTimestamps = ArrayList<Long>()
        var resumedTimeInRange = 0L
        var lastEvent: UsageEvents.Event? = null
        while (usageEvents.hasNextEvent()) {
            // A new Event is made on each pass, so lastEvent keeps its own object instead of one
            // that getNextEvent overwrites.
            val event = UsageEvents.Event()
            usageEvents.getNextEvent(event)
            when (event.eventType) {
                UsageEvents.Event.MOVE_TO_FOREGROUND -> {
                    resumeTimestamps.add(event.timeStamp)
                    eventStartTimes[event.packageName] = event.timeStamp
                    // lastEvent ends up as the latest MOVE_TO_FOREGROUND event seen in the window.
                    if (lastEvent == null || lastEvent.timeStamp < event.timeStamp) {
                        lastEvent = event
                    }
                }
                UsageEvents.Event.MOVE_TO_BACKGROUND -> {
                    // A background event without a recorded start adds nothing, for example when
                    // the app was already in front when the window opened. Resetting the entry to
                    // 0 stops a repeated background event from counting the same span twice.
                    val start = eventStartTimes[event.packageName] ?: 0L
                    if (start != 0L) {
                        resumedTimeInRange += (event.timeStamp - start)
                        eventStartTimes[event.packageName] = 0L
                    }
                }
            }
        }
        // When working and asked to, counts the still-open span of the most recently resumed app
        // up to now. If that app has since gone to the background, its entry is 0 and nothing is
        // added.
        if (working && includeElapsed) {
            val foregroundApp = lastEvent?.packageName ?: ""
            val resumedAt = eventStartTimes[foregroundApp] ?: 0L
            if (resumedAt != 0L) {
                resumedTimeInRange += (System.currentTimeMillis() - resumedAt)
            }
        }
        return resumedTimeInRange
    }

    /**
     * Sums foreground time only in the gaps between configured meal breaks. Only the final segment
     * includes the span still open now. Dinner is considered only when lunch is set. For example,
     * 9:00–18:00 with lunch 12:00–13:00 queries 9:00–12:00 and 13:00–18:00.
     */
    fun getTodayWorkMillis(): Long {
        var total = 0L
        if (lunchStartHour != -1 && lunchEndHour != -1) {
            total = total + queryForegroundMillis(
                startHour,
                startMinute,
                lunchStartHour,
                lunchStartMinute,
                includeElapsed = false
            )
            if (dinnerStartHour != -1 && dinnerEndHour != -1) {
                total = total + queryForegroundMillis(
                    lunchEndHour,
                    lunchEndMinute,
                    dinnerStartHour,
                    dinnerStartMinute,
                    includeElapsed = false
                )
                total = total + queryForegroundMillis(
                    dinnerEndHour,
                    dinnerEndMinute,
                    endHour,
                    endMinute,
                    includeElapsed = true
                )
            } else {
                total = total + queryForegroundMillis(
                    lunchEndHour,
                    lunchEndMinute,
                    endHour,
                    endMinute,
                    includeElapsed = true
                )
            }
        } else {
            total = queryForegroundMillis(startHour, startMinute, endHour, endMinute, includeElapsed = true)
        }
        return total
    }

    /**
     * Stops the refresh loop and switches to the countdown. It pushes the current earnings through
     * SwitchCallback, with zero on a rest day, then replaces any existing ActionCountDownTimer
     * with a new one and starts it.
     */
    fun resetCountdown() {
        refreshTimer?.cancel()
        refreshTimer = null
        val currentDay = Calendar.getInstance().get(7)
        // A FloatRef passes the earnings to SwitchCallback as a mutable holder rather than as a
        // plain value.
        val earnings = Ref.FloatRef()
        earnings.element = earnedMoney
        if (getRestDays().contains(currentDay)) {
            earnings.element = 0f
        }
        pushWidgetUpdate(SwitchCallback(9, earnings, this))
        countdownTimer?.cancel()
        countdownTimer = null
        val countdownTimer = ActionCountDownTimer(this, 11, 0.toChar())
        this.countdownTimer = countdownTimer
        countdownTimer.start()
    }

    companion object {
        /**
         * The stored value is a comma list, and each entry that is exactly "0" yields a day value.
         * The default "1,1,1,1,1,0,0" gives Saturday (7) and Sunday (1). Entries past the seventh
         * also map to 1, and any other text, including " 0", counts as a working day.
         */
        fun getRestDays(): ArrayList<Int> {
            var sElapsed = AppPrefs.mmkv.decodeString("key_fish_work_countdown_workday", "1,1,1,1,1,0,0")
            if (sElapsed == null) {
                sElapsed = ""
            }
            // 值为 "0" 的下标对应的 Calendar.DAY_OF_WEEK 视为休息日，下标 0 为周一
            return sElapsed.split(",").mapIndexedNotNullTo(ArrayList<Int>()) { index, s ->
                if (s == "0") {
                    when(index) {
                        (0) -> 2
                        (1) -> 3
                        (2) -> 4
                        (3) -> 5
                        (4) -> 6
                        (5) -> 7
                        else -> 1
                    }
                } else {
                    null
                }
            }
        }
    }
}
