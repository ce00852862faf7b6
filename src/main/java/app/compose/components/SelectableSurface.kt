package app.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

/**
 * The surface of one selector item (ItemsIndexedSelectorContent): holds the item's content and
 * reports the style's selected state to accessibility services; the content draws its own border.
 */
@Composable
fun SelectableSurface(selected: Boolean, content: @Composable () -> Unit) {
    Box(modifier = Modifier.semantics { this.selected = selected }) {
        content()
    }
}
