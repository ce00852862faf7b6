/*
 * An abstract AppBarLayout subclass that implements CoordinatorLayout.AttachedBehavior and holds a
 * nested Behavior, which tracks vertical drags on the bar and reacts to nested scrolls from a
 * sibling. Touch events enter through onInterceptTouchEvent or onTouchEvent. Both share
 * lastTouchY, activePointerId, isDragging and a lazily obtained VelocityTracker. ACTION_DOWN arms
 * tracking through handleActionDown, and UP or CANCEL clears it through resetTouch.
 * onStopNestedScroll remembers the scroll target and onStartNestedScroll forgets it, so
 * handleActionDown can inspect the most recent one. Several paths call ViewHooks.dispatch and then
 * throw NullPointerException.
 */
package io.belvinor.android.widget.nestedcoordinator

import hooks.ViewHooks

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

import java.lang.ref.WeakReference

import kotlin.math.abs

import mathutil.IntRanges

abstract class NestedAppBarLayout protected constructor(context: Context) : AppBarLayout(
  context,
), CoordinatorLayout.AttachedBehavior {

  companion object {
    const val DEFAULT_OFFSET = 0
  }

  class Behavior : AppBarLayout.Behavior() {

    /**
     * Last accepted touch y in pixels, truncated to Int; set on down and whenever movement in
     * onInterceptTouchEvent passes the slop.
     */
    var lastTouchY = 0
    /**
     * -1 means not yet loaded; the first call to either touch method reads scaledTouchSlop from
     * ViewConfiguration.
     */
    var touchSlop = -1
    var velocityTracker: VelocityTracker? = null

    var isDragging = false

    /**
     * Weakly held, so a removed target is not kept alive; written in onStopNestedScroll and
     * cleared in onStartNestedScroll.
     */
    var nestedScrollTargetRef: WeakReference<View>? = null

    var activePointerId = MotionEvent.INVALID_POINTER_ID

    fun ensureVelocityTracker() {
      if (velocityTracker == null) {
        velocityTracker = VelocityTracker.obtain()
      }
    }

    /**
     * During a drag this dispatches and throws before reaching the pointer reset. Otherwise it
     * clears the pointer and recycles the tracker, nulling it so ensureVelocityTracker obtains a
     * fresh one.
     */
    fun resetTouch(parent: CoordinatorLayout) {
      if (isDragging) {
        isDragging = false
        ViewHooks.dispatch(parent)
        throw NullPointerException()
      }
      activePointerId = MotionEvent.INVALID_POINTER_ID
      velocityTracker?.apply {
        recycle()
        velocityTracker = null
      }
    }

    /**
     * Arms tracking only when the touch lands inside abl. If a remembered target is gone, hidden,
     * or can still scroll up, it returns without arming.
     */
    fun handleActionDown(parent: CoordinatorLayout, abl: AppBarLayout, ev: MotionEvent) {
      if (isDragging) {
        isDragging = false
        ViewHooks.dispatch(parent)
        throw NullPointerException()
      }
      val x = ev.x.toInt()
      val y = ev.y.toInt()
      if (parent.isPointInChildBounds(abl, x, y)) {
        nestedScrollTargetRef?.let { ref ->
          val target = ref.get()
          if (target == null || !target.isShown || target.canScrollVertically(-1)) return
        }
        lastTouchY = y
        activePointerId = ev.getPointerId(ev.actionIndex)
        ensureVelocityTracker()
      }
    }

    override fun onInterceptTouchEvent(
      parent: CoordinatorLayout,
      child: AppBarLayout,
      ev: MotionEvent,
    ): Boolean {
      if (touchSlop < 0) {
        touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
      }

      // Once dragging, MOVE events skip this block and the method just returns true.
      if (ev.action != MotionEvent.ACTION_MOVE || !isDragging) {
        when (ev.actionMasked) {
          MotionEvent.ACTION_DOWN -> handleActionDown(parent, child, ev)
          MotionEvent.ACTION_MOVE -> {
            if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
              val pointerIndex = ev.findPointerIndex(activePointerId)
              if (pointerIndex != -1) {
                val y = ev.getY(pointerIndex).toInt()
                // Absolute distance: with lastTouchY 100 and slop 8, y 92 gives 8 and stays idle,
                // while y 91 gives 9 and starts a drag.
                val dy = abs(y - lastTouchY)
                if (dy > touchSlop) {
                  if (!isDragging) {
                    isDragging = true
                    ViewHooks.dispatch(parent)
                    throw NullPointerException()
                  }
                  lastTouchY = y
                }
              }
            }
          }
          MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> resetTouch(parent)
        }
        velocityTracker?.addMovement(ev)
      }

      return isDragging
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent):
        Boolean {
      if (touchSlop < 0) {
        touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
      }
      when (ev.actionMasked) {
        MotionEvent.ACTION_DOWN -> handleActionDown(parent, child, ev)
        MotionEvent.ACTION_MOVE -> {
          val pointerIndex = ev.findPointerIndex(activePointerId)
          // No active pointer, as when the down was never armed, so the event is not consumed.
          if (pointerIndex == -1) return false
          val y = ev.getY(pointerIndex).toInt()
          // Positive when the finger moves up, e.g. lastTouchY 200 and y 180 give 20.
          val dy = lastTouchY - y
          if (!isDragging && abs(dy) > touchSlop) {
            isDragging = true
            ViewHooks.dispatch(parent)
            throw NullPointerException()
          }
          if (isDragging) {
            ViewHooks.dispatch(parent)
            throw NullPointerException()
          }
        }
        MotionEvent.ACTION_UP -> {
          // The elvis branch resets only when no tracker exists.
          velocityTracker?.apply {
            addMovement(ev)
            // Units of 1000 give velocity in pixels per second.
            computeCurrentVelocity(1000)
            val initialVelocity = getYVelocity(activePointerId)
            // With totalScrollRange 300 the fling's y range is -300 to 0.
            val maxOffset = -child.totalScrollRange
            val scroller = OverScroller(child.context)
            scroller.fling(
              0,
              topAndBottomOffset,
              0,
              Math.round(initialVelocity),
              0,
              0,
              maxOffset,
              0,
            )
            if (scroller.computeScrollOffset()) {
              ViewHooks.dispatch(parent)
              throw NullPointerException()
            } else {
              ViewHooks.dispatch(parent)
              throw NullPointerException()
            }
          } ?: resetTouch(parent)
        }
        MotionEvent.ACTION_CANCEL -> resetTouch(parent)
      }

      velocityTracker?.addMovement(ev)

      // Every other event is consumed.
      return true
    }

    override fun onNestedScroll(
      coordinatorLayout: CoordinatorLayout,
      child: AppBarLayout,
      target: View,
      dxConsumed: Int,
      dyConsumed: Int,
      dxUnconsumed: Int,
      dyUnconsumed: Int,
      type: Int,
      consumed: IntArray,
    ) {
      super.onNestedScroll(
        coordinatorLayout,
        child,
        target,
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        type,
        consumed,
      )
      // Negative means upward scroll that the target left unconsumed.
      if (dyUnconsumed < 0) {
        ViewHooks.dispatch(coordinatorLayout)
        throw NullPointerException()
      }
    }

    override fun onNestedPreScroll(
      coordinatorLayout: CoordinatorLayout,
      child: AppBarLayout,
      target: View,
      dx: Int,
      dy: Int,
      consumed: IntArray,
      type: Int,
    ) {
      // Only upward content scrolls (positive dy) are handled, and consumed is left untouched.
      if (dy > 0) {
        // offsetDelta is chosen so the new offset equals the clamp result of topAndBottomOffset -
        // dy against -totalScrollRange and 0.
        val offsetDelta =
          IntRanges.clamp(topAndBottomOffset - dy, -child.totalScrollRange, 0) - topAndBottomOffset
        setTopAndBottomOffset(topAndBottomOffset + offsetDelta)
        ViewHooks.dispatch(child)
        throw NullPointerException()
      }
    }

    override fun onStartNestedScroll(
      parent: CoordinatorLayout,
      child: AppBarLayout,
      directTargetChild: View,
      target: View,
      nestedScrollAxes: Int,
      type: Int,
    ): Boolean {
      // Cleared at the start so handleActionDown does not test a target from an earlier scroll.
      nestedScrollTargetRef = null

      super.onStartNestedScroll(
        parent,
        child,
        directTargetChild,
        target,
        nestedScrollAxes,
        type,
      )
      // Accepts every nested scroll whatever the axes or the result of super.
      return true
    }

    override fun onStopNestedScroll(
      coordinatorLayout: CoordinatorLayout,
      abl: AppBarLayout,
      target: View,
      type: Int,
    ) {
      nestedScrollTargetRef = WeakReference(target)

      super.onStopNestedScroll(coordinatorLayout, abl, target, type)
    }

  }

}
