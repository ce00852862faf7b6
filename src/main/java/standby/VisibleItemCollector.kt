/*
 * Decides, after a short settle delay, whether one staggered-grid item counts as visible, and
 * reports only changes. Each emitted pair carries a skip flag and a visibility flag; emit hands it
 * to updateVisibility, which reads the grid's scroll state and layout info and writes visibleState
 * and visibleItems.
 */
package standby

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.logging.CharGenerator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理可见状态变更的流收集器
 */
class VisibleItemCollector(
    private val gridState: LazyStaggeredGridState,
    private val visibleItems: SnapshotStateList<Int>,
    private val index: Int,
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val visibleState: MutableState<Boolean>
) : FlowCollector<Pair<Boolean, Boolean>> {

    suspend fun updateVisibility(entry: Pair<Boolean, Boolean>) {
        val shouldSkip = entry.first
        val effectiveVisible = entry.second

        // 如果需要跳过，直接返回
        if (shouldSkip) {
            return
        }

        // 延迟 150ms 后再检查
        delay(150L)

        // 只有在没有滚动时才更新可见性
        if (!gridState.isScrollInProgress) {
            // Here shouldSkip is already false, so this branch depends only on effectiveVisible.
            val shouldBeVisible = if (effectiveVisible && (!shouldSkip || !visibleItems.contains(index))) {
                val layoutInfo = gridState.layoutInfo
                // 计算失败时按 0 处理
                val visibleRatio = runCatching {
                    CharGenerator.itemVisibleFraction(layoutInfo, index)
                }.getOrNull() ?: 0f
                // Visible means at least 55% showing: a fraction of 0.6 gives true, 0.5 gives
                // false.
                visibleRatio >= 0.55f
            } else {
                false
            }

            // 只在可见性状态改变时才通知
            if (visibleState.value != shouldBeVisible) {
                visibleState.value = shouldBeVisible
                onVisibilityChanged(visibleState.value)
                if (shouldBeVisible) {
                    // The index is only ever added here, on a change to visible; this class never
                    // removes it.
                    visibleItems.add(index)
                }
            }
        }
    }

    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        updateVisibility(value)
    }
}
