/*
 * Holds a birth date as milliseconds, a lunar flag, and nullable lunar year, month and day.
 */
package app.ads

data class BirthDateInfo(
    val timeInMillis: Long,
    val isLunar: Boolean,
    val lunarYear: Int?,
    val lunarMonth: Int?,
    val lunarDay: Int?,
)
