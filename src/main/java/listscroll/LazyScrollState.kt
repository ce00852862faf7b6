/*
 * Wraps a LazyListState as a ScrollableState and tracks which item counts as current. It lets a
 * caller wait, through pendingContinuation, until a target index is reached. The scroll methods
 * read the first visible item and pass it to setCurrentIndex. setCurrentIndex updates both index
 * states and resumes the waiting caller when the index equals targetIndex. Only targetIndex is
 * saved.
 */
package listscroll

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.math.abs

class LazyScrollState(
    initialTargetIndex: Int
) : ScrollableState {

    val listState = LazyListState()

    // 当前滚动位置
    val currentIndexState: MutableState<Int> = mutableStateOf(-1)

    // 最近一次确定的可见位置
    val displayedIndexState: MutableState<Int> = mutableStateOf(-1)

    val currentIndex: Int get() = currentIndexState.value

    // 请求滚动到的位置
    var requestedIndex = 0

    var targetIndex: Int? = initialTargetIndex

    // 到达 targetIndex 时恢复
    var pendingContinuation: CancellableContinuation<Unit>? = null

    fun setCurrentIndex(stitchItemIndex: Int) {
        var index = stitchItemIndex
        // Any value below -1 is stored as -1. If the value has not changed, the states stay as
        // they are and nothing is resumed.
        if (index < -1) index = -1
        if (currentIndex != index) {
            currentIndexState.value = index
            displayedIndexState.value = index
            // The target is cleared before resuming, so the continuation is resumed at most once.
            if (targetIndex == index) {
                targetIndex = null
                pendingContinuation?.resume(Unit)
                pendingContinuation = null
            }
        }
    }

    // 滚动到指示位置
    suspend fun requestScroll(itemIndex: Int) {
        requestedIndex = if (itemIndex < 0) 0 else itemIndex

        // A move backwards only sets the index: with current 5 and request 3, the current index
        // becomes 2 and the list does not scroll.
        if (currentIndex > itemIndex - 1) {
            setCurrentIndex(itemIndex - 1)
            return
        }

        // A request past the pending target scrolls to the target first.
        if (targetIndex != null && itemIndex > targetIndex!!) {
            scrollToItem(targetIndex!!)
        }

        // A negative current index means no position is known yet, so it is read from the layout.
        if (currentIndex < 0) {
            setCurrentIndex(findFirstVisibleItem())
        }
    }

    // 滚动到指定位置
    suspend fun scrollToItem(itemIndex: Int) {
        val current = if (itemIndex < 0) 0 else itemIndex
        listState.scrollToItem(current)
        setCurrentIndex(findFirstVisibleItem())
    }

    suspend fun animateScrollToIndex(itemIndex: Int) {
        val current = if (itemIndex < 0) 0 else itemIndex
        listState.animateScrollToItem(current)
        setCurrentIndex(findFirstVisibleItem())
    }

    // 取第一个可见 item；若它已有一半以上移出视口，则取第二个
    fun findFirstVisibleItem(): Int {
        // With a negative request the result is -1 regardless of layout.
        return if (requestedIndex >= 0) {
            val centerYPx = listState.layoutInfo.viewportStartOffset
            // 可见 item
            val firstInfo = listState.layoutInfo.visibleItemsInfo.let {
                val size = it.size
                when {
                    size == 0 -> null
                    size == 1 -> it.first()
                    // For example, with the viewport start at 0 and the first item at offset -60
                    // with size 100, 60 is not less than 50, so the second item is taken.
                    abs(it.first().offset - centerYPx) < (it.first().size / 2) -> it.first()
                    else -> it[1]
                }
            }
            firstInfo?.index ?: -1
        } else {
            -1
        }.also {
            // The displayed index is written even when the current index does not change.
            displayedIndexState.value = it
        }
    }

    override val isScrollInProgress: Boolean get() = listState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) = listState.scroll(scrollPriority, block)

    override fun dispatchRawDelta(delta: Float): Float {
        return listState.dispatchRawDelta(delta)
    }

    companion object {

        /**
         * On restore, a null target becomes -1.
         */
        val scrollSaver: Saver<LazyScrollState, *> = listSaver<LazyScrollState, Int?>(
            save = {
                listOf(
                    it.targetIndex
                )
            },
            restore = {
                LazyScrollState(
                    initialTargetIndex = it[0] ?: -1
                )
            }
        )
    }
}
