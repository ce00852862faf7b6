package app.links

/**
 * One row of the widget-adding tutorial list: an icon, a title, a supplier of the tutorial's link
 * (read when the row is opened, so a later config is used) and the row's extra click action.
 */
data class TutorialItem(
    val icon: Int,
    val title: String,
    val link: () -> Any?,
    val onClick: (Any?) -> Any?
)
