/*
 * Registers a timeout clause on a select: a time of zero or less sets the select's result to Unit
 * at once, otherwise a TimeoutAction is scheduled on the context's Delay and its handle stored.
 */
package analytics

import coroutines.CoroutineLauncher
import coroutines.TimeoutAction

object SelectRegisterFunction : Function3<TimeoutClause, SelectInstance<*>, Any?, Unit> {
    override fun invoke(p1: TimeoutClause, p2: SelectInstance<*>, p3: Any?) {
        val time = p1.timeMillis
        if (time <= 0L) {
            // A non-positive timeout completes immediately
            (p2 as SelectImplementation<*>).result = Unit
        } else {
            val action = TimeoutAction(3, p2, p1)
            val select = p2 as SelectImplementation<*>
            val context = select.context
            select.disposableHandle =
                CoroutineLauncher.getDelay(context).scheduleTimeout(time, action, context)
        }
    }
}
