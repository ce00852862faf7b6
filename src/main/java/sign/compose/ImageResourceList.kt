package sign.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.components.TextSelectorItem

/**
 * The number row of the sign and drink setting pages: one item for each value from [from] to [to]
 * (both included), the item equal to selected outlined; a tap hands its value to onSelect.
 * With no modifier the row scrolls by itself (the drink page's target and cup rows); the sign
 * page passes its own modifier and scrolls the row inside its own scrolling row.
 */
object ImageResourceList {
    @JvmStatic
    @Composable
    fun Selector(
        modifier: Modifier? = null,
        selected: Int,
        from: Int,
        to: Int,
        onSelect: (Int) -> Unit,
    ) {
        val rowModifier = modifier
            ?: Modifier.horizontalScroll(rememberScrollState()).padding(PaddingValues(horizontal = 20.dp))
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (value in from..to) {
                TextSelectorItem(
                    modifier = Modifier.clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                    ) { onSelect(value) },
                    text = value.toString(),
                    isSelected = value == selected,
                )
            }
        }
    }

    /** The same row under the name the sign page calls it by. */
    @JvmStatic
    @Composable
    fun render(
        modifier: Modifier? = null,
        selected: Int,
        from: Int,
        to: Int,
        onSelect: (Int) -> Unit,
    ) = Selector(modifier, selected, from, to, onSelect)
}
