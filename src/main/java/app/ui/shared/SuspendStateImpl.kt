/*
 * Saves runAnimation's locals across a suspension and re-enters runAnimation with itself on
 * resume.
 */
package app.ui.shared

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation state of [ScrollAnimator.runAnimation].
 */
class SuspendStateImpl(
    val outer: ScrollAnimator,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var controller: ScrollAnimator? = null
    var lastValueRef: Ref.FloatRef? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label, the usual Kotlin coroutine marker that this is a resumption
        // rather than a fresh call.
        label = label or Int.MIN_VALUE
        return outer.runAnimation(null, null, 0, 0.0f, false, this)
    }
}
