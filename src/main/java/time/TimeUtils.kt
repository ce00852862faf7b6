package time

import android.text.format.DateUtils
import java.util.Date

object TimeUtils {
    /** Whole [unitMillis] units from [timeMillis] to now; negative when [timeMillis] is ahead. */
    @JvmStatic
    fun intervalDiff(unitMillis: Long, timeMillis: Long): Long = (System.currentTimeMillis() - timeMillis) / unitMillis

    @JvmStatic
    fun timeDiff(unitMillis: Long, timeMillis: Long): Long = intervalDiff(unitMillis, timeMillis)

    @JvmStatic
    fun isToday(timeMillis: Long): Boolean = DateUtils.isToday(timeMillis)

    @JvmStatic
    fun elapsedSince(unitMillis: Long, timeMillis: Long): Long = intervalDiff(unitMillis, timeMillis)

    @JvmStatic
    fun elapsed(unitMillis: Long, timeMillis: Long): Long = intervalDiff(unitMillis, timeMillis)

    @JvmStatic
    fun diffInUnit(unitMillis: Long, timeMillis: Long): Long = intervalDiff(unitMillis, timeMillis)

    @JvmStatic
    fun elapsedUnitsSince(unitMillis: Long, timeMillis: Long): Long = intervalDiff(unitMillis, timeMillis)

    /** Whole [unitMillis] units from [start] to [end]; negative when [end] is before [start]. */
    @JvmStatic
    fun diff(end: Date, start: Date, unitMillis: Int): Long = (end.time - start.time) / unitMillis

    @JvmStatic
    fun difference(end: Date, start: Date, unitMillis: Int): Long = diff(end, start, unitMillis)

    @JvmStatic
    fun daysBetween(end: Date, start: Date, unitMillis: Int): Long = diff(end, start, unitMillis)

    @JvmStatic
    fun differenceInDays(end: Date, start: Date, unitMillis: Int): Long = diff(end, start, unitMillis)

    /** Whether [timeMillis] falls on an earlier (or later) day than today. */
    @JvmStatic
    fun isNewDay(timeMillis: Long): Boolean = !isToday(timeMillis)

    /** A day's record stays valid through the day it was made. */
    @JvmStatic
    fun isValidTime(timeMillis: Long): Boolean = isToday(timeMillis)

    /** Whether [timeMillis] was today, so a once-a-day request has already been made. */
    @JvmStatic
    fun isRecent(timeMillis: Long): Boolean = isToday(timeMillis)
}
