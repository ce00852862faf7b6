/*
 * Immutable UI state wrapping the foreground list for a selector.
 */
package app.compose.components

data class FgSelectorUiState(
    val foreground: List<*>,

    )
