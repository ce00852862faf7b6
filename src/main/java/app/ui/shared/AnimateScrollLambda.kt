/*
 * Runs once per animation frame inside a scroll animation. It scrolls by the change in the
 * animated value, records the new value and velocity in the shared refs, and asks
 * ScrollAnimator.step whether to stop.
 */
package app.ui.shared

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One animation frame: scrolls by the value delta and cancels once the step reports a stop
 * or the scroll consumed noticeably less than requested.
 */
class AnimateScrollLambda(
    val previousValueRef: Ref.FloatRef,
    val scrollScope: ScrollScope,
    val velocityRef: Ref.FloatRef,
    val owner: ScrollAnimator,
    val threshold: Int,
) : Lambda<Any>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        val scope = p1 as AnimationScope<*, *>
        val floatValue = (scope.value as Number).toFloat()
        val previous = previousValueRef
        val f = floatValue - previous.element
        // scrollBy returns the distance actually consumed, which is later compared with the
        // requested delta f.
        val scrollBy = scrollScope.scrollBy(f)
        previous.element = (scope.value as Number).toFloat()
        val floatValue1 = (scope.velocity as Number).toFloat()
        velocityRef.element = floatValue1
        val owner = owner
        val controller = owner.stateRef.currentItem()
        if (controller == null) {
            scope.cancelAnimation()
        } else {
            val callback = FunctionRefAdapter(1, scrollScope, ScrollScope::class.java, "scrollBy", "scrollBy(F)F", 0, 1)
            val earlyStop = ScrollAnimator.step(owner, scope, controller, threshold, callback)
            if (earlyStop) {
                scope.cancelAnimation()
            } else if (Math.abs(f - scrollBy) > 0.5f) {
                scope.cancelAnimation()
            }
        }
        return Unit
    }
}
