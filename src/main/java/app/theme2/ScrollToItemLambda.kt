package app.theme2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// Scrolls the given state to the item at index, with no extra offset.
class ScrollToItemLambda(
    val scrollController: PagerState,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs inside the launched scope; the scope argument itself is not used, only the stored index
     * is passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scrollController.scrollToPage(index, 0.0f)
    }
}
