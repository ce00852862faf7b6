package refreshcore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import io.belvinor.android.widget.refresh.RefreshLayout

/**
 * Pull-to-refresh state of a [RefreshLayout]: 0 idle, 1 dragging, 2 pulling the header out,
 * 3 settling to the trigger offset, 4 refreshing, 5 going back to 0. Every state or offset change
 * is handed to the listeners as the current offset.
 */
class RefreshStateMachine(val layout: RefreshLayout) {

    private var current = 0

    val state: Int
        get() = current

    var offset: Int = 0
        private set

    /** Largest offset the header can be pulled to (the layout's height). */
    var stopHeight: Int = 0

    var animator: ValueAnimator? = null

    /** Run when a release reaches the trigger offset (state 4). */
    var handler: Any? = null

    /** The first child is the header when the layout has a content child after it. */
    val header: View?
        get() = if (layout.childCount > 1) layout.getChildAt(0) else null

    private val listeners = ArrayList<(Int) -> Unit>()

    fun addStateListener(listener: (Int) -> Unit) {
        listeners.add(listener)
    }

    fun changeState(newState: Int) {
        current = newState
        listeners.forEach { it(offset) }
    }

    fun setState(newState: Int) = changeState(newState)

    private fun moveTo(newOffset: Int) {
        offset = newOffset
        listeners.forEach { it(offset) }
    }

    /** Moves the header by a scroll delta (negative pulls down); returns the part of dy used. */
    fun calcOffset(dy: Int): Int {
        val old = offset
        var next = old - dy
        if (stopHeight > 0 && next > stopHeight) next = stopHeight
        if (next < 0) next = 0
        moveTo(next)
        return old - next
    }

    fun animateTo(target: Int, onEnd: () -> Unit) {
        animator?.cancel()
        val anim = ValueAnimator.ofInt(offset, target)
        anim.addUpdateListener { moveTo(it.animatedValue as Int) }
        anim.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (animator === anim) animator = null
                if (!cancelled) onEnd()
            }
        })
        animator = anim
        anim.start()
    }
}
