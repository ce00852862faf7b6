package app.widget.data

/**
 * Only the style and theme selections lack defaults.
 */
data class BirthWidgetDbData(
    val id: Int = 0,
    val family: String = "",
    val type: String = "",
    val name: String = "",
    val selectedStyle: Int,
    val selectedTheme: Int,
) {
}
