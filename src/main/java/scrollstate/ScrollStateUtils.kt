package scrollstate

/** Groups the refresh states for nested scrolls: 0 may start a pull, 1 is pulling, -1 ignores. */
object ScrollStateUtils {
    @JvmStatic
    fun stateIndex(state: Int): Int = when (state) {
        0, 1 -> 0
        2 -> 1
        else -> -1
    }
}
