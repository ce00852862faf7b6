/*
 * Immutable countdown event record; only id and countMode have defaults, the rest must be given.
 */
package app.widget.data

data class CountDownEventDbData(
    val id: Int = 0,
    val eventName: String,
    val eventDate: String,
    val repeatMode: String,
    val countMode: String = ""
)
