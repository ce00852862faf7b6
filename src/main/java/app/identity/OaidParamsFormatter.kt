/*
 * Two invokables: kind 0 renders identifiers as a log line, and any other kind hands its arguments
 * to ResponseDispatcher, which settles an Rx emitter.
 */
package app.identity

import app.error.HttpException
import app.http.HttpRequest
import app.model3.RequestState
import io.reactivex.ObservableEmitter

// Kind 0 formats the OAID/AAID/VAID line; kind 1 dispatches a parsed response (ResponseDispatcher).
internal class OaidParamsFormatter(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) {
            return "OAID=$first, AAID=$second, VAID=$third"
        }
        // Non-zero kinds need a RequestState, an emitter and an HttpRequest in that order, or a
        // cast throws.
        return ResponseDispatcher(first as RequestState, second as ObservableEmitter<Any?>, third as HttpRequest).invoke()
    }
}

// 按响应结果通知订阅方，再回调请求上设置的监听
internal class ResponseDispatcher(
    private val response: RequestState,
    private val emitter: ObservableEmitter<Any?>,
    private val request: HttpRequest,
) : () -> Any? {
    override fun invoke(): Any? {
        if (response.exception == null) {
            emitter.onNext(response)
            emitter.onComplete()
        } else {
            emitter.onError(HttpException(response))
        }
        // Runs after the emitter is settled, on success or error, and returns the callback's
        // result, or null if none is set.
        return (request.config.resultCallback as ((RequestState) -> Any?)?)?.invoke(response)
    }
}
