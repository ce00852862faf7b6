package app.compose.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

/**
 * Processa um item individual no WidgetStyleSelector.
 *
 * Cada item é um estilo de seletor que pode ser selecionado clicando nele.
 * O item selecionado recebe uma borda destacada.
 */
class ItemsIndexedSelectorContent(
    private val items: List<SelectorStyle>,
    private val itemSize: DpSize,
    private val onSelect: (Int) -> Unit,
    private val selectedIndex: Int
) {
    /**
     * Renders the style at index, which must be within items or the lookup throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val style: SelectorStyle = items[index]
        // Two selection signals are used: style.selected drives the surface, while selectedIndex
        // drives the inner border, and they can disagree.
        SelectableSurface(
            selected = style.selected,
            content = {
                WidgetStyleSelectorItemContent(
                    size = itemSize,
                    onClick = onSelect,
                    index = index,
                    selectedIndex = selectedIndex,
                    style = style
                ).invoke()
            }
        )
    }
}
