package app.coroutine

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.o000OOo_2

/**
 * The owner re-enters its own execute with this object, so label, result and receiver carry state
 * between suspension points.
 */
class CoroutineStateMachine(
    val owner: ActionFactory,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var receiver: Any? = null
    var stateRef: o000OOo_2? = null

    override fun invokeSuspend(result: Any?): Any? {
        // Stored before re-entry so the owner reads the resumed value from this field.
        this.result = result
        // Set the sign bit of the label before re-entering the owner's function.
        label = label or Integer.MIN_VALUE
        return owner.execute(this)
    }
}
