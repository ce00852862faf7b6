package app.theme2

import androidx.compose.foundation.pager.PagerState as MdidState
import kotlinx.coroutines.CoroutineScope as LaunchScope

// Scrolls the given state to the item at index, with no extra offset.
class ScrollToItemLambda(
    val scrollController: MdidState,
    val index: Int
) : suspend (LaunchScope) -> Unit {

    /**
     * Runs inside the launched scope; the scope argument itself is not used, only the stored index
     * is passed on.
     */
    override suspend fun invoke(scope: LaunchScope) {
        scrollController.scrollToPage(index, 0.0f)
    }
}
