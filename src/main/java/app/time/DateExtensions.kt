package app.time

/** Receiver forms of the date helpers in DateUtilsKt.kt. */
fun String?.parseMillis(): Long = parseMillis(this)

fun String?.isSameDay(): Boolean = isSameDay(this)

fun String?.isYesterday(): Boolean = isYesterday(this)

fun Long.formatTimeAgo(): String = formatTimeAgo(this)
