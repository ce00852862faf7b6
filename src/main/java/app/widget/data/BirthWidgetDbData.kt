package app.widget.data

/**
 * A row without stored selections has style 0 and theme 0.
 */
data class BirthWidgetDbData(
    val id: Int = 0,
    val family: String = "",
    val type: String = "",
    val name: String = "",
    val selectedStyle: Int = 0,
    val selectedTheme: Int = 0,
) {
}
