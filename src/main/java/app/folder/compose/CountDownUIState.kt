/*
 * Carries three display strings for one countdown entry: title, icon and remaining days.
 */
package app.folder.compose

data class CountDownUIState(
    val title: String,
    val iconRes: String,
    val remainDay: String
)
