/*
 * Composable content that lays out a widget's foreground and background selectors, both bound to
 * the same WidgetViewModel.
 */
package app.widget4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.compose.components.WidgetBackgroundSelector
import app.compose.components.WidgetForegroundSelector
import app.widget3.WidgetViewModel

class WidgetSettingContent(
    private val kind: Int,
    private val dependency: WidgetViewModel,
) {
    /**
     * As a ColumnScope extension it must be called inside a Column, which stacks the selectors
     * vertically.
     */
    @Composable
    fun ColumnScope.WidgetSetting() {
        // Every kind emits the same two selectors in the same order, foreground above background.
        when (kind) {
            0 -> {
                WidgetForegroundSelector(viewModel = dependency)
                WidgetBackgroundSelector(viewModel = dependency)
            }
            1 -> {
                WidgetForegroundSelector(viewModel = dependency)
                WidgetBackgroundSelector(viewModel = dependency)
            }
            else -> {
                WidgetForegroundSelector(viewModel = dependency)
                WidgetBackgroundSelector(viewModel = dependency)
            }
        }
    }
}
