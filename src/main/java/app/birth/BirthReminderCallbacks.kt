/*
 * Decides on each activity start, from stored preferences, whether to open the birth animation
 * screen. It checks the saved birthday against today and checks the last-shown date against today.
 * When both checks pass, it calls startTargetActivity with the starting activity as origin.
 */
package app.birth

import android.app.Activity
import app.explore3.AppPrefs
import app.explore3.dateFormat
import app.explore3.startTargetActivity
import app.language.ui.LocaleUtils
import app.lifecycle.ActivityLifecycleListener
import calendar.CalendarDate
import calendar.LunarDate
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.main.SplashActivity
import io.belvinor.android.box.ui.birth.BirthAnimationActivity
import java.util.Calendar
import kotlin.math.abs

/**
 * Opens the birth animation when another [BaseActivity] starts: always while the update flag
 * is unset, otherwise on the stored birthday (lunar or solar) unless it was already shown today.
 */
class BirthReminderCallbacks : ActivityLifecycleListener
{
    override fun onActivityStarted(activity: Activity)
    {
        // Outside a Chinese locale nothing is ever launched.
        if (!LocaleUtils.isChineseLocale()) return

        val birthSaved = (AppPrefs.getPref("", "key_user_birth_time") as String)
        // An empty saved birthday turns the reminder off.
        if (birthSaved.isEmpty()) return
        // The animation screen itself, the splash screen and any activity not based on
        // BaseActivity never trigger it.
        if (activity is BirthAnimationActivity) return
        if (activity is SplashActivity) return
        if (activity !is BaseActivity) return

        val lastCal = (AppPrefs.getPref(0L, "key_birth_last_shown_time") as Number).toLong()
        val shown = AppPrefs.getPref(false, "key_birth_for_update_show") as Boolean

        var nowCal = Calendar.getInstance()
        // With no stored time the default 0 gives the epoch date, so the shown-today check passes.
        nowCal.timeInMillis = lastCal
        val dayLast = LunarDate(nowCal.time)
        val dayNow = LunarDate()
        val dayNowSolar0 = dayNow.day
        val dayNowMonth = dayNow.month

        val isLunar = AppPrefs.getPref(false, "key_user_birth_is_lunar") as Boolean
        val rn = (AppPrefs.getPref(-1, "key_user_birth_lunar_year") as Number).toInt()
        var mo = (AppPrefs.getPref(-1, "key_user_birth_lunar_month") as Number).toInt()
        val gs = (AppPrefs.getPref(-1, "key_user_birth_lunar_day") as Number).toInt()

        var birthdayToday = false
        // The lunar path needs a positive year and day and a non-zero month. Otherwise the saved
        // string is parsed instead.
        if (isLunar && rn > 0 && mo != 0 && gs > 0) {
            val now3 = CalendarDate()
            val year = now3.year
            // A negative month the current year rejects falls back to its absolute value.
            if (mo <= 0) {
                try {
                    CalendarDate.validateMonth(year, mo)
                } catch (e: Exception) {
                    mo = abs(mo)
                }
            }
            // Only month and day are matched; the stored year is checked for being positive but
            // never compared.
            if (now3.month == mo && now3.day == gs) {
                birthdayToday = true
            }
        } else {
            // The saved text is converted to a LunarDate, and its month and day are compared with
            // today's LunarDate, ignoring the year.
            val now2 = dateFormat.parse(birthSaved)
            val dayRnMatch = LunarDate(now2)
            if (dayNowMonth == dayRnMatch.month && dayNowSolar0 == dayRnMatch.day) {
                birthdayToday = true
            }
        }

        // While the update flag is false, the screen opens on every qualifying start, whatever the
        // birthday check found.
        if (!shown) {
            startTargetActivity(activity, BirthAnimationActivity::class, null)
            return
        }

        // True when the last-shown LunarDate differs from today's in year, month or day.
        val notShownToday = dayLast.year != dayNow.year || dayLast.month != dayNowMonth || dayLast.day != dayNowSolar0
        if (birthdayToday && notShownToday) {
            startTargetActivity(activity, BirthAnimationActivity::class, null)
        }
    }
}
