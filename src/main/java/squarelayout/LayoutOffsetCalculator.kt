/*
 * One step of a row-by-row layout loop: it advances the shared position by the spacing, then
 * either reports the bottom edge with -1 or the next row's first index.
 */
package squarelayout

import io.belvinor.android.widget.layoutmanager.SquareLayoutManager
import kotlin.jvm.internal.Ref

internal class LayoutOffsetCalculator(
    private val position: Ref.FloatRef,
    private val layoutManager: SquareLayoutManager,
    private val scrollStep: Ref.FloatRef,
    private val spacing: Float,
    private val resultIndex: Ref.IntRef,
    private val counter: Ref.IntRef,
) : () -> Any {

    override fun invoke(): Any {
        position.element += layoutManager.spacing
        // scrollStep takes the constructor's spacing on every call, whichever branch follows.
        scrollStep.element = spacing

        if (position.element > (layoutManager.height - layoutManager.paddingBottom)) {

            resultIndex.element = -1
            return Unit
        } else {

            val startIndex = layoutManager.startPosition
            // Example: startPosition 10, counter 2, columnCount 3 gives index 16; counter becomes
            // 3 and 2 is returned.
            resultIndex.element = startIndex + (counter.element * layoutManager.columnCount)
            // yields the counter value before it is advanced
            return counter.element++
        }
    }
}
