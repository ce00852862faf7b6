package app.widget.data

/**
 * What tapping a music widget opens: the widget box itself or the music app. Stored by ordinal.
 */
enum class ClickActionType {
    WIDGET_APP,
    MUSIC_APP,
}
