package app.socket

/**
 * Callback of the socket's packet encoder: receives each encoded piece (a String for text
 * frames, a ByteArray for binary ones) in order.
 */
interface AvatarClickAction {
    fun call(data: Any?)
}
