package app.compose.components

/**
 * One entry of a widget style selector: the preview drawable shown for the style and its enabled
 * flag, which the selector draws as the selected surface.
 */
data class SelectorStyle(val styleFocusRes: Int, val isEnable: Boolean) {
    val resId: Int
        get() = styleFocusRes

    val selected: Boolean
        get() = isEnable
}
