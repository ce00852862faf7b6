package io.belvinor.android.widget.layoutmanager

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import squarelayout.DispatchLambda
import squarelayout.LayoutOffsetCalculator
import squarelayout.SnapFlingListener
import squarelayout.SquareAnimatorUpdateListener

/**
 * Lays items out as a grid of [columnCount] columns of equal cells that scrolls on both axes; a
 * fling or a stop snaps the cell nearest the middle to the center ([SnapFlingListener]). Cells take
 * the size of the first item.
 */
class SquareLayoutManager(val columnCount: Int) : RecyclerView.LayoutManager() {

    /** Rows needed for all items. */
    val rowCount: Lazy<Int> get() = lazy { DispatchLambda(this, 0).invoke() as Int }

    /** Scroll offsets of the grid, in px. */
    var verticalOffset: Long = 0L
    var horizontalOffset: Long = 0L

    var verticalScrollDisabled: Boolean = false
    var horizontalScrollDisabled: Boolean = false

    var itemWidth: Int = 0
        private set
    var itemHeight: Int = 0
        private set

    /** Distance from one row's top to the next. */
    val spacing: Float get() = itemHeight.toFloat()

    /** First item of the topmost row in view. */
    val startPosition: Int
        get() = if (itemHeight == 0) 0 else (verticalOffset / itemHeight).toInt() * columnCount

    private val flingListener = SnapFlingListener()

    private var snapAnimator: ValueAnimator? = null

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        flingListener.recyclerView = view
        flingListener.scroller = Scroller(view.context, DecelerateInterpolator())
        view.onFlingListener = flingListener
        view.addOnScrollListener(flingListener.scrollListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        snapAnimator?.cancel()
        view.removeOnScrollListener(flingListener.scrollListener)
        view.onFlingListener = null
        flingListener.recyclerView = null
    }

    override fun canScrollVertically(): Boolean = !verticalScrollDisabled

    override fun canScrollHorizontally(): Boolean = !horizontalScrollDisabled

    private fun visibleWidth() = width - paddingLeft - paddingRight

    private fun visibleHeight() = height - paddingTop - paddingBottom

    private fun maxVerticalOffset() = (rowCount.value.toLong() * itemHeight - visibleHeight()).coerceAtLeast(0L)

    private fun maxHorizontalOffset() = (columnCount.toLong() * itemWidth - visibleWidth()).coerceAtLeast(0L)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }
        if (itemWidth == 0 || itemHeight == 0) {
            val first = recycler.getViewForPosition(0)
            addView(first)
            measureChildWithMargins(first, 0, 0)
            itemWidth = getDecoratedMeasuredWidth(first)
            itemHeight = getDecoratedMeasuredHeight(first)
            detachAndScrapView(first, recycler)
        }
        verticalOffset = verticalOffset.coerceIn(0L, maxVerticalOffset())
        horizontalOffset = horizontalOffset.coerceIn(0L, maxHorizontalOffset())
        fill(recycler)
    }

    /** Lays out the rows in view, from the row under the top edge down past the bottom edge. */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        if (itemHeight == 0) return
        val firstRowTop = paddingTop + (verticalOffset / itemHeight) * itemHeight - verticalOffset
        // The calculator moves one row down each call, so it starts a row above the first.
        val rowTop = Ref.FloatRef().apply { element = firstRowTop - spacing }
        val step = Ref.FloatRef()
        val rowStart = Ref.IntRef()
        val counter = Ref.IntRef()
        val nextRow = LayoutOffsetCalculator(rowTop, this, step, spacing, rowStart, counter)
        while (true) {
            nextRow()
            if (rowStart.element == -1 || rowStart.element >= itemCount) break
            val top = rowTop.element.toInt()
            for (column in 0 until columnCount) {
                val position = rowStart.element + column
                if (position >= itemCount) break
                val left = (paddingLeft + column * itemWidth - horizontalOffset).toInt()
                if (left + itemWidth < paddingLeft || left > width - paddingRight) continue
                val child = recycler.getViewForPosition(position)
                addView(child)
                measureChildWithMargins(child, 0, 0)
                layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight)
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (verticalOffset + dy).coerceIn(0L, maxVerticalOffset())
        val consumed = (target - verticalOffset).toInt()
        verticalOffset = target
        fill(recycler)
        return consumed
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (horizontalOffset + dx).coerceIn(0L, maxHorizontalOffset())
        val consumed = (target - horizontalOffset).toInt()
        horizontalOffset = target
        fill(recycler)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        if (position !in 0 until itemCount) return
        verticalOffset = centeredVertical(position)
        horizontalOffset = centeredHorizontal(position)
        requestLayout()
    }

    private fun centeredVertical(position: Int) =
        ((position / columnCount).toLong() * itemHeight - (visibleHeight() - itemHeight) / 2).coerceIn(0L, maxVerticalOffset())

    private fun centeredHorizontal(position: Int) =
        ((position % columnCount).toLong() * itemWidth - (visibleWidth() - itemWidth) / 2).coerceIn(0L, maxHorizontalOffset())

    /** Scrolls smoothly until the cell at [position] sits in the middle. */
    fun snapToPosition(position: Int) {
        if (position !in 0 until itemCount) return
        snapAnimator?.cancel()
        val startVertical = verticalOffset.toFloat()
        val startHorizontal = horizontalOffset.toFloat()
        val duration = 300L
        snapAnimator = ValueAnimator.ofFloat(0f, duration.toFloat()).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener(
                SquareAnimatorUpdateListener(
                    this@SquareLayoutManager,
                    startVertical,
                    centeredVertical(position) - startVertical,
                    duration,
                    startHorizontal,
                    centeredHorizontal(position) - startHorizontal,
                )
            )
            start()
        }
    }
}
