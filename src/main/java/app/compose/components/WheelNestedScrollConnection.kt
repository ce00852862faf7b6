/*
 * Snaps flings on a LazyScrollState to whole items. On a fling it projects where an exponential
 * decay would come to rest, converts that distance into item slots and animates to the resulting
 * index. The three nullable fields must be set before any fling arrives, because onPreFling
 * force-unwraps them.
 */
package app.compose.components

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.absoluteValue
import listscroll.LazyScrollState

internal class WheelNestedScrollConnection(
	private val state: LazyScrollState
) : NestedScrollConnection {
	var itemSizePx: Int? = null
	var isVertical: Boolean? = null
	var reverseLayout: Boolean? = null

	override fun onPostScroll(
		consumed: Offset,
		available: Offset,
		source: NestedScrollSource
	): Offset {
		state.findFirstVisibleItem()
		return super.onPostScroll(consumed, available, source)
	}

	// Snaps to the item nearest the point where the fling would decay.
	override suspend fun onPreFling(available: Velocity): Velocity {
		val index: Int = state.findFirstVisibleItem()
		// A negative index means there is no visible item, so the default fling handling applies
		// instead.
		if (index < 0) return super.onPreFling(available)
		val mIsVertical = isVertical!!
		val mItemSize: Int = itemSizePx!!
		val mReverseLayout = reverseLayout!!
		val decay: DecayAnimationSpec<Float> = exponentialDecay(frictionMultiplier = 2.0f)
		val scrollSlot = if (mItemSize > 0) {
			val velocity = if (mIsVertical) available.y else available.x
			// For example, a decay target of 250 px with itemSizePx 100 gives 2 slots, since toInt
			// truncates toward zero.
			var slots = (decay.calculateTargetValue(0f, velocity) / mItemSize).toInt()
			if (mReverseLayout) slots = -slots
			slots
		} else 0
		if (scrollSlot.absoluteValue > 0) {
			state.animateScrollToIndex(index - scrollSlot)
		} else {
			state.animateScrollToIndex(index)
		}
		// Returning all of available consumes the whole fling, so no parent scrolls with it.
		return available
	}
}
