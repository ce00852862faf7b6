@file:JvmName("DurationUnitText")

package app.explore3

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Locale

/**
 * Spans written with utilcode's Chinese unit words (ConvertUtils.millis2FitTimeSpan, e.g. "1小时30分钟",
 * see utils.TimeUtils) in the user's language: outside Chinese locales each "<number><unit word>" is
 * formatted by ICU for the current locale (its own unit words, nothing written here); Chinese locales and
 * text without such spans keep the text as it is.
 */
val String.translateDurationUnits: String
    get() {
        val locale = Locale.getDefault()
        if (locale.language == Locale.CHINESE.language) return this
        if (!DURATION_PART.containsMatchIn(this)) return this
        val format = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)
        return DURATION_PART.replace(this) { match ->
            val unit = when (match.groupValues[2]) {
                "天" -> MeasureUnit.DAY
                "小时" -> MeasureUnit.HOUR
                "分钟" -> MeasureUnit.MINUTE
                "毫秒" -> MeasureUnit.MILLISECOND
                else -> MeasureUnit.SECOND
            }
            format.format(Measure(match.groupValues[1].toLong(), unit)) + " "
        }.trimEnd()
    }

/** utilcode's unit words in its order (day, hour, minute, second, millisecond); 毫秒 before 秒 so it wins. */
private val DURATION_PART = Regex("(\\d+)(天|小时|分钟|毫秒|秒)")
