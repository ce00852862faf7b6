package callback

import app.http.HttpRequest
import app.model3.RequestState
import auth.HttpFacade
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import okhttp3.Call
import quota.QuotaExceededException
import java.io.IOException

/**
 * Runs the call that [app.http.CallSubscriber] created ([kind] 3): the response is parsed by
 * [request] and its state, or the failed state of an io error, goes to [emitter], which then completes.
 */
class ErrorCallback(
    private val kind: Int,
    private val request: HttpRequest,
    private val emitter: ObservableEmitter<Any?>,
) : Consumer<Any?> {
    override fun accept(item: Any?) {
        val call = item as Call
        request.call = call
        val state = try {
            val response = call.execute()
            request.parseResponse(call, response, response.body?.bytes())
        } catch (e: IOException) {
            RequestState().apply {
                rawCall = call
                exception = QuotaExceededException(e)
            }
        }
        if (!emitter.isDisposed) {
            emitter.onNext(state)
            emitter.onComplete()
        }
        // As the enqueued path (EventTracker.onResponse): the client's result callback (its
        // responseHandler, which shows an error answer's message) gets the state on the main thread.
        (request.config.resultCallback as ((RequestState) -> Any?)?)?.let { callback -> HttpFacade.runOnMain { callback(state) } }
    }
}
