/*
 * Data holder grouping a tutorial's video URL, title, content and button label.
 */
package app.links

data class AccessibilityTutorialItem(
    val videoUrl: String,
    val title: String,
    val content: String,
    val btn: String
)
