/*
 * Extends CoordinatorLayout so that it declines nested scrolling in both roles: as a child its
 * start and dispatch calls return false, and as a parent onStartNestedScroll returns false. When
 * pre-scroll and scroll callbacks do arrive, a drag sets scrollState, and leftover scroll distance
 * is replayed on this layout with scrollBy once the observed child state turns idle.
 */
package io.belvinor.android.widget.nestedcoordinator

import android.content.Context
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.recyclerview.widget.RecyclerView

import scrollstate.observeChildScrollState

class NestedCoordinatorLayout(context: Context) : CoordinatorLayout(context),
    NestedScrollingChild2 {

    /**
     * Ignored, so nested scrolling cannot be switched on for this view as a child.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {}

    override fun startNestedScroll(axes: Int, type: Int) = false

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int) = false

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)

        // Records the last target whose nested scroll stopped, after the superclass has handled
        // the stop.
        stopTarget = target
    }

    @JvmField
    var stopTarget: View? = null

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    /**
     * Starts at 0, becomes DRAGGING on a pre-scroll, and is set to -1 when the child goes idle or
     * the leftover has been applied.
     */
    var scrollState = 0
    /**
     * Neither calls super nor writes to consumed, so the child keeps the full dx and dy.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        scrollState = RecyclerView.SCROLL_STATE_DRAGGING
        // Reset the state once the child scroll settles
        observeChildScrollState(onChildScrollStateChange = {
            if (it == RecyclerView.SCROLL_STATE_IDLE) {
                this.scrollState = -1
            }
        })
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Unconsumed distance skips the superclass: on idle, and only after a drag, it is applied
        // once, e.g. dyUnconsumed 12 gives scrollBy(0, 12); vertical wins when both are nonzero.
        if (dxUnconsumed != 0 || dyUnconsumed != 0) {
            observeChildScrollState(onChildScrollStateChange = {
                if (it == RecyclerView.SCROLL_STATE_IDLE)
                    if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Cleared before scrolling so a later idle callback cannot apply the same
                        // leftover again.
                        scrollState = -1
                        if (dyUnconsumed != 0) {
                            scrollBy(0, dyUnconsumed)
                        } else {
                            scrollBy(dxUnconsumed, 0)
                        }
                    }
            })
        } else super.onNestedScroll(
            target,
            dxConsumed + 0,
            dyConsumed + 0,
            dxUnconsumed + 0,
            dyUnconsumed + 0,
            type,
            consumed
        )
    }

    /**
     * Never forwards to an ancestor, consistent with hasNestedScrollingParent returning false.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ) = false


    override fun hasNestedScrollingParent(type: Int) = false

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ) = false

    override fun stopNestedScroll(type: Int) {}
}
