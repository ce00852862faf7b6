package model

/** The audio-photo widget's settings page config: the widget it edits. */
class AudioPhotoWidgetConfig(val widgetId: Int)

/** One audio-photo widget's saved content. */
data class AudioPhotoRecord(
    val widgetId: Int,
    val imagePaths: List<String> = emptyList(),
    val audioPath: String = "",
    val title: String = "",
    val subtitle: String = ""
)
