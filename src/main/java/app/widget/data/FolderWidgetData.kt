package app.widget.data

/**
 * Shortcuts are untyped, so every reader must cast each element to whatever type was stored.
 */
data class FolderWidgetData(
    val id: Int,
    val countLevel: Int,
    val radiusLevel: Int,
    val shortcuts: List<Any>
)
