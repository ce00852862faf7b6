/*
 * Mutable settings for a film or music widget.
 */
package app.widget.data

data class FilmMusicWidgetData(
    var id: Int,
    var family: String,
    var type: String,
    var name: String,
    var pattern: String,
    var clickActionType: ClickActionType,
) {
    /**
     * Starts with id 0, empty strings, the given pattern and the WIDGET_APP click action.
     */
    constructor(pattern: String = "square") : this(
        0,
        "",
        "",
        "",
        pattern,
        ClickActionType.WIDGET_APP
    )
}
