/*
 * Decides what the work-countdown widget shows, using a work schedule read from AppPrefs: start
 * and end times, optional lunch and dinner windows, and per-weekday work flags. refreshFromPrefs
 * loads the schedule first. It then chooses a fixed view when the schedule is unset or the
 * background tip applies, calls the caller's rest callback outside working time, and otherwise
 * calls updateState. updateState sorts the current moment into a WorkState, writes a title into
 * the widget and starts an ActionCountDownTimer toward the next boundary. updateWidget and
 * setDefaultIcons build RemoteViews and push them to every instance of
 * MiuiTeldeMexCountdownWidgetProvider. The schedule fields, lastState and timer are kept between
 * calls, so refreshFromPrefs must run before updateState.
 */
package app.widget.action

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.CountDownTimer
import android.widget.RemoteViews
import app.charging.ActionLambda
import app.dispatch.ActionCountDownTimer
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.subsidy.widget.ActionDispatcher
import app.widget.WidgetUtils
import app.widget9.WorkState
import io.belvinor.android.box.widget.MiuiTeldeMexCountdownWidgetProvider
import java.util.Calendar
import java.util.Date
import common.ResourceHelper
import time.TimeUtils
import io.belvinor.android.box.R

class TeldeMexCountdownController(
    val context: Service
) {
    /**
     * Work start and end default to 0, and refreshFromPrefs treats all four being 0 as "no
     * schedule saved".
     */
    var startHour = 0
    var startMinute = 0
    var endHour = 0
    var endMinute = 0
    /**
     * An hour of -1 marks a meal window as unset, and updateState only uses a window when both its
     * start hour and end hour differ from -1.
     */
    var lunchStartHour = -1
    var lunchStartMinute = -1
    var lunchEndHour = -1
    var lunchEndMinute = -1
    /**
     * Derived in refreshFromPrefs from the meal start times, never read from prefs.
     */
    var lunchReadyHour = -1
    var lunchReadyMinute = -1
    var dinnerStartHour = -1
    var dinnerStartMinute = -1
    var dinnerReadyHour = -1
    var dinnerReadyMinute = -1
    var dinnerEndHour = -1
    var dinnerEndMinute = -1

    /**
     * state is the latest classification and lastState the last one rendered; updateState compares
     * them to skip redrawing when nothing changed.
     */
    var state = WorkState.WORK
    var lastState = WorkState.WORK
    var enabled = true
    var remoteViews: RemoteViews? = null
    /**
     * At most one countdown is kept here, and updateState cancels it before scheduling the next.
     */
    var timer: CountDownTimer? = null
    var text = ""

    /** The status title the widget shows (RemoteViewsUpdater sets it with the title text). */
    var label: String
        get() = text
        set(value) {
            text = value
        }

    // The service WidgetTimerSupplier 1 gets the AppWidgetManager from.
    @JvmField
    val service: Service = context

    /**
     * The getter casts the lazily computed value on every read, so the supplier must yield an
     * AppWidgetManager or each widget update throws.
     */
    val widgetManagerLazy = lazy(WidgetTimerSupplier(this, 1))
    val appWidgetManager: AppWidgetManager
        get() = widgetManagerLazy.value as AppWidgetManager

    companion object {
        /**
         * States 1 to 9 each get their own icon id, and any other value, including 0, falls back
         * to the id that setDefaultIcons puts in every slot.
         */
        fun getIconResource(state: Int): Int {
            return when (state) {
                1 -> 2131231922
                2 -> 2131231923
                3 -> 2131231924
                4 -> 2131231925
                5 -> 2131231926
                6 -> 2131231927
                7 -> 2131231928
                8 -> 2131231929
                9 -> 2131231930
                else -> 2131231921
            }
        }

        /**
         * Always targets today at hour:minute with seconds and millis cleared, then measures it
         * against the current time with TimeUtils.difference in mode 1, so a time already past
         * today is not moved to tomorrow.
         */
        fun millisUntilTime(hour: Int, minute: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.set(Calendar.SECOND, 0)
            val time = calendar.time
            return TimeUtils.difference(time, Date(), 1)
        }
    }

    /**
     * Order matters: the schedule is loaded first, then the tip check, the unset-schedule check,
     * the rest-day check and finally the time-of-day window. Only the last path reaches
     * updateState(true).
     */
    fun refreshFromPrefs(restCallback: () -> Unit) {
        startHour = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_start_hour", 0)
        startMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_start_minute", 0)
        endHour = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_end_hour", 0)
        endMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_end_minute", 0)
        lunchStartHour = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_lunch_start_hour", -1)
        lunchStartMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_lunch_start_minute", 0)
        lunchEndHour = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_lunch_end_hour", 0)
        lunchEndMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_lunch_end_minute", 0)
        dinnerStartHour = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_dinner_start_hour", -1)
        dinnerStartMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_dinner_start_minute", 0)
        dinnerEndHour = AppPrefs.getMmkv().decodeInt("key_work_countdown_dinner_end_hour", 0)
        dinnerEndMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_dinner_end_minute", 0)

        // The "ready" phase begins one hour before each meal
        lunchReadyHour = if (lunchStartHour - 1 < 0) 23 else lunchStartHour - 1
        // Example: lunch at 12:30 gives a ready window from 11:30 to 12:30, and lunch at 0:15
        // wraps to 23:15. An unset start of -1 also yields 23, but updateState ignores that window
        // while the start hour is -1.
        lunchReadyMinute = lunchStartMinute
        dinnerReadyHour = if (dinnerStartHour - 1 < 0) 23 else dinnerStartHour - 1
        dinnerReadyMinute = dinnerStartMinute

        // Both are RemoteViews fillers handed to updateWidget: kind 1 for the tip case and kind 2
        // for the unset schedule.
        val dataSource = ConnectionState(this, 2)
        val callback = ConnectionState(this, 1)

        // This is checked before the schedule, so the tip view wins even when no schedule exists,
        // and no timer is started.
        if (DeviceUtils.isMiuiUi() && AppPrefs.shouldShowMiuiBackgroundTips()) {
            updateWidget(callback)
            return
        }

        if (startHour == 0 && startMinute == 0 && endHour == 0 && endMinute == 0) {
            updateWidget(dataSource)
            return
        }

        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7.
        val currentDay = calendar.get(Calendar.DAY_OF_WEEK)

        // Flags start at Monday; "0" marks a day off
        val workDayConfig = AppPrefs.getMmkv().decodeString("key_fish_work_countdown_workday", "1,1,1,1,1,0,0") ?: ""
        val workDayValues = workDayConfig.split(",")
        val workDayFlags = workDayValues.withIndex()
        val restDays = ArrayList<Int>()
        for (entry in workDayFlags) {
            if (entry.value == "0") {
                // Maps a Monday-first flag index to Calendar's numbering. With the default
                // "1,1,1,1,1,0,0", indices 5 and 6 become 7 (Saturday) and 1 (Sunday), and any
                // index past 6 also maps to Sunday.
                val dayOfWeek = when (entry.index) {
                    0 -> 2
                    1 -> 3
                    2 -> 4
                    3 -> 5
                    4 -> 6
                    5 -> 7
                    else -> 1
                }
                restDays.add(dayOfWeek)
            }
        }

        if (restDays.contains(currentDay)) {
            restCallback.invoke()
        } else {
            // Same-day shift. For 9:30 to 18:00, hours 10 to 17 are work, 9:xx counts only from
            // minute 30, 18:xx is always rest because the minute can't be below 0, and hours
            // outside the shift are rest.
            if (endHour >= startHour) {
                if (currentHour < endHour && startHour + 1 <= currentHour) {
                    updateState(true)
                } else if (currentHour == startHour) {
                    if (currentMinute >= startMinute) {
                        // Covers a shift that starts and ends in the same hour, e.g. 9:10 to 9:50,
                        // where the minute must fall between the two.
                        if (currentHour == endHour && currentMinute < endMinute) {
                            updateState(true)
                        } else if (currentHour != endHour) {
                            updateState(true)
                        } else {
                            restCallback.invoke()
                        }
                    } else {
                        restCallback.invoke()
                    }
                } else if (currentHour == endHour) {
                    if (currentMinute < endMinute) {
                        updateState(true)
                    } else {
                        restCallback.invoke()
                    }
                } else {
                    restCallback.invoke()
                }
            } else if (currentHour < startHour && endHour + 1 <= currentHour) {
                restCallback.invoke()
            } else if (currentHour == startHour) {
                if (currentMinute >= startMinute) {
                    updateState(true)
                } else {
                    restCallback.invoke()
                }
            } else if (currentHour == endHour) {
                if (currentMinute < endMinute) {
                    updateState(true)
                } else {
                    restCallback.invoke()
                }
            } else {
                updateState(true)
            }
        }
    }

    /**
     * The checks run in a fixed order (lunch, dinner, lunch-ready, dinner-ready, then work), so
     * where windows overlap the earliest match wins.
     */
    fun updateState(force: Boolean) {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        state = if (WidgetUtils.isTimeInRange(currentHour, currentMinute, lunchStartHour, lunchStartMinute, lunchEndHour, lunchEndMinute)
            && lunchStartHour != -1 && lunchEndHour != -1) {
            WorkState.LUNCH
        } else if (WidgetUtils.isTimeInRange(currentHour, currentMinute, dinnerStartHour, dinnerStartMinute, dinnerEndHour, dinnerEndMinute)
            && dinnerStartHour != -1 && dinnerEndHour != -1) {
            WorkState.DINNER
        } else if (WidgetUtils.isTimeInRange(currentHour, currentMinute, lunchReadyHour, lunchReadyMinute, lunchStartHour, lunchStartMinute)
            && lunchStartHour != -1 && lunchEndHour != -1) {
            WorkState.LUNCH_READY
        } else if (WidgetUtils.isTimeInRange(currentHour, currentMinute, dinnerReadyHour, dinnerReadyMinute, dinnerStartHour, dinnerStartMinute)
            && dinnerStartHour != -1 && dinnerEndHour != -1) {
            WorkState.DINNER_READY
        } else {
            WorkState.WORK
        }

        // Forced calls always re-render and reschedule; otherwise nothing happens unless the state
        // changed.
        if (force || state != lastState) {
            lastState = state
            ResourceHelper.execute(null, ActionDispatcher(state, 27))

            // The label and targetTime both switch on the same ordinals 1 to 4, so reordering
            // WorkState's constants changes both the title and the countdown target.
            val labelRes = when (state.ordinal) {
                1 -> 2131888440
                2 -> 2131888441
                3 -> 2131888438
                4 -> 2131888439
                else -> 2131888444
            }
            val label = context.getString(labelRes)
            updateWidget(ActionLambda(label, this, state, 28))

            try {
                val targetTime = when (state.ordinal) {
                    1 -> millisUntilTime(lunchStartHour, lunchStartMinute)
                    2 -> millisUntilTime(lunchEndHour, lunchEndMinute)
                    3 -> millisUntilTime(dinnerStartHour, dinnerStartMinute)
                    4 -> millisUntilTime(dinnerEndHour, dinnerEndMinute)
                    else -> {
                        // Counts down to work end. For 22:00 to 6:30 at 23:10, the hour 23 is past
                        // 6, so the target is tomorrow 6:30; at 2:00 it stays today. With end hour
                        // 0, any hour after midnight moves the target to the next day. A lenient
                        // Calendar rolls a month-end day + 1 into the next month.
                        val workEndCalendar = Calendar.getInstance()
                        val hourNow = workEndCalendar.get(Calendar.HOUR_OF_DAY)
                        // The work day ends tomorrow
                        if (endHour == 0 && hourNow > 0 || endHour < startHour && hourNow > endHour) {
                            workEndCalendar.set(Calendar.DAY_OF_MONTH, workEndCalendar.get(Calendar.DAY_OF_MONTH) + 1)
                        }
                        workEndCalendar.set(Calendar.HOUR_OF_DAY, endHour)
                        workEndCalendar.set(Calendar.MINUTE, endMinute)
                        workEndCalendar.set(Calendar.MILLISECOND, 0)
                        workEndCalendar.set(Calendar.SECOND, 0)
                        val endDate = workEndCalendar.time
                        TimeUtils.difference(endDate, Date(), 1)
                    }
                }

                // The old timer is always cancelled, so a non-positive target leaves no timer
                // running.
                timer?.cancel()
                timer = null
                if (targetTime > 0L) {
                    timer = ActionCountDownTimer(10, targetTime, this).also { timer ->
                        timer.start()
                    }
                }
            } catch (e: Throwable) {
                // Failures while scheduling the countdown are ignored
            }
        }
    }

    /**
     * Unlike updateWidget this has no runCatching, so failures reach the caller. The views are
     * also kept in remoteViews, and every one of the six image slots is reset to the default icon.
     */
    fun setDefaultIcons() {
        remoteViews = null
        val views = RemoteViews(context.packageName, R.layout.layout_miui_fish_work_countdown_widget)
        remoteViews = views
        views.setImageViewResource(R.id.iv_fish_work_countdown_widget_second_row_1, 2131231921)
        remoteViews?.setImageViewResource(R.id.iv_fish_work_countdown_widget_second_row_2, 2131231921)
        remoteViews?.setImageViewResource(R.id.iv_fish_work_countdown_widget_third_row_1, 2131231921)
        remoteViews?.setImageViewResource(R.id.iv_fish_work_countdown_widget_third_row_2, 2131231921)
        remoteViews?.setImageViewResource(R.id.iv_fish_work_countdown_widget_fourth_row_1, 2131231921)
        remoteViews?.setImageViewResource(R.id.iv_fish_work_countdown_widget_fourth_row_2, 2131231921)
        remoteViews?.let { updated ->
            appWidgetManager.partiallyUpdateAppWidget(
                appWidgetManager.getAppWidgetIds(ComponentName(context, MiuiTeldeMexCountdownWidgetProvider::class.java)),
                updated
            )
        }
    }

    /**
     * Each call builds fresh views, so a partial update changes only what the callback sets and
     * leaves other widget views as they were. Any failure, from the callback or the manager, is
     * printed and swallowed.
     */
    fun updateWidget(callback: (RemoteViews) -> Any?) {
        runCatching {
            val views = RemoteViews(context.packageName, R.layout.layout_miui_fish_work_countdown_widget)
            callback.invoke(views)
            appWidgetManager.partiallyUpdateAppWidget(
                appWidgetManager.getAppWidgetIds(ComponentName(context, MiuiTeldeMexCountdownWidgetProvider::class.java)),
                views
            )
        }.onFailure { it.printStackTrace() }
    }
}
