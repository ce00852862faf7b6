package app.island

import android.content.Context

/**
 * The music listener's link to the dynamic island, which runs in the island service: the island's
 * broadcasts go out from [context], and [packageName] is the player whose music the island shows.
 */
class AgreementRedirector(@JvmField val context: Context) {

    /** Package of the player the island shows; "" until a player is recorded. */
    var packageName: String = ""

    /** What the island is dismissed through: the context its broadcasts go out from. */
    val handle: Context
        get() = context

    companion object {
        /** Whether the music island is showing. */
        @JvmStatic
        var isShowing: Boolean = false
    }
}
