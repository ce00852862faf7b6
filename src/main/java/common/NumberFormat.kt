package common

import kotlin.math.roundToInt

/**
 * The number of a percentage label, as the island settings' sliders show it: the value rounded to a
 * whole number, so 540 of a 0..1080 range reads "50" before its "%".
 */
fun formatNumber(value: Float): String = value.roundToInt().toString()
