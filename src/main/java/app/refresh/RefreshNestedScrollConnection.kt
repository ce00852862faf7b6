package app.refresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import app.widget.edit.LambdaDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

class RefreshNestedScrollConnection(
    private val state: CollectedState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: LambdaDispatcher
) : NestedScrollConnection {

    var enabled: Boolean = false
    var accumulatedDrag: Float = 0f

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) return Offset.Zero
        // Scrolls are not consumed while the state is animating.
        if (state.isAnimating()) return Offset.Zero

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
        if (state.isAnimating()) return Offset.Zero

        // A downward drag left over after the child scrolled pulls the indicator down.
        if (source == NestedScrollSource.Drag && available.y > 0) {
            return dispatchDrag(available)
        }
        return Offset.Zero
    }

    private fun dispatchDrag(available: Offset): Offset {
        // 更新刷新状态

        if (available.y > 0) {
            state.isRefreshing.value = true
        } else if (state.currentOffset().roundToInt() == 0) {
            state.isRefreshing.value = false
        }

        // Content moves half as far as the finger, so consumed drag is delta divided by this
        // factor.
        val dragFactor = 0.5f   // 控制「拖拽阻力」
        val release = available.y

        // For example, an offset of 10 and a drag of -30 gives 10 - 15 = -5, clamped to 0, so
        // delta is -10.
        val nextOffset = state.currentOffset() + (release * dragFactor)
        val clamped = nextOffset.coerceAtLeast(0f)

        val delta = clamped - state.currentOffset()

        // 降噪：变化过小时不更新也不消耗
        if (abs(delta) >= (0.5f)) {
            coroutineScope.launch {
                state.dispatchScrollDelta(delta)
            }

            // 返回全部消耗
            return Offset(0f, delta / dragFactor)
        }

        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // 如果已经超过阈值则触发刷新
        if (!state.isAnimating() && state.currentOffset() >= accumulatedDrag) {
            onRefresh()
        }
        // Refreshing is cleared on every fling and no velocity is consumed.
        state.isRefreshing.value = false
        return Velocity.Zero
    }
}
