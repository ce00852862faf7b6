/*
 * Acts as a vertical nested-scrolling parent for pull-to-refresh. A child's touch scroll is turned
 * into a header offset held by RefreshStateMachine. On release the offset animates either to the
 * trigger offset or back to 0. State changes feed offsetHelper, and onLayout moves the second
 * child of offsetHelper's layout to currentOffset. Flings are swallowed and stopped unless the
 * machine is in state 1.
 */
package io.belvinor.android.widget.refresh

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import refreshcore.RefreshStateMachine
import refreshheader.OffsetSource
import app.refresh2.ActionFunction
import app.refresh2.RefreshState
import scrollstate.ScrollStateUtils

class RefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), NestedScrollingParent2 {

    @JvmField
    val stateMachine = RefreshStateMachine(this)
    @JvmField
    val offsetHelper = RefreshState(this)
    @JvmField
    val parentHelper: NestedScrollingParentHelper = NestedScrollingParentHelper(this)

    init {
        // Registered at construction, before any scroll can arrive, so every state change reaches
        // offsetHelper.
        stateMachine.addStateListener(offsetHelper::changeOffset)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // A null callback counts as enabled, and only an explicit false refuses the scroll;
        // scrolls without the vertical axis are refused as well.
        return enableCallback?.invoke() != false
                && (axes and ViewCompat.SCROLL_AXIS_VERTICAL) > 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
        if (type == ViewCompat.TYPE_TOUCH) {
            val animator = stateMachine.animator as ValueAnimator?
            if (animator != null) {
                animator.cancel()
                stateMachine.animator = null
            }
            // A new touch cancels any running offset animation so it stops moving the offset. The
            // state then becomes 2 if the header is already out (offset > 0), otherwise 1.
            stateMachine.changeState(if (stateMachine.offset > 0) 2 else 1)
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)
        when (type) {
            ViewCompat.TYPE_TOUCH -> with(stateMachine) {
                if (state == 2) {
                    // pulled far enough: move to the trigger offset, otherwise back to 0
                    val triggerOffset = (header as OffsetSource?)
                        ?.triggerOffset()
                        ?.takeIf { it > 0 }
                        ?.takeIf { offset >= it }
                    // Example: with a trigger offset of 120 and an offset of 150, the result is
                    // 120 and state 3. With an offset of 90, a trigger of 0 or less, or a null
                    // header, the result is state 5 and an animation to 0.
                    if (triggerOffset != null) {
                        changeState(3)
                        animateTo(triggerOffset, ActionFunction(this, 1))
                    } else {
                        changeState(5)
                        animateTo(0, ActionFunction(this, 0))
                    }
                }
            }
            ViewCompat.TYPE_NON_TOUCH -> {
                (target as? RecyclerView)?.stopScroll()
            }
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        with(offsetHelper) {
            val child = layout.getChildAt(1) ?: return
            child.offsetTopAndBottom(currentOffset - child.top)
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        with(stateMachine) {
            when (type) {
                ViewCompat.TYPE_TOUCH -> {
                    // In group 0, only a negative dyUnconsumed (the child could scroll no further
                    // up) starts a pull and moves to state 2. In group 1, every unconsumed
                    // distance adjusts the offset.
                    when (ScrollStateUtils.stateIndex(state)) {
                        0 ->
                            if (dyUnconsumed < 0) {
                                calcOffset(dyUnconsumed)
                                changeState(2)
                            }
                        1 -> calcOffset(dyUnconsumed)
                    }
                }
            }
        }
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        with(stateMachine) {
            when (type) {
                // In state 2 the header scrolls before the child: calcOffset's result is added to
                // consumed[1], so the child gets only the rest. Other states consume nothing.
                ViewCompat.TYPE_TOUCH -> consumed[1] += dy
                    .takeIf { state == 2 }
                    ?.let { calcOffset(it) } ?: 0
                // Outside state 1, the whole fling distance is consumed and the RecyclerView is
                // stopped, so flings move the list only in state 1.
                ViewCompat.TYPE_NON_TOUCH -> if (state != 1) {
                    consumed[1] += dy
                    (target as? RecyclerView)?.stopScroll()
                }
            }
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // The current height becomes the machine's stopHeight on every size change.
        stateMachine.stopHeight = h
    }

    /** The pull-to-refresh header, put in as the first child when first asked for. */
    val headerController: RefreshHeaderController by lazy { RefreshHeaderController(this) }

    @JvmField
    var enableCallback: (() -> Boolean)? = null

    fun setEnableCallback(enableCallback: () -> Boolean) {
        this.enableCallback = enableCallback
    }
}
