/*
 * Emits one TextSelectorItem for each string in items, in list order, inside whatever layout calls
 * it.
 */
package app.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FlowTextSelectorContent(
    private val items: List<String>,
    private val selectedIndex: Int,
    private val content: (Int, String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Only the item at selectedIndex is shown as selected, and a click passes both the index
        // and the text to content.
        items.forEachIndexed { index, value ->
            TextSelectorItem(
                modifier = Modifier.clickable { content(index, value) },
                text = value,
                isSelected = index == selectedIndex
            )
        }
    }
}
