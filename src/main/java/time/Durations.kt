package time

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** kotlin.time's toDuration for the Java callers: the Duration comes back boxed, so its toString() is Kotlin's ("1.5s"). */
object Durations {
    @JvmStatic
    fun toDuration(value: Long, unit: DurationUnit): Any = value.toDuration(unit)
}
