/*
 * Suspend function object that, once launched in a coroutine scope, asks the stored
 * LazyScrollState to scroll to its page.
 */
package app.compose.components

import listscroll.LazyScrollState
import kotlinx.coroutines.CoroutineScope

class PageScrollCoroutine(val source: LazyScrollState, val page: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.requestScroll(page)
    }
}
