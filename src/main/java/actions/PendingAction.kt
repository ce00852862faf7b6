package actions

/**
 * A deferred piece of work with no arguments, run once by whoever receives it (an activity result
 * or a merged callback case calls [invoke]).
 */
fun interface PendingAction {
    fun invoke()
}
