package app.compose.components

/**
 * The background options offered; widgetFamily selects the preview size.
 */
data class BgSelectorUiState(val widgetFamily: String, val colorList: List<ComposeModifier>)
