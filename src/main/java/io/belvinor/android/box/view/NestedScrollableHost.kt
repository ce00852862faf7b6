package io.belvinor.android.box.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Root of the material page with categories (view_container): it holds an inner ViewPager2 inside
 * the outer pager of the screen. A drag along the outer pager's orientation stays with the inner
 * pager while that one can still scroll in the drag's direction; at its end, or for a drag across
 * the orientation, the outer pager takes the gesture.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    /** The nearest ViewPager2 above this host, the one that must let go of the gesture. */
    private val outerPager: ViewPager2?
        get() {
            var parentView = parent as? View
            while (parentView != null && parentView !is ViewPager2) {
                parentView = parentView.parent as? View
            }
            return parentView as? ViewPager2
        }

    /** The inner scrolling view: the ViewPager2 among the children, else the first child. */
    private val innerView: View?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is ViewPager2 }
            ?: if (childCount > 0) getChildAt(0) else null

    private fun innerCanScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        val view = innerView ?: return false
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> view.canScrollHorizontally(direction)
            else -> view.canScrollVertically(direction)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val orientation = outerPager?.orientation ?: return
        // Nothing to share when the inner view cannot scroll either way along the orientation.
        if (!innerCanScroll(orientation, -1f) && !innerCanScroll(orientation, 1f)) {
            return
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // The move along the orientation counts at half weight, so a diagonal drag counts
                // as across the orientation.
                val alongDelta = (if (isHorizontal) dx else dy).absoluteValue * 0.5f
                val acrossDelta = (if (isHorizontal) dy else dx).absoluteValue
                if (alongDelta > touchSlop || acrossDelta > touchSlop) {
                    if (acrossDelta > alongDelta) {
                        // Across the outer orientation: the outer pager may take it.
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Along it: keep the gesture while the inner view can go that way.
                        parent.requestDisallowInterceptTouchEvent(
                            innerCanScroll(orientation, if (isHorizontal) dx else dy)
                        )
                    }
                }
            }
        }
    }
}
