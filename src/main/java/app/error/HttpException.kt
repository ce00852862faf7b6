/*
 * Wraps a request's state as a throwable whose message names the request and whose cause is its
 * recorded exception.
 */
package app.error

import app.model3.RequestState

class HttpException(val origin: RequestState) : Throwable(
    "Origin ${origin.rawCall.request()} ",
    origin.exception
) {
    companion object {
        const val DEFAULT_CODE = 0
    }
}
