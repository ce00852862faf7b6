package app.util4

import kotlin.math.roundToInt

/** [value] rounded to the nearest Int, halves up; the callers reach it as a call, an extension call or an extension property. */
fun roundFloat(value: Float): Int = value.roundToInt()

@JvmName("roundFloatOf")
fun Float.roundFloat(): Int = roundToInt()

val Float.roundFloat: Int
    get() = roundToInt()
