package util

import java.util.Locale

/**
 * A duration in milliseconds as hours:minutes:seconds ("05:03:09"); hours are not wrapped at 24 and
 * a negative duration counts as zero.
 */
fun Long.formatDuration(): String {
    val totalSeconds = coerceAtLeast(0L) / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
}
