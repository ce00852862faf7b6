package app.net

import java.net.URL

/**
 * Outcome of one upload to the transport backend: the HTTP status, the Location of a 301/302/307
 * redirect (null otherwise) and the wait, in milliseconds, the server asks for before the next
 * request (0 when the body was not read).
 */
class BackendResponse(val code: Int, val redirectUrl: URL?, val nextRequestWait: Long)
