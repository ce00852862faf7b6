package io.belvinor.android.box.standby

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Collects a snapshot flow built from [listState] and [visibleState] into a
 * [StaggeredGridFlowCollector] that reports through [onChange].
 *
 * @param listState the [LazyStaggeredGridState] to be collected
 * @param visibleState the [MutableState] which reflects visible state
 * @param items the items shown in the grid
 * @param index the index passed to the collector
 * @param threshold the threshold passed to the collector
 * @param onChange the callback invoked by the collector
 * @param flagState a [MutableState] passed to the collector
 */
suspend fun StaggeredGridScrollCollector(
    listState: LazyStaggeredGridState,
    visibleState: MutableState<Boolean>,
    items: SnapshotStateList<Any?>,
    index: Int,
    threshold: Float,
    onChange: (Boolean) -> Unit,
    flagState: MutableState<Boolean>
) {
    // snapshotFlow reruns the block whenever snapshot state it read changes and emits only values
    // unequal to the previous one; collect then suspends until the calling coroutine is cancelled,
    // since this flow never completes itself.
    snapshotFlow(VisibleIndexBlock(listState, visibleState, 0))
        .collect(StaggeredGridFlowCollector(listState, items, index, threshold, onChange, flagState))
}
