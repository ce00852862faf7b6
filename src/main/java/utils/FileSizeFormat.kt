package utils

import java.text.DecimalFormat

/**
 * Splits a byte count into a value and its unit for display: bytes below 1 KB stay a whole
 * number, larger counts become KB, MB or GB (powers of 1024), e.g. 1572864 gives (1.5, "MB").
 */
fun Long.formatFileSize(): Pair<Number, String> = when {
    this < 1024L -> Pair(this, "B")
    this < 1024L * 1024 -> Pair(this / 1024f, "KB")
    this < 1024L * 1024 * 1024 -> Pair(this / (1024f * 1024), "MB")
    else -> Pair(this / (1024f * 1024 * 1024), "GB")
}

/** At most two decimals, trailing zeros dropped: 1.5f gives "1.5", 2.0f gives "2". */
fun Float.formatTwoDecimalsFloat(): String = DecimalFormat("0.##").format(this)
