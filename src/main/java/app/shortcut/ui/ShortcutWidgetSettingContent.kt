/*
 * Lays out the shortcut widget settings inside a column scope. When not collapsed, three choosable
 * rows show labels from the given text states, and tapping a row passes index 0, 1 or 2 to the
 * view model. Foreground and background selectors, driven by the widget view model, follow unless
 * the view model's hide flag is set.
 */
package app.shortcut.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.compose.components.WidgetBackgroundSelector
import app.compose.components.WidgetForegroundSelector
import ui.health.ChoosableItem
import app.widget3.WidgetViewModel

class ShortcutWidgetSettingContent(
    private val viewModel: WidgetSettingViewModel,
    private val repository: WidgetViewModel,
    private val collapsedState: State<Boolean>,
    private val scanText: State<String>,
    private val paymentText: State<String>,
    private val rideText: State<String>,
) {
    @Composable
    fun ColumnScope.Content() {
        // Reading through the delegate during composition means a change to the collapsed state
        // recomposes this content and toggles the rows.
        val collapsed by collapsedState

        if (!collapsed) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                // Row order matches the indices 0, 1 and 2 passed on click, so reordering the rows
                // requires changing those indices too.
                ChoosableItem(
                    title = "扫一扫",
                    displayedItem = { Text(scanText.value) },
                    onClick = { viewModel.updateSelectedShortcutIndex(0) }
                )
                ChoosableItem(
                    title = "付款码",
                    displayedItem = { Text(paymentText.value) },
                    onClick = { viewModel.updateSelectedShortcutIndex(1) }
                )
                ChoosableItem(
                    title = "乘车码",
                    displayedItem = { Text(rideText.value) },
                    onClick = { viewModel.updateSelectedShortcutIndex(2) }
                )
            }
        }

        // collectAsState subscribes to the flag, so a change to hideStyleOptions adds or removes
        // both selectors together on recomposition.
        if (!viewModel.hideStyleOptions.collectAsState().value) {
            WidgetForegroundSelector(viewModel = repository)
            WidgetBackgroundSelector(viewModel = repository)
        }
    }
}
