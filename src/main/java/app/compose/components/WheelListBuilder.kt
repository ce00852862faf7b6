package app.compose.components

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Fills the wheel's lazy list: padding items before and after the actual items.
 */
class WheelListBuilder(
    val headCount: Int,
    val itemCount: Int,
    val spacing: Float,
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
            scope.item { WheelCell(enabled = true, height = spacing) }
        }

        // Add actual list items
        scope.items(itemCount) { index ->
            val item = WheelPickerItem(stringIndex = index, itemContent = itemContent, selectionIndicatorContent = selectionContent)
            // The item's position in the list is passed as its index.
            WheelCell(enabled = true, height = spacing, content = item)
        }

        // Add tail spacing items
        repeat(headCount) {
            scope.item { WheelCell(enabled = true, height = spacing) }
        }
    }
}
