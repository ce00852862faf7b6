package timeutil

object TimeUtils {
    /** Whole [unitMillis] units from [timeMillis] to now; negative when [timeMillis] is ahead. */
    @JvmStatic
    fun elapsedSince(unitMillis: Long, timeMillis: Long): Long = time.TimeUtils.intervalDiff(unitMillis, timeMillis)

    @JvmStatic
    fun isToday(timeMillis: Long): Boolean = time.TimeUtils.isToday(timeMillis)
}
