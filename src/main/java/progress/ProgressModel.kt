package progress

/**
 * The value behind a progress indicator: the done fraction, 0.0 to 1.0, and who is told when it
 * changes (the indicator redraws from it).
 */
class ProgressModel {
    private var fraction: Double = 0.0

    @JvmField
    var onChanged: ((Double) -> Unit)? = null

    fun getFraction(): Double = fraction

    /** Clamps to 0.0..1.0; listeners hear only real changes. */
    fun setFraction(value: Double) {
        val clamped = value.coerceIn(0.0, 1.0)
        if (clamped == fraction) return
        fraction = clamped
        onChanged?.invoke(clamped)
    }
}
