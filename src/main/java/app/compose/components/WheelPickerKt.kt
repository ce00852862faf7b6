/*
 * Builds a vertical wheel picker: a LazyColumn sized to show the focused item plus unfocusedCount
 * neighbours on each side, with the indicator drawn over the centre slot. WheelPicker adds a
 * nested scroll connection that snaps flings to items. It also keeps the caller's content in a
 * holder that is reused across recompositions. FVerticalWheelPicker only forwards its arguments to
 * WheelPicker.
 */
@file:JvmName("WheelPickerKt")

package app.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import listscroll.LazyScrollState

@Composable
fun FVerticalWheelPicker(
	count: Int,
	state: LazyScrollState,
	modifier: Modifier = Modifier,
	itemSize: Dp,
	unfocusedCount: Int,
	userScrollEnabled: Boolean = true,
	indicator: @Composable () -> Unit,
	itemContent: Function4<Any?, Any?, Any?, Any?, Any?> = WheelLambdaHost.lambda as Function4<Any?, Any?, Any?, Any?, Any?>,
	content: Function4<Any?, Any?, Any?, Any?, Any?>
) {
	WheelPicker(
		count,
		state,
		modifier,
		itemSize,
		unfocusedCount,
		userScrollEnabled,
		indicator,
		itemContent,
		content
	)
}

@Composable
@JvmName("ItemSizeBox")
fun ItemSizeBox(
	modifier: Modifier = Modifier,
	isVertical: Boolean,
	itemSize: Dp,
	content: @Composable () -> Unit = WheelLambdaHost3.lambda3 as @Composable () -> Unit
) {
	// Only the scroll axis is fixed to itemSize; the cross axis stays free.
	val newModifier = if (isVertical) modifier.height(itemSize) else modifier.width(itemSize)
	Box(newModifier, contentAlignment = Alignment.Center) {
		content()
	}
}

@Composable
fun WheelPicker(
	count: Int,
	state: LazyScrollState,
	modifier: Modifier,
	itemSize: Dp,
	unfocusedCount: Int,
	userScrollEnabled: Boolean,
	indicator: @Composable () -> Unit,

	itemContent: Function4<Any?, Any?, Any?, Any?, Any?>,

	content: Function4<Any?, Any?, Any?, Any?, Any?>
) {
	require(count >= 0) {
		"require count >= 0"
	}
	// At least one unfocused item is needed on each side, so the window is never shorter than
	// three slots.
	require(unfocusedCount >= 1) {
		"require unfocusedCount >= 1"
	}
	// Restarts whenever state or count changes, cancelling the previous run.
	LaunchedEffect(state, count) {
		PageScrollCoroutine(state, count)
	}
	val isVertical = true
	val reverseLayout = false
	val itemSizePx = with(LocalDensity.current) { itemSize.roundToPx() }
	// The connection is kept per state, but its fields are refreshed on every recomposition so the
	// next fling uses the current item size.
	val nestedScrollConnection = remember(state) { WheelNestedScrollConnection(state) }.also {
		it.isVertical = isVertical
		it.itemSizePx = itemSizePx
		it.reverseLayout = reverseLayout
	}
	// The focused item plus unfocusedCount items on each side.
	val semanticSize = remember(unfocusedCount, itemSize) { itemSize * (unfocusedCount * 2 + 1) }
	val latestContent = remember(state) { WheelPickerContentWrapper(SelectorState(state)) }
	// Assigned after remember, so the holder always carries the latest content lambda without
	// being recreated.
	latestContent.content = content as @Composable SelectorState.(index: Int) -> Unit
	// For example, itemSize 40.dp with unfocusedCount 2 gives 200.dp, so five slots are visible.
	val newModifier = if (semanticSize > 0.dp) {
		modifier.nestedScroll(nestedScrollConnection)
			.height(semanticSize)
			.widthIn(min = 40.dp)
	} else {
		modifier.nestedScroll(nestedScrollConnection)
	}
	Box(newModifier, contentAlignment = Alignment.Center) {
		// Rebuilt only when one of its keys changes; content updates reach the list through
		// latestContent instead.
		val latestItemContent =
			remember(count, unfocusedCount, itemSize, itemContent, latestContent) {
				WheelListBuilder(unfocusedCount, count, itemSize, itemContent, latestContent)
			}
		LazyColumn(
			modifier = Modifier.matchParentSize(),
			state = state.listState,
			horizontalAlignment = Alignment.CenterHorizontally,
			userScrollEnabled = userScrollEnabled,
			content = latestItemContent
		)
		// Drawn after the list, so the indicator sits on top of the centre slot.
		ItemSizeBox(
			modifier = Modifier.align(Alignment.Center),
			isVertical = isVertical,
			itemSize = itemSize,
			content = { indicator() }
		)
	}
}
