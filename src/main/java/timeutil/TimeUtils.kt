package timeutil

import android.text.format.DateUtils

object TimeUtils {
    /** Whole [unitMillis] units from [timeMillis] to now; negative when [timeMillis] is ahead. */
    @JvmStatic
    fun elapsedSince(unitMillis: Long, timeMillis: Long): Long = (System.currentTimeMillis() - timeMillis) / unitMillis

    @JvmStatic
    fun isToday(timeMillis: Long): Boolean = DateUtils.isToday(timeMillis)
}
