/*
 * Computes a LiveView user's age and time lived from the stored birth time and birth date, and
 * writes the results to the view and its text views. Seconds, minutes, hours, days and weeks come
 * from plain millisecond subtraction. The fractional age needs last year's and this year's
 * birthday, which for a lunar birthday are converted from lunar dates read from AppPrefs. The age
 * is saved to AppPrefs only while needUpdateUserAge is set.
 */
package app.ui.flip

import android.widget.TextView
import app.explore3.AppPrefs
import app.explore3.DateHelper
import calendar.CalendarDate
import io.belvinor.android.box.ui.birth.view.LiveView
import io.belvinor.android.box.ui.birth.view.UserAgeView
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.abs

/**
 * LiveView 的年龄更新器
 * 计算并显示用户已度过的年、月、周、天、小时和分钟
 */
class LiveAgeUpdater(private val view: LiveView) {

    fun update() {
        val binding = view.binding
        val userBirthTime = DateHelper.parseDate(this.view.userBirthTime).time
        val time = Date().time

        // Each unit is cut down from the previous one, so all are truncated: 90061000 ms gives
        // 90061 s, 1501 min, 25 h and 1 day.
        val secondsDiff = (time - userBirthTime) / 1000
        val calculatedMinutes = secondsDiff / 60
        val calculatedHours = calculatedMinutes / 60
        val calculatedDays = calculatedHours / 24

        // Days are stored on the view first, and weeks are derived from the stored value.
        this.view.lastTime = calculatedDays
        val weeks = this.view.lastTime / 7

        val birthCalendar = GregorianCalendar()
        birthCalendar.time = this.view.birthDate
        val curCalendar = GregorianCalendar()
        curCalendar.time = Date()

        val curYear = curCalendar.get(Calendar.YEAR)
        val birthYear = birthCalendar.get(Calendar.YEAR)
        val curMonth = curCalendar.get(Calendar.MONTH)
        val birthMonth = birthCalendar.get(Calendar.MONTH)
        // The month count ignores the day of month: born March 2000, now January 2024 gives 24*12
        // + 0 - 2 = 286.
        val year = (curYear - birthYear) * 12
        val month = (year + curMonth) - birthMonth
        val monthRange = Calendar.getInstance()
        monthRange.time = this.view.birthDate
        val currentTime = Calendar.getInstance()
        val currentThisYearBirthday: Calendar = monthRange.clone() as Calendar
        // Counts completed years. Starting at -1, the clone moves on a year each time it is not
        // after now. So born 2000-06-15 and now 2024-03-01 gives 23 and leaves the clone on the
        // next birthday, 2024-06-15.
        var age = -1
        while (true) {
            if (currentThisYearBirthday.after(currentTime)) {
                break
            }
            currentThisYearBirthday.add(Calendar.YEAR, 1)
            age++
        }

        // 农历适配：如果用户是农历生日，按农历换算今年的生日
        val birthIsLunar = AppPrefs.getPref(false, "key_user_birth_is_lunar")
        var birthLunarMonth = AppPrefs.getPref(-1, "key_user_birth_lunar_month").toInt()
        var birthLunarDay = AppPrefs.getPref(-1, "key_user_birth_lunar_day").toInt()
        // The lunar path needs the lunar flag, a nonzero month and a positive day; otherwise the
        // solar birth month and day are kept.
        if (birthIsLunar && birthLunarMonth != 0 && birthLunarDay > 0) {
            try {
                val lunarYear = DateHelper.currentYear()
                var lunarMonth = birthLunarMonth
                // 月份校验失败时改用其绝对值
                if (birthLunarMonth <= 0) {
                    try { CalendarDate.validateMonth(lunarYear, birthLunarMonth) } catch (e: Exception) { lunarMonth = abs(birthLunarMonth) }
                }
                // The lunar date in the current year is converted by regular into a solar date and
                // copied into monthRange, with the month lowered by one because Calendar months
                // count from zero.
                val lunarBirthDate = CalendarDate(lunarYear, lunarMonth, birthLunarDay)
                val solarBirth = lunarBirthDate.regular
                monthRange.set(Calendar.YEAR, solarBirth.year)
                monthRange.set(Calendar.MONTH, solarBirth.month - 1)
                monthRange.set(Calendar.DAY_OF_MONTH, solarBirth.day)
            } catch (e: Exception) {
                // On any failure only the year is moved, keeping the solar birth month and day.
                monthRange.set(Calendar.YEAR, DateHelper.currentYear())
            }
        } else {
            monthRange.set(Calendar.YEAR, DateHelper.currentYear())
        }
        // This sets this year's birthday to midnight.
        monthRange.set(Calendar.HOUR_OF_DAY, 0)
        monthRange.set(Calendar.MINUTE, 0)
        monthRange.set(Calendar.SECOND, 0)
        monthRange.set(Calendar.MILLISECOND, 0)

        // preDate copies the next birthday, time of day included, then takes the previous year's
        // birthday; this pass reassigns birthLunarMonth itself.
        val preDate: Calendar = currentThisYearBirthday.clone() as Calendar
        if (birthIsLunar && birthLunarMonth != 0 && birthLunarDay > 0) {
            try {
                val prevLunarYear = DateHelper.currentYear() - 1
                if (birthLunarMonth <= 0) {
                    try { CalendarDate.validateMonth(prevLunarYear, birthLunarMonth) } catch (e: Exception) { birthLunarMonth = abs(birthLunarMonth) }
                }
                val lunarBirthDate = CalendarDate(prevLunarYear, birthLunarMonth, birthLunarDay)
                val solarBirth = lunarBirthDate.regular
                preDate.set(Calendar.YEAR, solarBirth.year)
                preDate.set(Calendar.MONTH, solarBirth.month - 1)
                preDate.set(Calendar.DAY_OF_MONTH, solarBirth.day)
            } catch (e: Exception) {
                preDate.set(Calendar.YEAR, DateHelper.currentYear() - 1)
            }
        } else {
            preDate.set(Calendar.YEAR, DateHelper.currentYear() - 1)
        }

        // t is the span in seconds from last year's birthday to this year's. With t 31536000, a
        // positive remain of 7884000 gives 0.75, and a remain of -3153600 gives 0.1.
        val t = ((monthRange.time.time - preDate.time.time) / 1000).toDouble()
        val remain = DateHelper.secondsUntil(monthRange.time)
        val x = if (remain > 0) (t - remain) / t else Math.abs(remain) / t
        this.view.age = age + x
        binding.userAgeView.setUserAge(String.format("%.8f", this.view.age))
        // The saved age keeps one decimal; clearing the flag skips the write on later calls.
        if (this.view.needUpdateUserAge) {
            AppPrefs.putPref("key_user_age", String.format("%.1f", this.view.age))
            this.view.needUpdateUserAge = false
        }
        (binding.profileView.content as TextView).setText(LiveView.createSubtitle(this.view, age.toString(), this.view.context.getString(2131886473)))
        (binding.profileView.footer as TextView).setText(LiveView.createSubtitle(this.view, month.toString(), this.view.context.getString(2131886471)))
        (binding.profileView.header as TextView).setText(LiveView.createSubtitle(this.view, weeks.toString(), this.view.context.getString(2131886472)))
        (binding.profileView.title as TextView).setText(LiveView.createSubtitle(this.view, this.view.lastTime.toString(), this.view.context.getString(2131886468)))
        (binding.profileView.subtitle as TextView).setText(LiveView.createSubtitle(this.view, calculatedHours.toString(), this.view.context.getString(2131886469)))
        (binding.profileView.divider as TextView).setText(LiveView.createSubtitle(this.view, calculatedMinutes.toString(), this.view.context.getString(2131886470)))
    }
}
