/*
 * Draws one grid cell by index in one of two layouts chosen by kind. For kind 0 the owner is the
 * search fragment and the state is a staggered grid state, and the cell is a material card whose
 * animation and click callbacks are remembered per fragment and item. For any other kind the cell
 * is an icon card, and owner and state are used as its click and long-click callbacks. The index
 * must lie within items, or the lookup throws.
 */
package app.ui.material

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callbacks.ModifierCallback
import app.logging.CharGenerator
import app.logging.itemModifier
import app.theme2.IconItemCard
import app.theme2.ThemeInstallIconItem
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.MaterialItem

class MaterialItemsIndexedContent(
    private val kind: Int,
    private val owner: Any,
    private val state: Any,
    private val items: List<Any>,
) {
    @Composable
    operator fun invoke(scope: Any?, index: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as MaterialSearchTypeFragment
                // The search page's results are the materials themselves (MaterialData); a card
                // shows one as a MaterialItem of its own type.
                val item = items[index].let { it as? MaterialItem ?: MaterialItem(it as MaterialData, it.type.orEmpty()) }
                // This cast fails unless kind 0 callers pass a LazyStaggeredGridState.
                val gridState = state as LazyStaggeredGridState
                MaterialComposables.MaterialItemView(
                    fragment = fragment,
                    modifier = CharGenerator.itemModifier(
                        modifier = Modifier,
                        scrollState = gridState,
                        // position before this item, never below the first one
                        index = (index - 1).coerceAtLeast(0),
                        shouldAnimate = remember(fragment, item) { ModifierCallback(2, fragment, item) }
                    ),
                    item = item,
                    onClick = remember(fragment, item) {
                        // The action returns Any, so the wrapper below turns it into a function
                        // that returns Unit for onClick.
                        MaterialItemAction(
                            0,
                            fragment,
                            item
                        )
                    }.let { a -> fun() { a.invoke() } }
                )
            }
            else -> IconItemCard(
                item = items[index] as ThemeInstallIconItem,
                onItemClicked = owner as (Any?) -> kotlin.Unit,
                onLongClicked = state as (Any?) -> kotlin.Unit
            )
        }
    }
}
