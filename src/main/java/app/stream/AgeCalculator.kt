package app.stream

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The years left on the DeathView counter: the chosen death age minus the current (fractional)
 * age, to one decimal.
 */
object AgeCalculator {
    @JvmStatic
    fun calculateAge(currentAge: Double, deadAge: Int): String =
        BigDecimal(deadAge - currentAge).setScale(1, RoundingMode.HALF_UP).toPlainString()
}
