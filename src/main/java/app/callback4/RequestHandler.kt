/*
 * Base for request handlers: handle runs doHandle when canHandle accepts the request, which it
 * always does unless overridden, and otherwise completes the callback at once.
 */
package app.callback4

import app.result.UriRequest

abstract class RequestHandler {

    open fun canHandle(uriRequest: UriRequest): Boolean {
        return true
    }

    fun handle(uriRequest: UriRequest, helper: ResultCallback) {
        if (canHandle(uriRequest)) {
            doHandle(uriRequest, helper)
        } else {
            helper.onComplete()
        }
    }

    abstract fun doHandle(
        uriRequest: UriRequest,
        resultCallback: ResultCallback
    )
}
