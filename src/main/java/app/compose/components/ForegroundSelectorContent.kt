/*
 * Shows the foreground options from FgSelectorUiState as a horizontally scrolling lazy row. Item
 * creation is left to LazyRowItemsContent, which receives the page state, the selection callback
 * and the context unchanged.
 */
package app.compose.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.padding.PaddingModifierHelper
import app.compose.components.FgSelectorUiState
import app.compose.components.CountDownPageState

class ForegroundSelectorContent(
    private val content: FgSelectorUiState,
    private val options: CountDownPageState,
    private val onSelect: (Int) -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        val values = content.foreground
        // Despite its name, this value is the 16dp gap that spacedBy places between neighbouring
        // items.
        val columnWidth = 16.dp
        // The same 20dp horizontal padding is given both to the row's content and to
        // PaddingModifierHelper.withPadding for the row modifier.
        val padding = PaddingValues(horizontal = 20.dp, vertical = 0.dp)
        LazyRow(
            contentPadding = padding,
            modifier = PaddingModifierHelper.withPadding(Modifier.fillMaxWidth(), padding),
            horizontalArrangement = Arrangement.spacedBy(columnWidth),
            verticalAlignment = Alignment.Top
        ) {
            val renderer = LazyRowItemsContent(values, options, onSelect, context)
            renderer.invoke(this)
        }
    }
}
