/*
 * Decides from stored schedule settings whether now is an off day, outside the work span, or
 * inside it, and within the span whether it is a lunch or dinner break or the hour before one. It
 * then drives a display and a countdown. checkRestDay first calls loadSettings, which copies the
 * schedule into fields and derives each ready time one hour before its break, then either runs the
 * caller's fallback or calls refreshState. refreshState classifies the moment with
 * computeWorkState, pushes title and icon through notifyViewModel, stores the title in currentText
 * and in CommonTeldeMexCountdownWidget, and restarts countdownTimer for the time left in that
 * state. Subclasses supply the view-model type V and the rendering callbacks.
 */
package app.teldemex

import android.content.Context
import android.os.CountDownTimer
import app.rallanex.SettingsHolder as AppSettings
import time.TimeUtils
import app.dispatch.ActionCountDownTimer
import results.ResultKt.reportError
import helpers.ResourceHelper
import app.timerange.ClockUtils
import app.widget9.WorkState
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.fish.CommonTeldeMexCountdownWidget
import java.util.Calendar
import java.util.Date

abstract class WorkStateTimer<V>(val context: Context) {
    companion object {
        /**
         * Uses showDefaultText as the fallback, so off days and times outside the work span get
         * the default display.
         */
        fun refreshAsync(presenter: WorkStateTimer<*>) {
            presenter.checkRestDay { presenter.showDefaultText() }
        }

        /**
         * Maps one digit to its digit drawable; negatives and anything above 9 fall back to the
         * zero drawable.
         */
        fun getDayIconRes(number: Int): Int {
            return when (number) {
                0 -> R.drawable.ic_taxi_00
                1 -> R.drawable.ic_taxi_01
                2 -> R.drawable.ic_taxi_02
                3 -> R.drawable.ic_taxi_03
                4 -> R.drawable.ic_taxi_04
                5 -> R.drawable.ic_taxi_05
                6 -> R.drawable.ic_taxi_06
                7 -> R.drawable.ic_taxi_07
                8 -> R.drawable.ic_taxi_08
                9 -> R.drawable.ic_taxi_09
                else -> R.drawable.ic_taxi_00
            }
        }

        /**
         * Builds today's date at hour:minute:00.000 and returns TimeUtils.diff of that instant
         * against the current Date; the target is never moved to the next day, unlike the WORK
         * case in refreshState.
         */
        fun millisUntil(hour: Int, minute: Int): Long {
            val instant = Calendar.getInstance();
            instant.set(Calendar.HOUR_OF_DAY, hour)
            instant.set(Calendar.MINUTE, minute)
            instant.set(Calendar.MILLISECOND, 0)
            instant.set(Calendar.SECOND, 0)
            val endTime = instant.time
            return TimeUtils.diff(endTime, Date(), 1);
        }
    }

    /**
     * Work span bounds stay 0 until loadSettings fills them from settings.
     */
    var workStartHour = 0
    var workStartMinute = 0
    var workEndHour = 0
    var workEndMinute = 0
    /**
     * Holds at most one running countdown; refreshState and cancelCountdown cancel it before
     * replacing or clearing it.
     */
    var countdownTimer: CountDownTimer? = null

    /**
     * -1 marks an unset time; computeWorkState reports a break or ready state only when that
     * meal's start and end hours are both not -1.
     */
    var lunchStartHour = -1
    var lunchStartMinute = -1
    var lunchEndHour = -1
    var lunchEndMinute = -1
    var lunchReadyHour = -1
    var lunchReadyMinute = -1

    var dinnerReadyHour = -1
    var dinnerReadyMinute = -1
    var dinnerStartHour = -1
    var dinnerStartMinute = -1
    var dinnerEndHour = -1
    var dinnerEndMinute = -1

    /**
     * State last applied by refreshState; with force false, an unchanged state skips the whole
     * refresh.
     */
    var workState: WorkState = WorkState.WORK

    open val activeIconRes: Int = R.drawable.ic_teldemex_active;

    open val readyIconRes: Int = R.drawable.ic_teldemex_ready;

    open val idleIconRes: Int = R.drawable.ic_teldemex_idle;

    open var enabled = true;

    /**
     * Title last shown, kept in step with CommonTeldeMexCountdownWidget.currentText by
     * refreshState and showDefaultText.
     */
    var currentText = "";

    abstract fun resetDisplay()

    fun checkRestDay(action: () -> Unit) {
        // Must come first: every comparison below reads fields this fills.
        loadSettings()
        ResourceHelper.launch(null) {}

        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        val minute = now.get(Calendar.MINUTE)
        val weekDay = now.get(Calendar.DAY_OF_WEEK)

        // offDays is comma-separated and indexed from Monday; an entry of exactly "0" marks that
        // weekday, e.g. "1,1,1,1,1,0,0" marks Saturday and Sunday, and indexes 6 and above all map
        // to Sunday.
        val dummyDays = AppSettings.offDays.get().split(",")
            .mapIndexedNotNull { index, s ->
                if (s.equals("0")) {
                    when (index) {
                        0 -> Calendar.MONDAY
                        1 -> Calendar.TUESDAY
                        2 -> Calendar.WEDNESDAY
                        3 -> Calendar.THURSDAY
                        4 -> Calendar.FRIDAY
                        5 -> Calendar.SATURDAY
                        else -> Calendar.SUNDAY
                    }
                } else {
                    null
                }
            }

        // Off days always take the fallback. For a span within one day, e.g. 09:30 to 18:00, hours
        // 10 to 17 are inside, hour 9 counts from minute 30, and hour 18 counts only before minute
        // 0, so 18:00 itself is outside.
        if (dummyDays.contains(weekDay)) {
            action()
        } else if (workEndHour >= workStartHour) {
            if (hour < workEndHour && hour >= workStartHour + 1) {
                refreshState(true)
            } else if (hour == workStartHour) {
                if (minute >= workStartMinute) {
                    // When start and end share an hour, e.g. 09:15 to 09:45, only minutes 15 to 44
                    // count as working.
                    if (hour == workEndHour && minute < workEndMinute) {
                        refreshState(true)
                    } else if (hour != workEndHour) {
                        refreshState(true)
                    } else {
                        action()
                    }
                } else {
                    action()
                }
            } else if (hour == workEndHour) {
                if (minute < workEndMinute) {
                    refreshState(true)
                } else {
                    action()
                }
            } else {
                action()
            }
        } else if (hour < workStartHour && hour >= workEndHour + 1) {
            action()
        } else if (hour == workStartHour) {
            if (minute >= workStartMinute) {
                refreshState(true)
            } else {
                action()
            }
        } else if (hour == workEndHour) {
            if (minute < workEndMinute) {
                refreshState(true)
            } else {
                action()
            }
        } else {
            refreshState(true)
        }
    }

    /**
     * Breaks are tested before ready periods, so if the two overlap, LUNCH or DINNER wins. A ready
     * period runs from the derived ready time to the break start, e.g. lunch at 12:30 gives a
     * ready period starting at 11:30; bound handling is left to ClockUtils.isInTimeRange.
     */
    fun computeWorkState(): WorkState {
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        val minute = now.get(Calendar.MINUTE)

        return when {
            // 检查当前是否在午休时间内
            ClockUtils.isInTimeRange(hour, minute, lunchStartHour, lunchStartMinute, lunchEndHour, lunchEndMinute) && lunchStartHour != -1 && lunchEndHour != -1
            -> WorkState.LUNCH
            // 检查当前是否在晚休时间内
            ClockUtils.isInTimeRange(hour, minute, dinnerStartHour, dinnerStartMinute, dinnerEndHour, dinnerEndMinute) && dinnerStartHour != -1 && dinnerEndHour != -1 -> WorkState.DINNER
            // 检查当前是否在午饭就绪期内
            ClockUtils.isInTimeRange(hour, minute, lunchReadyHour, lunchReadyMinute, lunchStartHour, lunchStartMinute) && lunchStartHour != -1 && lunchEndHour != -1
            -> WorkState.LUNCH_READY
            // 检查当前是否在晚饭就绪期内
            ClockUtils.isInTimeRange(hour, minute, dinnerReadyHour, dinnerReadyMinute, dinnerStartHour, dinnerStartMinute) && dinnerStartHour != -1 && dinnerEndHour != -1 -> WorkState.DINNER_READY
            else -> WorkState.WORK
        }
    }

    /**
     * checkRestDay always passes force true. Title and icon are pushed before the countdown is
     * rebuilt. Any exception while working out the duration or starting the timer goes to
     * reportError and is not rethrown.
     */
    fun refreshState(force: Boolean) {
        val newState = computeWorkState()
        if (force || newState != workState) {
            workState = newState
            val title = when (newState) {
                WorkState.LUNCH -> context.getString(R.string.title_lunch)
                WorkState.DINNER -> context.getString(R.string.title_dinner)
                WorkState.LUNCH_READY -> context.getString(R.string.title_lunch_ready)
                WorkState.DINNER_READY -> context.getString(R.string.title_dinner_ready)
                WorkState.WORK -> context.getString(R.string.title_work)
            }
            currentText = title
            // Mirrors the title into the widget's shared currentText as well.
            CommonTeldeMexCountdownWidget.currentText = title
            val iconRes = getIconRes(newState)
            notifyViewModel { showText(it, title, iconRes) }

            runCatching {
                // Break and ready states count down on today's date through millisUntil: a break
                // runs to its end, and a ready state runs to its break's start.
                val duration = when (newState) {
                    WorkState.LUNCH -> millisUntil(lunchEndHour, lunchEndMinute)
                    WorkState.DINNER -> millisUntil(dinnerEndHour, dinnerEndMinute)
                    WorkState.LUNCH_READY -> millisUntil(lunchStartHour, lunchStartMinute)
                    WorkState.DINNER_READY -> millisUntil(dinnerStartHour, dinnerStartMinute)
                    WorkState.WORK -> {
                        val now = Calendar.getInstance();
                        val currentHour = now.get(Calendar.HOUR_OF_DAY);
                        // The end moves to tomorrow when it is hour 0 and hour 0 has not begun, or
                        // when an overnight span has its end hour already passed, e.g. 23:30 with a
                        // 22:00 to 06:00 span counts to 06:00 next day.
                        if ((workEndHour == 0 && currentHour > 0) || (workEndHour < workStartHour && currentHour > workEndHour)) {
                            // A lenient Calendar rolls this over month ends, e.g. day 31 plus one
                            // becomes the 1st of the next month.
                            now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1)
                        }
                        now.set(Calendar.HOUR_OF_DAY, workEndHour)
                        now.set(Calendar.MINUTE, workEndMinute)
                        now.set(Calendar.MILLISECOND, 0)
                        now.set(Calendar.SECOND, 0)
                        val endTime = now.time
                        TimeUtils.diff(endTime, Date(), 1);
                    }
                }
                // The old timer is cancelled even when no new one starts, so a non-positive
                // duration leaves countdownTimer null.
                countdownTimer?.cancel()
                countdownTimer = null
                if (duration > 0) {
                    // The new timer is given this presenter along with the computed duration.
                    countdownTimer = ActionCountDownTimer(6, duration, this)
                    countdownTimer!!.start()
                }
            }.onFailure { reportError(it) }
        }
    }

    /**
     * Subclasses change the pictures by overriding the three icon properties, not this mapping.
     */
    fun getIconRes(workState: WorkState) = when (workState) {
        WorkState.LUNCH -> activeIconRes
        WorkState.DINNER -> activeIconRes
        WorkState.LUNCH_READY -> readyIconRes
        WorkState.DINNER_READY -> readyIconRes
        else -> idleIconRes
    }

    /**
     * Does nothing when no timer is running.
     */
    fun cancelCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    fun loadSettings() {
        // Runs before the settings are read, so each schedule check starts from a reset display.
        resetDisplay()
        workStartHour = AppSettings.workStartHour.get()
        workStartMinute = AppSettings.workStartMinute.get()
        workEndHour = AppSettings.workEndHour.get()
        workEndMinute = AppSettings.workEndMinute.get()
        lunchStartHour = AppSettings.lunchStartHour.get()
        lunchStartMinute = AppSettings.lunchStartMinute.get()
        lunchEndHour = AppSettings.lunchEndHour.get()
        lunchEndMinute = AppSettings.lunchEndMinute.get()
        dinnerStartHour = AppSettings.dinnerStartHour.get()
        dinnerStartMinute = AppSettings.dinnerStartMinute.get()
        dinnerEndHour = AppSettings.dinnerEndHour.get()
        dinnerEndMinute = AppSettings.dinnerEndMinute.get()

        // 计算 lunchReadyHour 和 lunchReadyMinute
        lunchReadyHour = lunchStartHour - 1
        // A break starting in hour 0 gets its ready time in hour 23, e.g. 00:20 gives 23:20; the
        // minute is copied unchanged.
        if (lunchReadyHour < 0) {
            lunchReadyHour = 23 // 如果前一个小时为负数，则设置为23点
        }
        lunchReadyMinute = lunchStartMinute

        // 计算 dinnerReadyHour 和 dinnerReadyMinute
        dinnerReadyHour = dinnerStartHour - 1
        // The same one-hour-back rule applies to dinner, e.g. 18:45 gives a ready time of 17:45.
        if (dinnerReadyHour < 0) {
            dinnerReadyHour = 23 // 如果前一个小时为负数，则设置为23点
        }
        dinnerReadyMinute = dinnerStartMinute
    }

    /**
     * Switches the view model to the idle display first, then records the default text as
     * currentText and in the widget.
     */
    fun showDefaultText() {
        notifyViewModel { showWorkDisplay(it) }
        ResourceHelper.launch(null) {}
        val defaultText = context.getString(R.string.default_text)
        currentText = defaultText
        CommonTeldeMexCountdownWidget.currentText = defaultText
    }

    /**
     * showText and showWorkDisplay are reached here only through notifyViewModel, which supplies
     * the V instance to render into.
     */
    abstract fun showWorkDisplay(it: V)

    abstract fun showText(it: V, text: String, icon: Int)

    abstract fun notifyViewModel(provider: (V) -> Unit)

    abstract fun showPendingText(view: V)

    abstract fun updateDisplay(weekDay: Int, hour: Int, minute: Int, title: String)
}
