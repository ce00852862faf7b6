package app.widget.data

/**
 * Only selectedStyle lacks a default, so a caller must always choose a style when building one.
 */
data class SystemInfoWidgetDbData(
    val id: Int = 0,
    val family: String = "",
    val type: String= "",
    val name: String = "",
    val selectedStyle: Int,
)
