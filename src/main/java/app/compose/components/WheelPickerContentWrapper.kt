/*
 * Pairs the selector state with the per-item content lambda, which must be assigned before it is
 * first drawn.
 */
package app.compose.components

import androidx.compose.runtime.Composable

internal class WheelPickerContentWrapper(val contentScope: SelectorState) {
    lateinit var content: @Composable SelectorState.(index: Int) -> Unit
}
