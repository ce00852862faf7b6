package paging

import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

/**
 * The key of a paged grid's cell (HomeDialogHandler 15 keys its staggered grid with it). Reading
 * from the one call site: no item key is given, so it is paging-compose's own key for [items]
 * (the cell's position placeholder key). [kind] is the merged-lambda selector it was built with.
 */
class PagingItemKey(
    @JvmField val items: LazyPagingItems<*>,
    @JvmField val kind: Int,
) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (items as LazyPagingItems<Any>).itemKey()(index)
}
