/*
 * Fills a DeathView's clock and age texts from its birth date and chosen death age. update reads
 * birthDate, userDeadAge and hasUserDeathData from the view and writes totalDays and remainDays
 * back to it. It then passes the elapsed and total day counts to the DeathClock in the footer and
 * formats the text views from those same values. Once remainDays reaches zero, the texts show a
 * fixed string and placeholders instead of figures.
 */
package app.ui.flip

import android.view.View
import android.widget.TextView
import app.explore3.DateHelper
import app.stream.AgeCalculator
import app.viewbinding.CameraBinding
import app.viewbinding.SharedToolbarBinding
import io.belvinor.android.box.ui.birth.clock.DeathClock
import io.belvinor.android.box.ui.birth.view.DeathView
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * DeathView 的年龄更新器
 * 更新时钟和文字
 *
 * @param view DeathView 实例引用
 */
class DeathAgeUpdater(private val view: DeathView) {

    fun update() {
        val binding = view.binding
        // Without death data nothing is computed; only profileView is made visible.
        if (this.view.hasUserDeathData) {
            val deathDate = Calendar.getInstance()
            val currentDate = Calendar.getInstance()
            currentDate.time = this.view.birthDate
            deathDate.time = this.view.birthDate
            val currentYear = deathDate.get(Calendar.YEAR)
            deathDate.set(Calendar.YEAR, this.view.userDeadAge + currentYear)
            // Day span from the birth date to the same date userDeadAge years later, cut to whole
            // days; abs makes it positive, since the later date is subtracted from the earlier.
            this.view.totalDays = abs((currentDate.time.time - deathDate.time.time) / 24 / 60 / 60 / 1000)
            // Past the death date, remainDays is held at zero.
            this.view.remainDays = ((deathDate.time.time - DateHelper.parseDate(DateHelper.currentDate()).time) / 24 / 60 / 60 / 1000).coerceAtLeast(0L)
            ((binding.footerPanel as CameraBinding).contentView as DeathClock).setTime(this.view.userDeadAge, this.view.totalDays - this.view.remainDays, this.view.totalDays)
            // The clock above is updated in both branches; this branch replaces every text with
            // placeholders and returns before any formatting.
            if (this.view.remainDays <= 0) {
                (binding.clockView as TextView).text = this.view.context.getString(2131886463)
                ((binding.ageView as SharedToolbarBinding).thirdView as TextView).text = "..."
                ((binding.ageView as SharedToolbarBinding).secondView as TextView).text = "..."
                ((binding.ageView as SharedToolbarBinding).firstView as TextView).text = "..."
                ((binding.ageView as SharedToolbarBinding).fourthView as TextView).text = "..."
                return
            }
            // Elapsed share of the span times 1440, truncated: with totalDays 29220 and remainDays
            // 14610 the share is 0.5, giving 720, shown below as 12 and 0.
            val minutes: Int = ((this.view.totalDays - this.view.remainDays).toFloat() / this.view.totalDays.toFloat() * 360 * 2 * 2).toInt()
            val seconds = (minutes % 60).toInt()
            val originDate = deathDate.time
            val calcDate = Date()
            val originD = Calendar.getInstance()
            originD.time = originDate
            // These are the calendar years of the death date and of today; their difference feeds
            // thirdView.
            val originYear = originD.get(Calendar.YEAR)
            val calcD = Calendar.getInstance()
            calcD.time = calcDate
            val calcYear = calcD.get(Calendar.YEAR)
            (binding.clockView as TextView).text = String.format(this.view.context.getString(2131886458), (minutes / 60).toInt(), seconds)
            ((binding.ageView as SharedToolbarBinding).secondView as TextView).text = String.format(this.view.context.getString(2131886457), this.view.remainDays * 3)
            ((binding.ageView as SharedToolbarBinding).firstView as TextView).text = String.format(this.view.context.getString(2131886459), AgeCalculator.calculateAge(DeathView.computeUserCurrentAge(this.view), this.view.userDeadAge))
            ((binding.ageView as SharedToolbarBinding).fourthView as TextView).text = String.format(this.view.context.getString(2131886461), this.view.remainDays / 7)
            ((binding.ageView as SharedToolbarBinding).thirdView as TextView).text = String.format(this.view.context.getString(2131886460), (originYear - calcYear) * 2)
            return
        }
        (binding.profileView as TextView).visibility = View.VISIBLE
    }
}
