/*
 * Computes money earned from foreground screen time inside configured work hours and drives its
 * display. loadSettings reads the schedule, break times and hourly rate from SettingsHolder,
 * derives per-second and per-frame rates, and computes earnings from UsageStatsManager events. It
 * then starts ticking inside work hours or shows a fixed figure outside them. startTicking runs a
 * WidgetTimerTask every 66 ms, roughly 15 ticks a second, and updatePeriod switches among WORK,
 * LUNCH and DINNER. Subclasses render through the abstract show methods and withViewModel.
 */
package app.teldemex

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.charging.ActionLambda
import app.rallanex.SettingsHolder
import app.dispatch.ActionCountDownTimer
import app.explore3.ActivityLauncher.hasUsageStatsPermission
import app.scheduler.WidgetTimerTask
import app.widget.WidgetUtils
import app.widget9.WorkState
import common.CoroutineUtils
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.util.Timer

abstract class ScreenTimeTracker(val context: Context) {
    /**
     * Replaced on every startTicking and cleared by stopTimers and resetEarnings, so at most one
     * timer from this tracker ticks at a time.
     */
    var timerRef: Timer? = null
    var tickCount = 0
    /**
     * Whole foreground seconds of today's work spans times perSecondRate, set by computeEarnings.
     */
    @JvmField var earnings = 0f
    var workStartHour = 0
    var workStartMinute = 0
    var workEndHour = 0
    var workEndMinute = 0
    var hourlyRate = 0f
    var perSecondRate = 0f
    var perFrameRate = 0f
    var working = false
    var frameCount = 0
    @JvmField var countDownTimer: ActionCountDownTimer? = null
    var usageMillis = 0L
    var pendingCount = 0

    /**
     * Fetched on first use through TrackerAction code 2, which asks the context for
     * USAGE_STATS_SERVICE.
     */
    val usageStatsManager: UsageStatsManager by lazy {
        TrackerAction(this, 2)() as UsageStatsManager
    }

    /**
     * -1 means the break is unset; a break counts only when both its start and end hours differ
     * from -1.
     */
    var lunchStartHour = -1
    var lunchStartMinute = -1
    var lunchEndHour = -1
    var lunchEndMinute = -1
    var dinnerStartHour = -1
    var dinnerStartMinute = -1
    var dinnerEndHour = -1
    var dinnerEndMinute = -1

    val handler = Handler(Looper.getMainLooper())
    /**
     * lastPeriod is the period last pushed to the view; updatePeriod compares the fresh period
     * against it.
     */
    var currentPeriod: WorkState = WorkState.WORK
    var lastPeriod: WorkState = WorkState.WORK

    abstract fun showIdle(view: Any)
    abstract fun showEarnings(value: Float)
    abstract fun showFormattedEarnings(view: Any, amount: Float)
    abstract fun showEarningsSummary(view: Any, earnings: Float)
    abstract fun withViewModel(block: (Any) -> Any?)

    abstract fun showMessage(view: Any)

    /**
     * The previous timer is cancelled before a new one starts, so two schedules never run
     * together. Resetting currentPeriod and forcing updatePeriod makes the view show the current
     * work or break state right away.
     */
    fun startTicking() {
        val refresher = TimerRestarter(this, 0)
        handler.post(refresher)
        timerRef?.cancel()
        timerRef = null
        timerRef = Timer()
        currentPeriod = WorkState.WORK
        updatePeriod(true)
        timerRef?.schedule(WidgetTimerTask(this, 2), 0L, 66L)
    }

    // Sums the foreground time reported by UsageStatsManager between two clock times of today.
    fun foregroundMillisBetween(
        startHour: Int, startMinute: Int,
        endHour: Int, endMinute: Int,
        tickIfOngoing: Boolean
    ): Long {
        // Only hour and minute are set, so seconds and milliseconds stay at the current time.
        val startCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, startHour)
            set(Calendar.MINUTE, startMinute)
        }
        val endCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, endHour)
            set(Calendar.MINUTE, endMinute)
        }
        // An overnight span ends on the next day; before its start time today, the span that
        // began yesterday is used.
        if (endCal.before(startCal)) {
            // Example: a 22:00–06:00 span asked at 03:00 covers yesterday 22:00 to today 06:00;
            // asked at 23:00, it covers today 22:00 to tomorrow 06:00.
            if (Calendar.getInstance().before(startCal)) {
                startCal.add(Calendar.DAY_OF_YEAR, -1)
            } else {
                endCal.add(Calendar.DAY_OF_YEAR, 1)
            }
        }
        val queryEvents = usageStatsManager.queryEvents(startCal.timeInMillis, endCal.timeInMillis)
        // Per package, the timestamp of its last unmatched foreground event, set to 0 once a
        // background event has paired with it.
        val lastForeground = mutableMapOf<String, Long>()
        val foregroundTimes = ArrayList<Long>()
        var foregroundElapsed = 0L
        var latestEvent: UsageEvents.Event? = null

        while (queryEvents.hasNextEvent()) {
            val event = UsageEvents.Event()
            queryEvents.getNextEvent(event)
            // 1: moved to foreground, 2: moved to background
            when (event.eventType) {
                1 -> {
                    foregroundTimes.add(event.timeStamp)
                    lastForeground[event.packageName] = event.timeStamp
                    if (latestEvent == null || latestEvent.timeStamp < event.timeStamp) {
                        latestEvent = event
                    }
                }
                2 -> {
                    // Each background event adds the time since its package came forward; for
                    // example, 10:00:00 to 10:05:00 adds 300,000 ms. With no recorded foreground
                    // in the window, nothing is added.
                    val resumeTime = lastForeground[event.packageName] ?: 0L
                    if (resumeTime != 0L) {
                        foregroundElapsed += event.timeStamp - resumeTime
                        // Zeroing keeps a second background event for the same package from
                        // counting the span twice.
                        lastForeground[event.packageName] = 0L
                    }
                }
            }
        }

        // Adds the still-open span, up to now, of the package with the newest foreground event, if
        // that package has not gone to background. todayUsageMillis passes true only for the span
        // that ends at the work end time.
        if (working && tickIfOngoing) {
            val lastPkg = latestEvent?.packageName ?: ""
            val resumeTime = lastForeground[lastPkg] ?: 0L
            if (resumeTime != 0L) {
                val now = System.currentTimeMillis()
                foregroundElapsed += now - resumeTime
            }
        }
        return foregroundElapsed
    }

    /**
     * Splits the work day around the breaks that are set. Without lunch there is one span. With
     * lunch, the day runs from start to lunch plus from lunch end to work end. With dinner as
     * well, there are three spans. Dinner is ignored without lunch. Example: 9:00–18:00 with lunch
     * 12:00–13:00 sums 9:00–12:00 and 13:00–18:00.
     */
    fun todayUsageMillis(): Long {
        return if (lunchStartHour == -1 || lunchEndHour == -1) {
            foregroundMillisBetween(workStartHour, workStartMinute, workEndHour, workEndMinute, true)
        } else {
            val beforeLunch = foregroundMillisBetween(workStartHour, workStartMinute, lunchStartHour, lunchStartMinute, false)
            val afterLunch = if (dinnerStartHour == -1 || dinnerEndHour == -1) {
                foregroundMillisBetween(lunchEndHour, lunchEndMinute, workEndHour, workEndMinute, true)
            } else {
                val lunchToDinner = foregroundMillisBetween(lunchEndHour, lunchEndMinute, dinnerStartHour, dinnerStartMinute, false)
                val dinnerToWork = foregroundMillisBetween(dinnerEndHour, dinnerEndMinute, workEndHour, workEndMinute, true)
                lunchToDinner + dinnerToWork
            }
            beforeLunch + afterLunch
        }
    }

    /**
     * Sets working and calls one of the two callbacks. At the boundary hours the minutes decide:
     * the start minute counts as inside and the end minute as outside. Off days always count as
     * outside.
     */
    fun branchOnWorkHours(
        onOutsideWork: () -> Any,
        onInsideWork: () -> Any
    ) {
        val cal = Calendar.getInstance()
        val currentHour = cal.get(Calendar.HOUR_OF_DAY)
        val currentMinute = cal.get(Calendar.MINUTE)
        val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)

        if (dayOfWeek in parseOffDays()) {
            working = false
            onOutsideWork()
            return
        }

        when {
            // Same-day window, e.g. 9:30–17:15: 9:29 is outside, 9:30 inside, 17:14 inside and
            // 17:15 outside. Equal start and end times are never inside.
            workEndHour >= workStartHour -> {
                when {
                    currentHour < workEndHour && currentHour > workStartHour -> {
                        working = true
                        onInsideWork()
                    }
                    currentHour == workStartHour -> {
                        if (currentMinute >= workStartMinute) {
                            if (currentHour == workEndHour && currentMinute < workEndMinute) {
                                working = true
                                onInsideWork()
                            } else if (currentHour != workEndHour) {
                                working = true
                                onInsideWork()
                            } else {
                                working = false
                                onOutsideWork()
                            }
                        } else {
                            working = false
                            onOutsideWork()
                        }
                    }
                    currentHour == workEndHour -> {
                        if (currentMinute < workEndMinute) {
                            working = true
                            onInsideWork()
                        } else {
                            working = false
                            onOutsideWork()
                        }
                    }
                    else -> {
                        working = false
                        onOutsideWork()
                    }
                }
            }
            // Work period spans midnight.
            currentHour >= workStartHour || currentHour <= workEndHour -> {
                if (currentHour == workStartHour) {
                    if (currentMinute >= workStartMinute) {
                        working = true
                        onInsideWork()
                    } else {
                        working = false
                        onOutsideWork()
                    }
                } else if (currentHour == workEndHour) {
                    if (currentMinute < workEndMinute) {
                        working = true
                        onInsideWork()
                    } else {
                        working = false
                        onOutsideWork()
                    }
                } else {
                    working = true
                    onInsideWork()
                }
            }
            else -> {
                working = false
                onOutsideWork()
            }
        }
    }

    /**
     * Lunch is tested before dinner, so an overlap yields LUNCH; the range bounds follow
     * WidgetUtils.isTimeInRange.
     */
    fun updatePeriod(forceUpdate: Boolean) {
        val cal = Calendar.getInstance()
        val currentHour = cal.get(Calendar.HOUR_OF_DAY)
        val currentMinute = cal.get(Calendar.MINUTE)

        currentPeriod = when {
            WidgetUtils.isTimeInRange(currentHour, currentMinute, lunchStartHour, lunchStartMinute, lunchEndHour, lunchEndMinute) && lunchStartHour != -1 && lunchEndHour != -1 -> {
                WorkState.LUNCH
            }
            WidgetUtils.isTimeInRange(currentHour, currentMinute, dinnerStartHour, dinnerStartMinute, dinnerEndHour, dinnerEndMinute) && dinnerStartHour != -1 && dinnerEndHour != -1 -> {
                WorkState.DINNER
            }
            else -> {
                WorkState.WORK
            }
        }

        // Unforced calls reach the view only on a period change while working. lastPeriod is not
        // updated outside work, so the first change seen after work starts is still pushed.
        if (!forceUpdate && (currentPeriod == lastPeriod || !working)) return

        lastPeriod = currentPeriod
        if (WorkState.WORK == lastPeriod) {
            withViewModel(ActionInvoker(this, 1))
        } else {
            withViewModel(ActionInvoker(this, 2))
        }
    }

    fun stopTimers() {
        timerRef?.cancel()
        timerRef = null
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Integer division drops partial seconds: 90,500 ms gives 90 s, which at 0.01 per second is
     * 0.9. If todayUsageMillis throws, the exception is swallowed and both fields keep their
     * previous values.
     */
    fun computeEarnings() {
        runCatching {
            usageMillis = todayUsageMillis()
            earnings = (usageMillis / 1000) * perSecondRate
        }
    }

    /**
     * Stops ticking and shows a fixed figure, either the current earnings or 0 on an off day, then
     * posts TimerRestarter with code 1 to the main thread.
     */
    fun resetEarnings() {
        timerRef?.cancel()
        timerRef = null

        val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val display = Ref.FloatRef()
        display.element = earnings
        if (dayOfWeek in parseOffDays()) {
            display.element = 0f
        }

        // With CurrencyPresenter, a figure of 0 or less clears the money text.
        withViewModel { showFormattedEarnings(it, display.element) }
        handler.post(TimerRestarter(this, 1))
    }

    /**
     * Each setting is cast to Number, so a value that is not a Number throws here.
     */
    fun loadSettings() {
        workStartHour = (SettingsHolder.workStartHour.value as Number).toInt()
        workStartMinute = (SettingsHolder.workStartMinute.value as Number).toInt()
        workEndHour = (SettingsHolder.workEndHour.value as Number).toInt()
        workEndMinute = (SettingsHolder.workEndMinute.value as Number).toInt()
        hourlyRate = (SettingsHolder.hourlyRate.value as Number).toFloat()
        lunchStartHour = (SettingsHolder.lunchStartHour.value as Number).toInt()
        lunchStartMinute = (SettingsHolder.lunchStartMinute.value as Number).toInt()
        lunchEndHour = (SettingsHolder.lunchEndHour.value as Number).toInt()
        lunchEndMinute = (SettingsHolder.lunchEndMinute.value as Number).toInt()
        dinnerStartHour = (SettingsHolder.dinnerStartHour.value as Number).toInt()
        dinnerStartMinute = (SettingsHolder.dinnerStartMinute.value as Number).toInt()
        dinnerEndHour = (SettingsHolder.dinnerEndHour.value as Number).toInt()
        dinnerEndMinute = (SettingsHolder.dinnerEndMinute.value as Number).toInt()

        // Example: an hourlyRate of 36 gives 0.01 per second and about 0.000667 per frame, one
        // fifteenth of a second's pay.
        perSecondRate = hourlyRate / 60f / 60f
        perFrameRate = perSecondRate / 15

        computeEarnings()

        if (CoroutineUtils.initialized) {
            CoroutineUtils.lastTimestamp = usageMillis
        }

        // Without usage-access permission, or with a zero rate, ticking stops instead of branching
        // on work hours.
        if (hasUsageStatsPermission(context) && hourlyRate != 0f) {
            branchOnWorkHours(TrackerAction(this, 0), TrackerAction(this, 1))
        } else {
            timerRef?.cancel()
            timerRef = null
            withViewModel(ActionInvoker(this, 0))
        }
    }

    companion object {
        // Each "0" entry marks an off day; index 0 maps to Calendar.MONDAY, index 6 to Calendar.SUNDAY.
        @JvmStatic
        fun parseOffDays(): ArrayList<Int> {
            val list = ArrayList<Int>()
            val offDaysStr = SettingsHolder.offDays.value as String
            // Tokens must equal "0" exactly, so " 0" does not count. Example: "1,1,1,1,1,0,0"
            // gives [7, 1], Saturday and Sunday; indexes past 6 also map to 1.
            offDaysStr.split(",").forEachIndexed { current, token ->
                if (token == "0") {
                    list.add(
                        when (current) {
                            0 -> 2
                            1 -> 3
                            2 -> 4
                            3 -> 5
                            4 -> 6
                            5 -> 7
                            else -> 1
                        }
                    )
                }
            }
            return list
        }
    }
}
