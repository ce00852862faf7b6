/*
 * Wraps one selectable background entry in commonSelectorItem, whose content is
 * HeadsetDialogUiState built from the same selected flag and index.
 */
package app.compose.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BackgroundSelectorItemContent(
    private val modifier: Modifier,
    private val selected: Boolean,
    private val index: Int,
) {

    @Composable
    operator fun invoke() {
        // Height is fixed at 44dp but width only has a 44dp floor, so wider content stretches the
        // item.
        val mod =
            modifier
                .widthIn(min = 44.dp)
                .height(44.dp)
        commonSelectorItem(
            selected = selected,
            content = { HeadsetDialogUiState(selected, index)() },
            modifier = mod,
        )
    }
}
