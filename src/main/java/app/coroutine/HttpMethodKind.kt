package app.coroutine

/**
 * Whether a request's response carries a body to read: a HEAD response never does, so its
 * requests are not parsed and get no result observable.
 */
enum class HttpMethodKind {
    WITH_BODY,
    UNSUPPORTED;

    companion object {
        /** @param method 1 HEAD, 2 GET, 3 POST, 4 PUT, 5 DELETE */
        fun of(method: Int): HttpMethodKind = if (method == 1) UNSUPPORTED else WITH_BODY
    }
}
