package app.widget.data

/**
 * No field has a default, so every value must be supplied.
 */
data class CircleFolderWidgetData(
    val id: Int,
    val style: Int,
    val shortcuts: MutableList<Any?>,
    val animatable: Boolean,
    val centerImagePath: String,
    val folderName: String,
) {
}
