/*
 * Snaps a grid laid out by SquareLayoutManager to a cell after a fling. onFling estimates, for
 * each axis, how many cells the fling would cross: it runs the shared Scroller's fling from the
 * origin and divides the predicted travel by the item size. It then clamps that count to the grid
 * edges and to at most three cells, and asks the layout manager to snap to the resulting adapter
 * position. findSnapView picks the child nearest the viewport centre, and SnapScrollListener also
 * uses it after a scroll comes to rest. recyclerView must be assigned, or onFling returns false
 * and RecyclerView handles the fling normally.
 */
package squarelayout

import android.view.View
import android.widget.Scroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.util4.roundFloat
import io.belvinor.android.widget.layoutmanager.SquareLayoutManager
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@Suppress("DEPRECATION")
class SnapFlingListener : RecyclerView.OnFlingListener() {

    var scroller: Scroller? = null
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    var recyclerView: RecyclerView? = null

    val scrollListener = SnapScrollListener(this)

    fun computeSnapDistance(
        layoutManager: SquareLayoutManager,
        helper: OrientationHelper,
        velocityX: Int,
        velocityY: Int,
    ): Int {
        // Flinging from (0, 0) with unbounded limits makes finalX and finalY the full predicted
        // travel in pixels.
        val snapPoints: IntArray? = scroller?.run {
            fling(0, 0, velocityX, velocityY, Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE)
            finalX?.let { x -> finalY?.let { y -> intArrayOf(x, y) } }
        }

        if (snapPoints == null) return RecyclerView.NO_POSITION

        // The item height is used when helper is the cached vertical helper, otherwise the item
        // width; with no children the divider is 1, so the raw pixel distance is returned.
        val divider: Float = when {
            layoutManager.childCount == 0 -> 1f
            else -> {
                if (verticalHelper == null) verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                when (helper) {
                    verticalHelper!! -> layoutManager.itemHeight
                    else -> layoutManager.itemWidth
                }
            }
        }.toFloat()

        // A zero or negative item size yields 0 cells and avoids dividing by zero.
        if (divider <= 0) {
            return 0
        }

        // onFling passes zero velocity on the other axis, so the larger component is the one along
        // helper; with a travel of 1000 and an item width of 300, roundFloat receives 3.33.
        val distance = if (abs(snapPoints[0]) > abs(snapPoints[1])) snapPoints[0] else snapPoints[1]
        return roundFloat(distance / divider)
    }

    fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Helpers are created on first use and then reused, even when a later call passes a
        // different layout manager.
        if (verticalHelper == null) verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        val helper = verticalHelper ?: return null
        if (horizontalHelper == null) horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        val horizontalHelper = horizontalHelper ?: return null

        val childCount = layoutManager.childCount
        if (childCount == 0) return null

        var closestChild: View? = null
        // Centre of the padded area; with startAfterPadding 16 and totalSpace 1000 it is 516.
        val verticalCenter = helper.startAfterPadding + helper.totalSpace / 2
        val horizontalCenter = horizontalHelper.startAfterPadding + horizontalHelper.totalSpace / 2
        var absDistanceToCenterVertical = Integer.MAX_VALUE
        var absDistanceToCenterHorizontal = Integer.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val childVerticalCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2
            val absVerticalDistance = abs(childVerticalCenter - verticalCenter)

            val childHorizontalCenter =
                horizontalHelper.getDecoratedStart(child) + horizontalHelper.getDecoratedMeasurement(child) / 2
            val absHorizontalDistance = abs(childHorizontalCenter - horizontalCenter)

            // A child wins when it is closer on either axis
            if (absVerticalDistance < absDistanceToCenterVertical ||
                absHorizontalDistance < absDistanceToCenterHorizontal
            ) {
                // Both best distances are replaced together, so a later child that is nearer on
                // only one axis still displaces an earlier one, and the result depends on child
                // order.
                closestChild = child
                absDistanceToCenterVertical = absVerticalDistance
                absDistanceToCenterHorizontal = absHorizontalDistance
            }
        }

        return closestChild
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val layoutManager = recyclerView?.layoutManager ?: return false
        val minFlingVelocity = recyclerView?.minFlingVelocity ?: return false

        // Returning false leaves flings that are slow on both axes, or any other layout manager,
        // to RecyclerView's default handling.
        if ((abs(velocityY) <= minFlingVelocity && abs(velocityX) <= minFlingVelocity) ||
            layoutManager !is SquareLayoutManager
        ) {
            return false
        }

        val itemCount = layoutManager.itemCount
        if (itemCount == 0) return false

        val snapView = findSnapView(layoutManager) ?: return false
        // The snap view's adapter position is the starting cell for the offset computed below.
        val adapterPosition = layoutManager.getPosition(snapView)
        if (adapterPosition == RecyclerView.NO_POSITION) return false

        // An axis is skipped when the fling is far stronger along the other one
        val snapDistanceX = if (layoutManager.horizontalScrollDisabled) 0 else run {
            // With velocityY 6000 and velocityX 1000, deltaX is 5000, above 4000, so no horizontal
            // cells are moved.
            val deltaX = abs(velocityY) - abs(velocityX)
            if (deltaX > 4000) 0 else {
                if (horizontalHelper == null) horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                computeSnapDistance(layoutManager, horizontalHelper!!, velocityX, 0)
            }
        }

        val snapDistanceY = if (layoutManager.verticalScrollDisabled) 0 else run {
            val deltaY = abs(velocityX) - abs(velocityY)
            if (deltaY > 4000) 0 else {
                if (verticalHelper == null) verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                computeSnapDistance(layoutManager, verticalHelper!!, 0, velocityY)
            }
        }

        val columns = layoutManager.columnCount
        val rows = layoutManager.rowCount.value

        // One-based column and row: with 4 columns, position 9 is column 2, row 3.
        val currColumn = adapterPosition % columns + 1
        val currRow = adapterPosition / columns + 1

        val clampedX = when {
            // The clamp keeps the target inside the grid. With 4 columns at column 2, a distance
            // of 5 becomes 2, landing on the last column. A distance of -3 gives -1, which is at
            // most 0, so it becomes -1 and lands on column 1.
            snapDistanceX + currColumn >= columns -> abs(columns - currColumn)
            snapDistanceX + currColumn <= 0 -> -(currColumn - 1)
            else -> snapDistanceX
        }

        val clampedY = when {
            snapDistanceY + currRow >= rows -> abs(rows - currRow)
            snapDistanceY + currRow <= 0 -> -(currRow - 1)
            else -> snapDistanceY
        }

        // At most three cells in either direction on each axis.
        val x = when {
            clampedX > 0 -> min(3, clampedX)
            else -> max(-3, clampedX)
        }
        val y = when {
            clampedY > 0 -> min(3, clampedY)
            else -> max(-3, clampedY)
        }

        // With 4 columns, y = 1 and x = -1 give an offset of 3, so position 9 targets 12, clamped
        // into [0, itemCount - 1]; an offset of 0 means no snap.
        val targetPosition = when (val targetOffset = y * columns + x) {
            0 -> RecyclerView.NO_POSITION
            else -> (adapterPosition + targetOffset).coerceAtLeast(0).coerceAtMost(itemCount - 1)
        }

        if (targetPosition == RecyclerView.NO_POSITION) {
            return false
        }

        // Returning true tells RecyclerView that the fling was consumed, so it starts no fling of
        // its own.
        layoutManager.snapToPosition(targetPosition)
        return true
    }
}
