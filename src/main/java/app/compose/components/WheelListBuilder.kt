package app.compose.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp

/**
 * Fills the wheel's lazy list: padding items before and after the actual items.
 */
internal class WheelListBuilder(
    val headCount: Int,
    val itemCount: Int,
    val spacing: Dp,
    val itemContent: Function4<Any?, Any?, Any?, Any?, Any?>,
    val selectionContent: WheelPickerContentWrapper
) : (LazyListScope) -> Unit {
    /**
     * The same number of padding cells goes before and after the items, so the first and last item
     * can scroll to the centre of the wheel.
     */
    override operator fun invoke(scope: LazyListScope) {
        // Add head spacing items
        repeat(headCount) {
            // Padding cells carry no content and use the item height.
            scope.item { ItemSizeBox(isVertical = true, itemSize = spacing) }
        }

        // Add actual list items
        scope.items(itemCount) { index ->
            val item = WheelPickerItem(itemContent, selectionContent, index)
            // The item's position in the list is passed as its index.
            ItemSizeBox(isVertical = true, itemSize = spacing) { item.invoke(currentComposer, 0) }
        }

        // Add tail spacing items
        repeat(headCount) {
            scope.item { ItemSizeBox(isVertical = true, itemSize = spacing) }
        }
    }
}
