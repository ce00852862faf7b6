/*
 * Turns nested-scroll drags into changes of the refresh progress held in CollectedState, and calls
 * onRefresh when a fling starts at or past a threshold. Upward drags are taken before the child
 * scrolls, while downward drags are taken only from what the child left unconsumed.
 */
package app.refresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

internal class RefreshNestedScrollConnection(
    private val state: CollectedState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit
) : NestedScrollConnection {

    /**
     * Starts false, so no drag is consumed until a caller enables it.
     */
    var enabled: Boolean = false
    var accumulatedDrag: Float = 0f

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) return Offset.Zero
        if (state.progress.isRunning) return Offset.Zero

        // 用户拖动且向上滚动时处理
        if (source == NestedScrollSource.Drag && available.y < 0) {
            return dispatchDrag(available)
        }

        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!enabled) return Offset.Zero
        if (state.progress.isRunning) return Offset.Zero

        if (source == NestedScrollSource.Drag && available.y > 0) {
            return dispatchDrag(available)
        }
        return Offset.Zero
    }

    private fun dispatchDrag(available: Offset): Offset {
        // 更新刷新状态

        if (available.y > 0) {
            state.refreshing = true
        } else if (state.getProgress().roundToInt() == 0) {
            state.refreshing = false
        }

        val dragFactor = 0.5f   // 控制「拖拽阻力」
        val release = available.y

        // Only half the drag moves the progress, and the progress cannot go below zero. Example:
        // progress 3 and drag -10 give -2, clamped to 0, so delta is -3 and -6 is reported as
        // consumed.
        val nextOffset = state.getProgress() + (release * dragFactor)
        val clamped = nextOffset.coerceAtLeast(0f)

        val delta = clamped - state.getProgress()

        // 降噪：变化过小时不更新也不消耗
        if (abs(delta) >= (0.5f)) {
            // The launched snap is not awaited, so the progress changes after this returns.
            coroutineScope.launch {
                state.snapProgress(delta)
            }

            // 返回全部消耗
            return Offset(0f, delta / dragFactor)
        }

        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // 如果已经超过阈值则触发刷新
        if (!state.progress.isRunning && state.getProgress() >= accumulatedDrag) {
            onRefresh()
        }
        state.refreshing = false
        // Returning zero leaves the whole fling velocity to the child.
        return Velocity.Zero
    }
}
