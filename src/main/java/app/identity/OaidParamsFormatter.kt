package app.identity

import emitter.ResultEmitter
import app.error.HttpException
import request.Request
import response.Response

internal class OaidParamsFormatter(
    private val oaid: String,
    private val aaid: String,
    private val vaid: String,
) : () -> String {
    override fun invoke(): String {
        return "OAID=$oaid, AAID=$aaid, VAID=$vaid"
    }
}

// 按响应结果通知订阅方，再回调请求上设置的监听
internal class ResponseDispatcher(
    private val response: Response,
    private val emitter: ResultEmitter,
    private val request: Request,
) : () -> Unit? {
    override fun invoke(): Unit? {
        // A null error means success: the emitter gets onNext then onComplete; otherwise only
        // onError.
        if (response.error == null) {
            emitter.onNext(response)
            emitter.onComplete()
        } else {
            emitter.onError(HttpException.from(response))
        }
        // The request's own listener runs after the emitter in both cases; returns null when no
        // listener is set.
        return request.options.onResponse?.invoke(response)
    }
}
