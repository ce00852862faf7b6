package app.compose.components

/**
 * Background entries may be null; widgetFamily selects the preview size.
 */
data class BgSelectorUiState(val background: ArrayList<String?>, val widgetFamily: String)
