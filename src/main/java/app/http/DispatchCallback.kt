/*
 * Fails the emitter with the given error first, then passes the state to the config's result
 * callback if there is one.
 */
package app.http

import app.error.HttpException
import app.model3.RequestState
import io.reactivex.ObservableEmitter
// 创建回调
    internal class DispatchCallback(
        private val cache: ObservableEmitter<Any?>,
        private val error: HttpException,
        private val request: HttpRequest,
        private val state: RequestState
    ) : () -> Unit {
        override fun invoke() {
            cache.onError(error)
            val callback = request.config.resultCallback as ((RequestState) -> Any?)?
            callback?.invoke(state)
        }
    }
