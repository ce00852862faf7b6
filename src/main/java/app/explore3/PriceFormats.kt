package app.explore3

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds down to two decimals and always shows both, so 1.999 gives "1.99" and 99.0 gives "99.00".
 */
fun formatTwoDecimalsFloor(value: Double): String =
    BigDecimal.valueOf(value).setScale(2, RoundingMode.FLOOR).toPlainString()

@JvmName("formatTwoDecimalsFloorOf")
fun Double.formatTwoDecimalsFloor(): String = formatTwoDecimalsFloor(this)
