/*
 * Scrolls to the position stored at entry index of the current items list. For example, index 1 of
 * [0, 7, 3] scrolls to item 7.
 */
package standby

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ScrollToItemJob(
    private val listState: LazyListState,
    private val index: Int,
    private val itemsState: State<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val index = (itemsState.value as List<Number>)[index].toInt()
        listState.scrollToItem(index)
    }
}
