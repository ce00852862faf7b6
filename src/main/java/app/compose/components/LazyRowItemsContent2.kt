/*
 * Fills a lazy list with one entry per element of items, each built from the items, seed, callback
 * and mode.
 */
package app.compose.components

import androidx.compose.foundation.lazy.LazyListScope
import app.standby.ui.ListIndexLambda

internal class LazyRowItemsContent2(
    val items: List<@JvmWildcard Any>,
    val seed: Long,
    val itemBuilder: (Any) -> Unit,
    val mode: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val lazyListScope = scope
        // The null key leaves entries keyed by position; ListIndexLambda fills the content-type
        // slot.
        lazyListScope.items(items.size, null, ListIndexLambda(items, 12, false), LazyRowItemContent(items, seed, itemBuilder, mode))
    }
}
