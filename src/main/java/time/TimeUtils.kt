package time

import android.text.format.DateUtils

object TimeUtils {
    /** Whole [unitMillis] units from [timeMillis] to now; negative when [timeMillis] is ahead. */
    @JvmStatic
    fun intervalDiff(unitMillis: Long, timeMillis: Long): Long = (System.currentTimeMillis() - timeMillis) / unitMillis

    @JvmStatic
    fun timeDiff(unitMillis: Long, timeMillis: Long): Long = intervalDiff(unitMillis, timeMillis)

    @JvmStatic
    fun isToday(timeMillis: Long): Boolean = DateUtils.isToday(timeMillis)
}
