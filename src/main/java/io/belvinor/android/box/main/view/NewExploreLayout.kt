package io.belvinor.android.box.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import logging.ResourceHelper.logDebug
import io.belvinor.android.box.R
import kotlin.math.abs

/**
 * Scroll container that scrolls the header away before its content scrolls, and turns horizontal
 * drags into page changes.
 */
class NewExploreLayout(
        context: Context,
        attrs: AttributeSet?
) : NestedScrollView(context, attrs, 0) {

    private val touchSlopLazy = lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    private val touchSlop: Int by touchSlopLazy

    private lateinit var headerView: View
    private lateinit var indicator: View

    private var headerHeight = 0

    private lateinit var contentView: View

    private var lastX = 0f
    private var lastY = 0f
    var onPageChangeByOffset: ((Int) -> Unit)? = null
    var setupForBottomPadding: ((Int) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        headerView = requireViewById<View>(R.id.new_fragment_explore_headline)
        indicator = requireViewById<View>(R.id.new_fragment_explore_indicator)
        contentView = requireViewById<View>(R.id.new_fragment_explore_view_pager)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var intercept = false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                intercept = false
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x
                val currentY = ev.y
                val offsetX = lastX - currentX
                val offsetY = lastY - currentY
                // Intercept horizontal drags so they can switch pages.
                if (abs(offsetX) > touchSlop && abs(offsetX) > abs(offsetY)) {
                    intercept = true
                }

                // Updated on every move, so the ACTION_UP delta in onTouchEvent is measured from
                // the last move event, not from the down.
                lastX = currentX
                lastY = currentY
            }
        }

        logDebug { "onInterceptTouchEvent: $intercept" }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val params = contentView.layoutParams
        val totalHeight = measuredHeight
        // Pager height is the total height minus the indicator, so once the header is scrolled out
        // they fill the view exactly. For example, 2000 - 120 = 1880.
        contentView.layoutParams =
                params.apply { height = totalHeight - indicator.measuredHeight }
        headerHeight = headerView.measuredHeight

        setupForBottomPadding?.invoke(params.height)
    }

    override fun onNestedPreScroll(
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
    ) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)

        // Until the header is fully scrolled out, this view takes the whole nested scroll on both
        // axes, and the child gets none.
        if (scrollY < headerHeight) {
            consumed[0] = dx
            consumed[1] = dy
            scrollBy(0, dy)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.actionMasked) {
            MotionEvent.ACTION_UP -> {
                val x = ev.x
                // A positive lastX - x means the finger moved left, which gives +1. A move right
                // gives -1.
                if (abs(lastX - x) > touchSlop && lastX - x > 0) {
                    onPageChangeByOffset?.invoke(1)
                    true
                } else if (abs(lastX - x) > touchSlop && lastX - x < 0) {
                    onPageChangeByOffset?.invoke(-1)
                    true
                } else {
                    // An exception from super counts as handled.
                    runCatching { super.onTouchEvent(ev) }
                            .getOrDefault(true)
                }
            }
            else -> runCatching { super.onTouchEvent(ev) }
                    .getOrDefault(true)
        }
    }
}
