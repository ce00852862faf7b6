package app.model3

import okhttp3.Call
import okhttp3.Response

/**
 * Mutable holder filled in stages; rawCall must be set before it is read or access throws.
 */
class RequestState {
    lateinit var rawCall: Call
    var response: Response? = null
    var exception: Exception? = null
    var tag: Any? = null
    var body: ByteArray? = null

    val failed: Exception?
        get() = exception

    /** The response bytes, read by the error handler when the request failed. */
    val errorStreams: ByteArray?
        get() = body
}
